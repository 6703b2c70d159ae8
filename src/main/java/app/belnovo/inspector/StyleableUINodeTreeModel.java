/*
 * Adapts the style sheet manager's document model of styleable nodes to a tree view. The lookups
 * for children, parents and expandability fetch the document model from StyleService on every call
 * and cache nothing. The model itself holds only the root holder, the set of expanded nodes and an
 * expansion-running flag. The parent lookup hides the root's own parent, so walking upward stops
 * at the root. Cell content comes from a cached supplier whose content is built from the current
 * root holder.
 */
package app.belnovo.inspector;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.text.Identifier;
import ln.ui_node.StyleService;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.EditableAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.menu.ContextMenuAccess;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.ObservableExpandableAccess;
import ln.ui_node.styling.StyleableUINode;

import org.jetbrains.annotations.NotNull;

public class StyleableUINodeTreeModel implements TreeViewModel<StyleableUINode> {

    /**
     * Not final, because setRoot can swap the holder; the lambdas below read this field when they
     * run, not when they are created, so they follow the swap.
     */
    private ObservableNotNull<StyleableUINode>  root;
    /**
     * Created empty and handed out writable through propExpandedNodes, so callers change expansion
     * by editing this set directly.
     */
    private final W_ObservableSet<StyleableUINode> expandedNodes;

    /**
     * Starts false; nothing in this class changes it, and it is exposed writable through
     * propExpansionIsRunning.
     */
    private final W_ObservableBoolean expansionRunning;

    StyleableUINodeTreeModel(ObservableNotNull<StyleableUINode> root) {
        this.expandedNodes = W_ObservableSet.of();
        expansionRunning = W_ObservableBoolean.of(false);
        this.root = root;
    }

    /**
     * Replaces only the root holder; expandedNodes keeps whatever nodes it already held.
     */
    public void setRoot(ObservableNotNull<StyleableUINode> root) {
        this.root = root;
    }

    @Override
    public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        return GridLayoutModel.LayoutControllerType.CHIP_TYPE_EDITOR;
    }

    @Override
    public @NotNull ObservableNullsafe<StyleableUINode> getRoot() {
        return root;
    }

    @Override
    public @NotNull ChildrenAccess<StyleableUINode> getChildrenAccess() {
        // Each call goes through StyleService.get() again, so a changed document model is picked
        // up without rebuilding this model.
        return (element) -> StyleService.get().getUINodeStyleSheetManager().getDocumentModel().getChildren(element);
    }

    @Override
    public @NotNull ParentAccess<StyleableUINode> getParentAccess() {
        // Worked case: if the root R has document parent P, then R and every sibling of R get null
        // here, because their parent equals P. A deeper node C under R gets R. A null element or a
        // node with no parent also gets null.
        return (element) -> {
            if (element != null) {
                // The root holder must contain a StyleableUINode, or this cast fails; the root's
                // parent is looked up again on each call.
                StyleableUINode rootValue = StyleService.get().getUINodeStyleSheetManager().getDocumentModel()
                        .getParent((StyleableUINode) root.getValueAsObject());
                StyleableUINode parent = StyleService.get().getUINodeStyleSheetManager().getDocumentModel().getParent(element);
                return (parent == null || parent.equals(rootValue)) ? null : parent;
            } else return null;
        };
    }

    @Override
    public @NotNull W_ObservableSet<StyleableUINode> propExpandedNodes() {
        return expandedNodes;
    }

    @Override
    public @NotNull ObservableExpandableAccess<StyleableUINode> getExpandableAccess() {
        return new ObservableExpandableAccess<StyleableUINode>() {
            @Override
            public R_ObservableBoolean observeExpandable(StyleableUINode element) {
                // Returns a live boolean that flips as the children list becomes empty or
                // non-empty; isExpandable below gives a one-time answer from the same list.
                return StyleService.get().getUINodeStyleSheetManager().getDocumentModel().getChildren(element).legacyObserveIsEmpty().not();
            }

            @Override
            public boolean isExpandable(StyleableUINode element) {
                return !StyleService.get().getUINodeStyleSheetManager().getDocumentModel().getChildren(element).isEmpty();
            }
        };
    }

    @Override
    public @NotNull ContextMenuAccess<StyleableUINode> getContextMenuAccess() {
        return (StyleableUINode value) -> {
            throw new UnsupportedOperationException("snh - not implemented yet: getContextMenu");
        };
    }

    @Override
    public EditableAccess<StyleableUINode> getEditableAccess() {
        // Tree cells for this model are never editable.
        return EditableAccess.notEditableAccess();
    }

    @Override
    public @NotNull W_ObservableBoolean propExpansionIsRunning() {
        return expansionRunning;
    }

    @NotNull
    public Function<StyleableUINode, GridCellContentSupplier<StyleableUINode>> cellContentSupplierFunction() {
        return (StyleableUINode setSelectedValue) -> {
            // The content factory reads root only when it runs, so content built after setRoot
            // uses the new holder.
            return new CachedCellContentSupplier<>(() -> new StyleableNodeCellContent(root), Identifier.valueOf("UINodeInspection"));
        };
    }
}
