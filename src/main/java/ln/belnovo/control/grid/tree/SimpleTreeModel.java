/*
 * Tree view model built from pluggable accessors: children, parent, data and symbol. Each node's
 * cell shows an optional symbol image beside a label holding the node's data. Expandability is
 * derived from whether the node has children. The model also owns the expanded-node set and an
 * "expansion running" flag. The root may be supplied later through setRoot, but it must be set
 * before getRoot is called.
 */
package ln.belnovo.control.grid.tree;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.Objects;
import java.util.function.Function;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.DataAccess;
import ln.ui_node.control.access.EditableAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.access.SymbolAccess;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.control.treetable.ObservableExpandableAccess;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.Label;
import ln.belnovo.image.ImageView;
import ln.belnovo.pane.HorizontalPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimpleTreeModel<T> implements TreeViewModel<T> {

    @NotNull
    public Function<T, GridCellContentSupplier<T>> cellContentSupplierFunction() {
        return x -> cellContentSupplier;
    }

    @Override
    public boolean showRoot() {
        return showRoot;
    }

    @Override
    public GridLayoutModel.LayoutControllerType getLayoutControllerType() {
        // Fixed for all instances, whatever was passed to the constructor.
        return GridLayoutModel.LayoutControllerType.CHIP_TYPE_EDITOR;
    }

    @Override
    @NotNull
    public ObservableNotNull<T> getRoot() {
        // The root may be null after construction, because the constructor accepts null. The
        // assert only fires when assertions are enabled; otherwise null is returned.
        assert root != null : "Root should not be null. Use setRoot().";
        return root;
    }

    /**
     * Replaces the root wrapper object itself. Anything already holding the old wrapper from
     * getRoot keeps seeing the old root.
     */
    public void setRoot(ObservableNotNull<T> root) {
        this.root = root;
    }

    @Override
    @NotNull
    public ChildrenAccess<T> getChildrenAccess() {
        return childrenAccess;
    }

    @Override
    @NotNull
    public ParentAccess<T> getParentAccess() {
        return parentAccess;
    }

    @Override
    public EditableAccess<T> getEditableAccess() {
        // Decided from the constructor flag. Each call asks the EditableAccess factory for an
        // access object again rather than storing one.
        return editable ? EditableAccess.editableAccess() : EditableAccess.notEditableAccess();
    }

    @Override
    @NotNull
    public W_ObservableSet<T> propExpandedNodes() {
        return expandedNodes;
    }

    @Override
    @NotNull
    public ObservableExpandableAccess<T> getExpandableAccess() {
        return expandableAccess;
    }

    @Override
    @NotNull
    public W_ObservableBoolean propExpansionIsRunning() {
        return expansionRunning;
    }

    /**
     * dataAccess and symbolAccess are not stored on the model. They are captured only inside the
     * cell content supplier built here.
     */
    public SimpleTreeModel(@Nullable ObservableNotNull<T> root,
                           ChildrenAccess<T> childrenAccess,
                           ParentAccess<T> parentAccess,
                           DataAccess<T> dataAccess,
                           SymbolAccess<T> symbolAccess,
                           boolean editable,
                           boolean showRoot) {
        this.editable = editable;
        this.showRoot = showRoot;
        this.root = root;
        this.childrenAccess = childrenAccess;
        this.parentAccess = parentAccess;
        this.cellContentSupplier = new TreeContentSupplier<>(dataAccess, symbolAccess);
    }

    /**
     * Supplies cell contents for tree nodes, handing the same two accessors to each content it
     * creates.
     */
    private static final class TreeContentSupplier<T> implements GridCellContentSupplier<T> {

        @Override
        public GridCellContent<T> createNewGridCellContent(Object cacheObject, boolean isColumnReuse) {
            return new TreeCellContent<>(dataAccess, symbolAccess);
        }

        public Identifier getCacheKey() {
            return cacheKey;
        }

        private TreeContentSupplier(DataAccess<T> dataAccess, SymbolAccess<T> symbolAccess) {
            this.dataAccess = dataAccess;
            this.symbolAccess = symbolAccess;
        }

        private final DataAccess<T> dataAccess;
        private final SymbolAccess<T> symbolAccess;

        /**
         * Static, so every SimpleTreeModel's supplier reports the same cache key.
         */
        private static final Identifier cacheKey = Identifier.valueOf("SimpleTreeModelContentSupplier");
    }

    /**
     * One cell of the tree: an image followed by a label in a horizontal pane. The UI node is
     * built on the first request, and later binds only update the image and label.
     */
    private static class TreeCellContent<T> implements GridCellContent<T> {

        public UINode doGetCellContentNode() {
            // Tags and children are added only once, together with creating the node. Later calls
            // reuse the cached node, so repeated calls don't add the image and label twice.
            if (this.cellNode == null) {
                container.addTags(TagIdentifiers.TAG_INNER);
                container.addAll(image, label);
                cellNode = container.createUINode();
            }
            return cellNode;
        }

        @Override
        public void bindContent(@NotNull T object) {
            Symbol symbol = symbolAccess.getSymbol(object).get();
            // A NIL symbol hides the image instead of showing an empty one. The old image data
            // stays set but is not visible.
            if (symbol.isNIL()) {
                image.propVisible().set(false);
            } else {
                image.propImageData().set(Image.valueOf(symbol));
                image.propVisible().set(true);
            }
            // Throws NullPointerException if the node's data value is null, so every node shown
            // needs non-null data.
            label.propText().set(Objects.requireNonNull((Data) dataAccess.getData(object).getValueAsObject()));
        }

        @Override
        public void unbindContent(@NotNull T object, Bool relevant) {
            // Contents are cleared only when the cell is no longer relevant. Otherwise the old
            // text and image stay and are expected to be overwritten by the next bindContent.
            if (relevant.isFalse()) {
                label.propText().set(Text.NIL);
                image.propImageData().set(Image.NIL);
            }
        }

        TreeCellContent(
                DataAccess<T> dataAccess,
                SymbolAccess<T> symbolAccess) {
            this.dataAccess = dataAccess;
            this.symbolAccess = symbolAccess;
        }

        private final DataAccess<T> dataAccess;
        private final SymbolAccess<T> symbolAccess;

        private final HorizontalPane container = new HorizontalPane(Identifier.valueOf("SimpleTreeModelContainer"));
        private final ImageView image = new ImageView(Identifier.valueOf("SimpleTreeModelImage"));
        private final Label label = new Label(Identifier.valueOf("SimpleTreeModelLabel"));
        private UINode cellNode = null;
    }

    private final boolean editable;
    private final boolean showRoot;

    /**
     * Not final, because setRoot can replace it after construction.
     */
    private ObservableNotNull<T> root;
    private final ChildrenAccess<T> childrenAccess;
    private final ParentAccess<T> parentAccess;
    private final GridCellContentSupplier<T> cellContentSupplier;

    private final W_ObservableSet<T> expandedNodes = W_ObservableSet.of();
    /**
     * Starts false, and this model never sets it itself.
     */
    private final W_ObservableBoolean expansionRunning = W_ObservableBoolean.of(false);
    private final ObservableExpandableAccess<T> expandableAccess = new ObservableExpandableAccess<T>() {
        public R_ObservableBoolean observeExpandable(T parent) {
            // The observable is derived from the children list on each call, so it tracks children
            // being added or removed. A node with no children is not expandable.
            return childrenAccess.getChildren(parent).legacyObserveIsEmpty().not();
        }

        @Override
        public boolean isExpandable(T parent) {
            return !childrenAccess.getChildren(parent).isEmpty();
        }
    };
}
