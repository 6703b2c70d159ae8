/*
 * Edits one Expression held in an observable property, which starts as a single NIL part.
 * doCreateUINode wraps a horizontal box in an ExpressionEditorHandler and attaches four actions to
 * that box: insert, remove, move left and move right. It registers the box so the handler is
 * activated with the chip type model and the property on bind, and deactivated on unbind. Each
 * action copies the part list and edits it around the handler's focused index. It then stores a
 * new Expression in the property and asks the handler to focus the affected part.
 */
package ln.belnovo.chiptype.expression;

import java.util.List;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Symbol;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.belnovo.AbstractVisual;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.control.chooser.itemchooser.FilteredItemMultiChooser;

import org.jetbrains.annotations.NotNull;

public class ExpressionEditor extends AbstractVisual {

  private final ChipTypeModel chipTypeModel;
  /**
   * A fresh one-part Expression rather than the shared Expression.NIL instance, so a new editor
   * starts with one empty slot.
   */
  private final ObjectProperty<Expression> expressionProperty = new SimpleObjectProperty<>(Expression.valueOf(ExpressionPart.NIL));

  public ExpressionEditor(@NotNull ChipTypeModel chipTypeModel) {
    this.chipTypeModel = chipTypeModel;
  }

  public ObjectProperty<Expression> propExpression() {
    return this.expressionProperty;
  }

  @NotNull
  @Override
  public Symbol getSymbol() {
    return Symbol.FILE_16;
  }

  @NotNull
  @Override
  protected UINode doCreateUINode() {
    UIHorizontalPane uiBox = UIHorizontalPane.create();
    uiBox.setElementType(StyleIdentifiers.ELEMENT_TYPE_USE_TYPE_EDITOR);

    ExpressionEditorHandler editorHandler = new ExpressionEditorHandler(uiBox);
    addInsertPartAction(editorHandler);
    addRemovePartAction(editorHandler);
    addMoveLeftAction(editorHandler);
    addMoveRightAction(editorHandler);

    // The handler only follows the model and property while the node is bound; the two lambdas
    // ignore the node and just switch the handler on and off.
    return register(uiBox, n -> bindHandler(editorHandler), n -> unbindHandler(editorHandler));
  }

  private void bindHandler(ExpressionEditorHandler handler) {
    handler.activate(this.chipTypeModel, this.expressionProperty);
  }

  private void unbindHandler(ExpressionEditorHandler handler) {
    handler.deactivate();
  }

  /**
   * Registered under the add-filter action identifier of FilteredItemMultiChooser.
   */
  private void addInsertPartAction(@NotNull ExpressionEditorHandler editorHandler) {
    Action addFilterAction = new AbstractAction(FilteredItemMultiChooser.MULTI_FILTERED_ITEM_CHOOSER_ADD_FILTER) {
      @Override
      protected void doExecute(@NotNull ActionContext context) {
        // getPartList returns a copy, so editing it leaves the current Expression untouched until
        // the new one is set.
        List<ExpressionPart> parts = expressionProperty.get().getPartList();
        int focusedPartIndex = editorHandler.findFocusedIndex();
        // Inserts a NIL slot right after the focused part. For example, focus 0 in [a, b] gives
        // [a, NIL, b]. If findFocusedIndex returns -1, the slot goes to index 0.
        parts.add(focusedPartIndex + 1, ExpressionPart.NIL);
        expressionProperty.set(Expression.valueOf(parts));
        editorHandler.focusPart(focusedPartIndex + 1);
      }
    };

    UINodeService.get().getActionManager().addExecutableActionsTo(editorHandler.getBox(), addFilterAction);
  }

  private void addRemovePartAction(@NotNull ExpressionEditorHandler editorHandler) {
    Action removeFilterAction = new AbstractAction(FilteredItemMultiChooser.MULTI_FILTERED_ITEM_CHOOSER_REMOVE_FILTER) {
      // filled by determineIfEnabled and used by doExecute
      private List<ExpressionPart> parts;

      @Override
      protected void doExecute(@NotNull ActionContext context) {
        int focusedPartIndex = editorHandler.findFocusedIndex();
        if (focusedPartIndex > -1) {
          // With focus 0 in [a, b, c], the result is [b, c] and focus stays at 0 because of the
          // max. With focus 2, the result is [a, b] and focus moves to 1.
          parts.remove(focusedPartIndex);
          expressionProperty.set(Expression.valueOf(parts));
          editorHandler.focusPart(Math.max(focusedPartIndex - 1, 0));
        }
      }

      @Override
      public boolean determineIfEnabled() {
        try {
          this.parts = expressionProperty.get().getPartList();
        } catch (NullPointerException e) {
          return false;
        }

        try {
          return this.parts.size() > 1;
        } catch (NullPointerException e) {
          throw e;
        }
      }
    };

    UINodeService.get().getActionManager().addExecutableActionsTo(editorHandler.getBox(), removeFilterAction);
  }

  private void addMoveLeftAction(@NotNull ExpressionEditorHandler editorHandler) {
    Action moveLeftAction = new AbstractAction(FilteredItemMultiChooser.MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_LEFT) {
      @Override
      protected void doExecute(@NotNull ActionContext context) {
        List<ExpressionPart> parts = expressionProperty.get().getPartList();
        int focusedPartIndex = editorHandler.findFocusedIndex();

        // The first part cannot move left. With focus 2 in [a, b, c], c is removed to give [a, b]
        // and then reinserted at 1, giving [a, c, b] with focus 1.
        if (focusedPartIndex > 0) {
          ExpressionPart selected = parts.remove(focusedPartIndex);
          parts.add(focusedPartIndex - 1, selected);
          expressionProperty.set(Expression.valueOf(parts));
          editorHandler.focusPart(focusedPartIndex - 1);
        }
      }
    };

    UINodeService.get().getActionManager().addExecutableActionsTo(editorHandler.getBox(), moveLeftAction);
  }

  private void addMoveRightAction(@NotNull ExpressionEditorHandler editorHandler) {
    Action moveRightAction = new AbstractAction(FilteredItemMultiChooser.MULTI_FILTERED_ITEM_CHOOSER_MOVE_FILTER_RIGHT) {
      @Override
      protected void doExecute(@NotNull ActionContext context) {
        List<ExpressionPart> parts = expressionProperty.get().getPartList();
        int focusedPartIndex = editorHandler.findFocusedIndex();

        // Neither the last part nor a missing focus can move right. With focus 0 in [a, b, c], a
        // is removed to give [b, c] and then reinserted at 1, giving [b, a, c] with focus 1.
        if (focusedPartIndex > -1 && focusedPartIndex < parts.size() - 1) {
          ExpressionPart selected = parts.remove(focusedPartIndex);
          parts.add(focusedPartIndex + 1, selected);
          expressionProperty.set(Expression.valueOf(parts));
          editorHandler.focusPart(focusedPartIndex + 1);
        }
      }
    };

    UINodeService.get().getActionManager().addExecutableActionsTo(editorHandler.getBox(), moveRightAction);
  }

}
