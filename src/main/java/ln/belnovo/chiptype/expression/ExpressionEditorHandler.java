/*
 * Keeps a horizontal pane of editor nodes in step with an expression property, with one node per
 * expression part, each built by an ExpressionPartNodeBuilder. activate must run before update or
 * focus calls: it binds the property, stores the model, builds the nodes and registers a listener
 * that rebuilds them unless updating is false. A builder reports an edit through update, which
 * replaces its part and writes a new expression. deactivate clears the nodes and unbinds.
 */
package ln.belnovo.chiptype.expression;

import com.lucanet.binding.collection.list.R_ObservableList;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINode;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.pane.UIHorizontalPane;
import ln.belnovo.chiptype.expression.wrapper.ExpressionPartWrapper;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.control.chooser.itemchooser.ItemChooserModel;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExpressionEditorHandler {

  private final List<ExpressionPartNodeBuilder> partBuilders = new ArrayList<>();

  private final UIHorizontalPane box;
  private ChipTypeModel chipTypeModel;
  private final ObjectProperty<Expression> expressionProperty = new SimpleObjectProperty<>(null);

  /**
   * When false, refresh skips the rebuild; update lowers it only around its own property write and
   * then restores true.
   */
  private boolean updating = true;

  ExpressionEditorHandler(UIHorizontalPane box) {
    this.box = box;
  }

  @NotNull
  public UIHorizontalPane getBox() {
    return box;
  }

  @NotNull
  public ChipTypeModel getChipTypeModel() {
    assert this.chipTypeModel != null;
    return this.chipTypeModel;
  }

  /**
   * The builder's position in partBuilders equals its part's index, because buildParts adds both
   * in the same order; a null second stores ExpressionPart.NIL. With skipRefresh false, the write
   * may rebuild the pane, so focus is then put back on the same position, e.g. an edit of part 2
   * refocuses child 2.
   */
  public void update(@NotNull ExpressionPartNodeBuilder builder, @Nullable ExpressionPartWrapper second, boolean skipRefresh) {
    List<ExpressionPart> parts = expressionProperty.get().getPartList();
    int index = partBuilders.indexOf(builder);
    parts.set(index, second == null ? ExpressionPart.NIL : second.createExpressionPart());

    Expression expression = Expression.valueOf(parts);
    updating = !skipRefresh;
    expressionProperty.set(expression);
    if (updating) {
      focusPart(index);
    }
    updating = true;
  }

  /**
   * Binding comes first so buildParts reads the external expression, and the listener is added
   * last so the initial synchronization cannot call refresh.
   */
  void activate(ChipTypeModel chipTypeModel, ObjectProperty<Expression> expressionProperty) {
    this.expressionProperty.synchronizeWith(expressionProperty);
    this.chipTypeModel = chipTypeModel;
    buildParts();

    this.expressionProperty.addChangeListener((observable, oldValue, newValue) -> refresh());
  }

  void deactivate() {
    clearParts();
    this.chipTypeModel = null;
    this.expressionProperty.unsynchronize();
  }

  void focusPart(int index) {
    ((UINode) box.children().get(index)).requestFocus();
  }

  int findFocusedIndex() {
    R_ObservableList<UINode> uiBoxChildren = box.children();
    for (int i = 0; i < uiBoxChildren.size(); i++) {
      UINode component = uiBoxChildren.get(i);
      if (component.isUIFocused().isTrue()) {
        return i;
      }
    }
    // No child has focus.
    return -1;
  }

  private void refresh() {
    if (this.updating) {
      clearParts();
      buildParts();
    }
  }

  private void buildParts() {
    Expression expression = this.expressionProperty.get();
    if (expression != null) {
      for (ExpressionPart valuePart : expression.getPartList()) {
        ExpressionPartNodeBuilder builder = new ExpressionPartNodeBuilder(this, valuePart);
        partBuilders.add(builder);
        UINode node = builder.getNode();
        box.add(node);
      }
    }

    // When the expression is null or has no parts, a single chooser built with a null wrapper is
    // shown instead; it has no builder, so partBuilders stays empty.
    if (box.children().isEmpty()) {
      ItemChooserModel<ExpressionPartWrapper> model = ExpressionPartChooserFactory.createItemChooserModel(this, null);
      UIFilteredItemChooser chooser = UIFilteredItemChooser.create(VisualToUINodeFacade.convertToItemChooserModel(model));
      box.add(chooser);
    }
  }

  private void clearParts() {
    // Each wrapper is deactivated before the builders are dropped; clearing the pane's children
    // also removes a standalone chooser.
    for (ExpressionPartNodeBuilder partBuilder : this.partBuilders) {
      partBuilder.deactivateWrapper();
    }
    this.partBuilders.clear();
    box.propContainerChildren().clear();
  }
}
