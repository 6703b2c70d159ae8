/*
 * Tree model that presents a Visual hierarchy to the inspector's visual tree. Children are read
 * from ParentVisual instances and cached per visual on first access. Parents come from each
 * visual's parent property, with the root's own parent treated as absent so the root is the top
 * node. Expandability is computed directly from the visual on each call. Every cell gets a
 * CachedCellContentSupplier that builds VisualCellContent bound to the shared styleable-node
 * property.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.map.WMap;
import com.lucanet.binding.collection.list.W_ObservableList;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.Iterator;
import java.util.function.Function;

import ln.base_binding.bool.I_ObservableBoolean;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.text.Identifier;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.EditableAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.menu.ContextMenuAccess;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.ObservableExpandableAccess;
import ln.ui_node.styling.StyleableUINode;
import ln.belnovo.Visual;
import ln.belnovo.pane.ParentVisual;

import org.jetbrains.annotations.NotNull;

public class VisualNodeTreeModel implements TreeViewModel<Visual> {
    private final ObservableNullsafe<Visual> root;
    private final W_ObservableSet<Visual> expandedVisuals;
    /**
     * Holds each visual's child list from its first lookup. Entries are only added by
     * getChildrenAccess and are not replaced anywhere in this class.
     */
    private final WMap<Visual, W_ObservableList<Visual>> childrenCache;
    private final NotNullProperty<StyleableUINode> styleableNodeProperty;
    private final W_ObservableBoolean expansionRunning;

    /**
     * The root and the selection property come from the caller. The expansion set, the cache and
     * the running flag start empty or false.
     */
    VisualNodeTreeModel(ObservableNullsafe<Visual> root, NotNullProperty<StyleableUINode> styleableNodeProperty) {
        this.expandedVisuals = W_ObservableSet.of();
        this.childrenCache = WMap.of();
        this.expansionRunning = W_ObservableBoolean.of(false);
        this.root = root;
        this.styleableNodeProperty = styleableNodeProperty;
    }

    @NotNull
    public ObservableNullsafe<Visual> getRoot() {
        return this.root;
    }

    public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        return GridLayoutModel.LayoutControllerType.CHIP_TYPE_EDITOR;
    }

    @NotNull
    public ChildrenAccess<Visual> getChildrenAccess() {
        // A cache miss builds the list once. A visual that is not a ParentVisual gets an empty
        // list, and that empty list is cached as well.
        return (visual) -> {
            W_ObservableList children = (W_ObservableList) this.childrenCache.getOrNull(visual);
            if (children == null) {
                children = W_ObservableList.of();
                try {
                    if (visual instanceof ParentVisual) {
                        ParentVisual parentVisual = (ParentVisual) visual;
                        Iterator childrenIterator = parentVisual.getChildrenIterator();
                        childrenIterator.forEachRemaining(children::inject);
                    }

                } catch (UnsupportedOperationException e) {
                    throw rethrow(e);
                }
                // force stores the list, so the next lookup for the same visual returns this list
                // without iterating again.
                this.childrenCache.force(visual, children);
            }

            return children;
        };
    }

    @NotNull
    public ParentAccess<Visual> getParentAccess() {
        // Returns null for a null visual, for a visual without a parent, and for one whose parent
        // is the root's own parent. For example, if root R has parent P, then getParent(R) is
        // null, while a child C of R gets R.
        return (visual) -> {
            if (visual != null) {
                Visual rootParent = (Visual) ((Visual) this.root.getValueAsObject()).propParent().get();
                Visual parent = (Visual) visual.propParent().get();
                try {
                    if (parent != null && !parent.equals(rootParent)) {
                        return parent;
                    }
                } catch (UnsupportedOperationException e) {
                    throw rethrow(e);
                }

            }
            return null;
        };
    }

    @NotNull
    public W_ObservableSet<Visual> propExpandedNodes() {
        return this.expandedVisuals;
    }

    @NotNull
    public ObservableExpandableAccess<Visual> getExpandableAccess() {
        // Neither method uses childrenCache: each call opens a fresh children iterator.
        // observeExpandable wraps that one result in a fixed observable value.
        return new ObservableExpandableAccess<Visual>() {
            public R_ObservableBoolean observeExpandable(Visual visual) {
                return I_ObservableBoolean.of(visual instanceof ParentVisual && ((ParentVisual) visual).getChildrenIterator().hasNext());
            }

            public boolean isExpandable(Visual visual) {
                return visual instanceof ParentVisual && ((ParentVisual) visual).getChildrenIterator().hasNext();
            }
        };
    }

    @NotNull
    public ContextMenuAccess<Visual> getContextMenuAccess() {
        return (visual) -> {
            throw new UnsupportedOperationException("snh - not implemented yet: getContextMenu");
        };
    }

    public EditableAccess<Visual> getEditableAccess() {
        return EditableAccess.notEditableAccess();
    }

    @NotNull
    public W_ObservableBoolean propExpansionIsRunning() {
        return this.expansionRunning;
    }

    @NotNull
    public Function<Visual, GridCellContentSupplier<Visual>> cellContentSupplierFunction() {
        // Each visual gets its own supplier. The supplier builds a VisualCellContent tied to
        // styleableNodeProperty when it is asked, and all suppliers use the same identifier.
        return (visual) -> {
            return new CachedCellContentSupplier<>(() -> {
                return new VisualCellContent(this.styleableNodeProperty);
            }, Identifier.valueOf("UINodeInspection"));
        };
    }

    /**
     * Returns its argument unchanged, so "throw rethrow(e)" throws the original exception again.
     */
    private static UnsupportedOperationException rethrow(UnsupportedOperationException exception) {
        return exception;
    }
}
