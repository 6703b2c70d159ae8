/*
 * Builds the chooser model for one expression slot. WrapperFactory provides the list of candidate
 * wrappers for the handler's box and chip type model. The model then preselects the wrapper that
 * represents the slot's current part. The model shows each wrapper's name and comment, uses no
 * graphics, is never mandatory, and reports the preselected wrapper as its default value.
 */
package ln.belnovo.chiptype.expression;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.belnovo.chiptype.expression.wrapper.ExpressionPartWrapper;
import ln.belnovo.chiptype.expression.wrapper.WrapperFactory;
import ln.belnovo.control.access.VisualGraphicAccess;
import ln.belnovo.control.chooser.itemchooser.ItemChooserModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ExpressionPartChooserFactory {

  @NotNull
  static ItemChooserModel<ExpressionPartWrapper> createItemChooserModel(@NotNull ExpressionEditorHandler handler, @Nullable ExpressionPart part) {
    W_ObservableList<ExpressionPartWrapper> wrapperList = WrapperFactory.createWrapperList(handler.getBox(), handler.getChipTypeModel());
    return new PartWrapperChooserModel(wrapperList, part);
  }

  private static class PartWrapperChooserModel implements ItemChooserModel<ExpressionPartWrapper> {

    /**
     * A null item shows UIName.NIL, and commentAccess shows UIText.NIL, instead of dereferencing a
     * wrapper. The raw cast bridges the two observable types.
     */
    private static final UINameAccess<ExpressionPartWrapper> nameAccess = w -> w == null ? (ObservableNotNull) new SimpleNotNull(UIName.NIL) : w.getName();
    private static final UITextAccess<ExpressionPartWrapper> commentAccess = w -> w == null ? (ObservableNotNull) new SimpleNotNull(UIText.NIL) : w.getComment();

    private final W_ObservableList<ExpressionPartWrapper> items;
    /**
     * Holds only the initial selection; it is set at most once, in the constructor.
     */
    private final ObjectProperty<ExpressionPartWrapper> chosenValue = new SimpleObjectProperty<>(null);
    private final W_ObservableBoolean mandatory = W_ObservableBoolean.of(false);

    /**
     * The first wrapper that represents the part wins, and the loop returns at once. If the part
     * is null or no wrapper matches, chosenValue stays null and there is no default.
     */
    private PartWrapperChooserModel(W_ObservableList<ExpressionPartWrapper> items, ExpressionPart part) {
      this.items = items;
      if (part != null) {
        for (ExpressionPartWrapper wrapper : items) {
          if (wrapper.represents(part)) {
            this.chosenValue.set(wrapper);
            return;
          }
        }
      }
    }

    @NotNull
    @Override
    public VisualGraphicAccess<ExpressionPartWrapper> getGraphicAccess() {
      return VisualGraphicAccess.withoutGraphics();
    }

    @NotNull
    @Override
    public UINameAccess<ExpressionPartWrapper> getNameAccess() {
      return nameAccess;
    }

    @NotNull
    @Override
    public UITextAccess<ExpressionPartWrapper> getCommentAccess() {
      return commentAccess;
    }

    @NotNull
    @Override
    public W_ObservableBoolean propMandatory() {
      return this.mandatory;
    }

    @Nullable
    @Override
    public ExpressionPartWrapper getDefaultValue() {
      // ExpressionPartNodeBuilder reads this to give its chooser its initial choice.
      return this.chosenValue.get();
    }

    @NotNull
    @Override
    public R_ObservableList<ExpressionPartWrapper> getItemList() {
      return this.items;
    }
  }
}
