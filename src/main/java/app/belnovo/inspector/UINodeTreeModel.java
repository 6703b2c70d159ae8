/*
 * Presents a live UINode hierarchy as a tree view model. Children come from each node's own
 * children list and are cached per node. Parents come from getUIParent, and expandability comes
 * from whether a node's children list is empty. The root holder is fixed at construction. Cell
 * content is built from a separate styleable-root property rather than from the UINode root.
 */
package app.belnovo.inspector;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.text.Identifier;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.EditableAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.menu.ContextMenuAccess;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.ObservableExpandableAccess;
import ln.ui_node.styling.StyleableUINode;
import ln.belnovo.control.grid.tree.Tree;

import org.jetbrains.annotations.NotNull;

public class UINodeTreeModel implements TreeViewModel<UINode> {

    private final ObservableNullsafe<UINode>        root;
    /**
     * Not used for navigation; it is only passed to each UINodeCellContent that
     * cellContentSupplierFunction builds.
     */
    private final NotNullProperty<StyleableUINode>  styleableRoot;
    private final W_ObservableSet<UINode>           expandedNodes;
    /**
     * Filled lazily by getChildrenAccess, keyed by node equality; nothing in this class removes
     * entries.
     */
    private final Map<UINode, R_ObservableList<UINode>> childrenCache;

    private final W_ObservableBoolean expansionRunning;

    /**
     * Package-private; the tree argument is not stored.
     */
    UINodeTreeModel(ObservableNullsafe<UINode> root,
                    NotNullProperty<StyleableUINode> styleableRoot,
                    Tree tree) {
        childrenCache = new HashMap<>();
        this.expandedNodes = W_ObservableSet.of();
        expansionRunning = W_ObservableBoolean.of(false);
        this.root = root;
        this.styleableRoot = styleableRoot;
    }

    @Override
    public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        return GridLayoutModel.LayoutControllerType.CHIP_TYPE_EDITOR;
    }

    @Override
    public @NotNull ObservableNullsafe<UINode> getRoot() {
        return root;
    }

    @Override
    public @NotNull ChildrenAccess<UINode> getChildrenAccess() {
        // The first request for a node stores the list returned by children(); later requests
        // return that same stored list object.
        return (element) -> childrenCache.computeIfAbsent(element, UINode::children);
    }

    @Override
    public @NotNull ParentAccess<UINode> getParentAccess() {
        return (element) -> {
            if (element != null) {
                // Recomputed on each call: the UI parent of whatever node the root holder
                // currently contains.
                UINode rootValue = (UINode) ((UINode) root.getValueAsObject()).getUIParent().getValueAsObject();
                UINode parent = (UINode) element.getUIParent().getValueAsObject();
                // Worked case: if the root R has UI parent P, then R and its siblings report null,
                // and a child C of R reports R, so upward walks end at the root.
                return EqualsAndHashCodeUtil.equals(parent, rootValue) ? null : parent;
            } else return null;
        };
    }

    @Override
    public @NotNull W_ObservableSet<UINode> propExpandedNodes() {
        return expandedNodes;
    }

    @Override
    public @NotNull ObservableExpandableAccess<UINode> getExpandableAccess() {
        return new ObservableExpandableAccess<UINode>() {
            @Override
            public R_ObservableBoolean observeExpandable(UINode element) {
                // Goes to element.children() directly instead of the children cache, so
                // expandability does not add cache entries.
                return element.children().legacyObserveIsEmpty().not();
            }

            @Override
            public boolean isExpandable(UINode element) {
                return !element.children().isEmpty();
            }
        };
    }

    @Override
    public @NotNull ContextMenuAccess<UINode> getContextMenuAccess() {
        return (UINode value) -> {
            throw new UnsupportedOperationException("snh - not implemented yet: getContextMenu");
        };
    }

    @Override
    public EditableAccess<UINode> getEditableAccess() {
        return EditableAccess.notEditableAccess();
    }

    @Override
    public @NotNull W_ObservableBoolean propExpansionIsRunning() {
        return expansionRunning;
    }

    @NotNull
    public Function<UINode, GridCellContentSupplier<UINode>> cellContentSupplierFunction() {
        return (UINode setSelectedValue) -> {
            // Uses styleableRoot, not root, so cell content follows that property.
            return new CachedCellContentSupplier<>(() -> new UINodeCellContent(styleableRoot), Identifier.valueOf("UINodeInspection"));
        };
    }
}
