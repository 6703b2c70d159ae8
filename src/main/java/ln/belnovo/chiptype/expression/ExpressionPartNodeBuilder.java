/*
 * Builds the node for one expression part. The node is a horizontal box holding a filtered chooser
 * over part wrappers, followed by any nodes the chosen wrapper adds. The constructor creates the
 * chooser model from the handler and part, gives the chooser its initial choice, and then listens
 * for later choices and reports each one to handler.update. build runs only from the constructor,
 * so the extra nodes and the wrapper activation reflect the initial choice. deactivateWrapper
 * undoes that activation.
 */
package ln.belnovo.chiptype.expression;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.belnovo.chiptype.expression.wrapper.ExpressionPartWrapper;
import ln.belnovo.control.chooser.itemchooser.FilteredItemChooser;
import ln.belnovo.control.chooser.itemchooser.ItemChooserModel;

import org.jetbrains.annotations.NotNull;

public final class ExpressionPartNodeBuilder {

  private final ObjectProperty<ExpressionPart> partProperty = new SimpleObjectProperty<>(null);
  private final UIHorizontalPane box = UIHorizontalPane.create();
  private final FilteredItemChooser<ExpressionPartWrapper> chooser;
  private final ExpressionEditorHandler handler;

  ExpressionPartNodeBuilder(@NotNull ExpressionEditorHandler handler, ExpressionPart part) {
    this.partProperty.set(part);
    this.handler = handler;

    this.box.getStyleOrganizer().setElementType(StyleIdentifiers.ELEMENT_TYPE_USE_TYPE_EDITOR);

    ItemChooserModel<ExpressionPartWrapper> model = ExpressionPartChooserFactory.createItemChooserModel(handler, part);
    Identifier baseId = handler.getBox().getIdentifier();
    // The chooser's identifier is the handler box's identifier with two underscores appended.
    Identifier chooserId = Identifier.valueOf(baseId.stringValue() + "__");
    this.chooser = new FilteredItemChooser<>(chooserId, model);
    this.chooser.propArrowButtonVisibility().set(false);
    // The initial choice is set before the listener is added, so it does not call handler.update.
    this.chooser.propChosenValue().set(model.getDefaultValue());
    this.chooser.propChosenValue().addChangeListener((object, oldValue, newValue) -> handler.update(this, newValue, false));

    build();
  }

  UINode getNode() {
    return box;
  }

  void deactivateWrapper() {
    // The chosen value is null when no wrapper represented the part.
    ExpressionPartWrapper wrapper = this.chooser.propChosenValue().get();
    if (wrapper != null) {
      wrapper.deactivate();
    }
  }

  private void build() {
    this.box.add(this.chooser.createUINode());

    ExpressionPartWrapper wrapper = this.chooser.propChosenValue().get();
    if (wrapper != null) {
      // The extra nodes come from the part given at construction, and the wrapper is activated
      // after they are added.
      for (UINode node : wrapper.getFollowingNodes(this.handler, this.partProperty.get())) {
        this.box.add(node);
      }
      wrapper.activate(this.handler, this);
    }
  }
}
