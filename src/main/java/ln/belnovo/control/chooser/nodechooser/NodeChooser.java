/*
 * A chooser whose chosen value is a TreePath<T> into the tree described by a
 * NodeChooserVisualModel. The model is set once, in the constructor or through setModel, and
 * checkVisualState refuses to build a UI node without it. doCreateUINode converts the model for
 * the node layer and creates a UINodeChooser proxy. It registers attach and detach callbacks that
 * link the proxy's chosen value with this chooser's property and later release it. toTreePath
 * finds an element's path by walking the model's paths, and EmptyNodeChooserModel is a model of a
 * lone root and nothing else.
 */
package ln.belnovo.control.chooser.nodechooser;

import com.lucanet.binding.collection.set.W_ObservableSet;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.node.NodeChooserModel;
import ln.ui_node.control.chooser.node.UINodeChooser;
import ln.ui_node.control.selection.TreePath;
import ln.ui_node.control.selection.ValidationAccess;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.belnovo.control.access.VisualGraphicAccess;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NodeChooser<T> extends NodeChooserBase<T> {

    /**
     * Stays null until set; toTreePath and doCreateUINode both read it.
     */
    private NodeChooserVisualModel<T> chooserModel = null;

    public NodeChooser(@NotNull Identifier identifier) {
        super(identifier, new SimpleObjectProperty<>(null));
    }

    public NodeChooser(@NotNull Identifier identifier,
                       @NotNull NodeChooserVisualModel<T> chooserModel) {
        super(identifier, new SimpleObjectProperty<>(null));
        this.chooserModel = chooserModel;
    }

    public void setModel(@NotNull NodeChooserVisualModel<T> chooserModel) {
        // Checked only when assertions are enabled; unlike ItemChooser.setModel, nothing else is
        // reset or bound here.
        assert this.chooserModel == null :
                "NodeChooserVisualModel not null: " + getClass().getSimpleName() + "'s model can only be set once."
                ;
        this.chooserModel = chooserModel;
    }

    @Nullable
    public NodeChooserVisualModel<T> getChooserModel() {
        return chooserModel;
    }

    @Override
    public TreePath<T> toTreePath(@NotNull T element) {
        // Linear search: each path the iterator produces is compared in turn, so the cost grows
        // with the number of paths visited before a match.
        final TreePathIterator<T> iterator = new TreePathIterator<>(chooserModel, true);
        while (iterator.hasNext()) {
            final TreePath<T> it = iterator.next();
            // The first path whose element equals the argument under EqualsAndHashCodeUtil.equals
            // wins, even if later paths hold an equal element.
            if (EqualsAndHashCodeUtil.equals(it.getElement(), element)) {
                return it;
            }
        }
        // Reached when no path matches, so callers must handle a null result.
        return null;
    }

    @Override
    protected void checkVisualState() {
        if (chooserModel == null) {
            throw new IllegalStateException("NodeChooserVisualModel must not be null.");
        }
    }

    @NotNull
    @Override
    protected UINode doCreateUINode() {
        final NodeChooserModel<T> nodeModel = VisualToUINodeFacade.convertToNodeChooserModel(chooserModel);
        // The factory result is cast to UINodeChooser<T>, the type the attach and detach callbacks
        // work on.
        final UINodeChooser<T> proxy = (UINodeChooser<T>)UINodeService.get().getNodeFactory().newNodeChooser(this, nodeModel);
        final ValueChangeListener<Bool> enableListener = createEnableListener(proxy);
        return register(proxy,
                node -> attachChooser(proxy, enableListener),
                node -> detachChooser(proxy, enableListener));
    }

    private void attachChooser(@NotNull UINodeChooser<T> proxy, @NotNull ValueChangeListener<Bool> enableListener) {
        attachToSurface(proxy, enableListener);
        // Linked after attachToSurface; detachChooser releases the surface listener first and then
        // unlinks.
        proxy.propChosenValue().synchronizeWith(propChosenValue());
    }

    private void detachChooser(@NotNull UINodeChooser<T> proxy, @NotNull ValueChangeListener<Bool> enableListener) {
        detachFromSurface(proxy, enableListener);
        proxy.propChosenValue().unsynchronize();
    }

    /**
     * Raw implementation of the interface, so it can be given to a NodeChooser of any element
     * type. Its root is Text.NIL, it has no children, and nothing is expandable. Names, graphics,
     * comments and validation are all empty defaults.
     */
    public static class EmptyNodeChooserModel implements NodeChooserVisualModel {

        private final ObservableNullsafe root = new SimpleNotNull(Text.NIL);
        private final ChildrenAccess<Object> childrenAccess = ChildrenAccess.withoutChildren();
        /**
         * Starts empty, and since no node is expandable it changes only if a caller adds to it.
         */
        private final W_ObservableSet expandedNodes = W_ObservableSet.of();
        private final ExpandableAccess expandableAccess = it -> false;
        private final ValidationAccess validationAccess = ValidationAccess.withoutValidation();
        private final UINameAccess uiNameAccess = UINameAccess.withoutUINames();
        private final VisualGraphicAccess graphicAccess = VisualGraphicAccess.withoutGraphics();
        private final UITextAccess commentAccess = UITextAccess.withoutComment();

        @NotNull
        @Override
        public ObservableNullsafe getRoot() {
            return root;
        }

        @NotNull
        @Override
        public ChildrenAccess getChildrenAccess() {
            return childrenAccess;
        }

        @NotNull
        @Override
        public W_ObservableSet propExpandedNodes() {
            return expandedNodes;
        }

        @NotNull
        @Override
        public ExpandableAccess getExpandableAccess() {
            return expandableAccess;
        }

        @NotNull
        @Override
        public ValidationAccess getValidationAccess() {
            return validationAccess;
        }

        @NotNull
        @Override
        public UINameAccess getUINameAccess() {
            return uiNameAccess;
        }

        @NotNull
        @Override
        public VisualGraphicAccess getGraphicAccess() {
            return graphicAccess;
        }

        @NotNull
        @Override
        public UITextAccess getCommentAccess() {
            return commentAccess;
        }

        @Override
        public TreePath getDefaultValue() {
            // No default path, as in DefaultNodeChooserVisualModel.
            return null;
        }
    }
}
