/*
 * Adapts a NodeChooserVisualModel to the UI node NodeChooserModel. Root, children, expanded nodes,
 * expandability, validation and default value are delegated to the wrapped model. Parents and
 * context menus are replaced by empty variants, and graphics are converted once from visuals to UI
 * nodes. Grid cells come from CellContentSupplier, whose NodeChooserCellContent binds a chooser
 * container's symbol, comment and name to an item and later releases those bindings.
 */
package ln.belnovo.util;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.base_binding.ObservableValue;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.chooser.node.NodeChooserGridCellContent;
import ln.ui_node.control.chooser.node.NodeChooserGridCellContentSupplier;
import ln.ui_node.control.chooser.node.NodeChooserModel;
import ln.ui_node.control.menu.ContextMenuAccess;
import ln.ui_node.control.selection.TreePath;
import ln.ui_node.control.selection.ValidationAccess;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.ui_node.control.tree.UIChooserContainer;
import ln.belnovo.control.chooser.nodechooser.NodeChooserVisualModel;

import org.jetbrains.annotations.NotNull;

final class NodeChooserWrapperModel<T> implements NodeChooserModel<T> {
    private final NodeChooserVisualModel<T> visualModel;
    private final GraphicAccess<T> graphicAccess;

    /**
     * The function ignores its item and returns a new supplier on every call; all of them report
     * the same cache key value.
     */
    private final Function<T, NodeChooserGridCellContentSupplier<T>> cellContentSupplier = t -> new CellContentSupplier();
    /**
     * Kept here rather than taken from the visual model; it starts false and this class never
     * changes it.
     */
    private final W_ObservableBoolean expansionRunning = W_ObservableBoolean.of(false);

    NodeChooserWrapperModel(@NotNull NodeChooserVisualModel<T> model) {
        this.visualModel = model;
        graphicAccess = VisualToUINodeFacade.createGraphicAccess(model.getGraphicAccess());
    }

    @NotNull
    public ObservableNullsafe<T> getRoot() {
        return visualModel.getRoot();
    }

    @NotNull
    public ParentAccess<T> getParentAccess() {
        // Nodes are always reported as having no parent; the visual model is not asked.
        return ParentAccess.createParentlessAccess();
    }

    @NotNull
    public ChildrenAccess<T> getChildrenAccess() {
        return visualModel.getChildrenAccess();
    }

    @NotNull
    public W_ObservableSet<T> propExpandedNodes() {
        return visualModel.propExpandedNodes();
    }

	@NotNull
	public ExpandableAccess<T> getExpandableAccess() {
		return visualModel.getExpandableAccess();
	}

	@NotNull
	public ContextMenuAccess<T> getContextMenuAccess() {
		return ContextMenuAccess.withoutContextMenu();
	}

	@NotNull
	public Function<T, NodeChooserGridCellContentSupplier<T>> cellContentSupplierFunction() {
    	return cellContentSupplier;
	}

	@NotNull
	public ValidationAccess<T> getValidationAccess() {
		return visualModel.getValidationAccess();
	}

	@NotNull
	public W_ObservableBoolean propExpansionIsRunning() {
		return expansionRunning;
	}

	public TreePath<T> getDefaultValue() {
    	return visualModel.getDefaultValue();
	}

	private class CellContentSupplier implements NodeChooserGridCellContentSupplier<T> {

        private final Identifier cacheKey = Identifier.valueOf("NodeChooserCellContent");

        public Identifier getCacheKey() {
            return cacheKey;
        }

        @Override
        public NodeChooserGridCellContent<T> createNewGridCellContent(T item, boolean itemChangesSaveLeaf) {
            // Both arguments are ignored; the new content is tied to an item only later, through
            // bindContent.
            return new NodeChooserCellContent();
        }
    }

    public class NodeChooserCellContent implements NodeChooserGridCellContent<T> {

        private final UIChooserContainer container;

        public NodeChooserCellContent() {
            container = UIChooserContainer.create();
        }

        @Override
        public UIChooserContainer doGetCellContentNode() {
            return container;
        }

        /**
         * Puts the container into its unselected state: a prompt name, no symbol and an empty
         * comment.
         */
        public void initDefaults() {
            container.propName().set(UIName.DE("Bitte w\u00e4hlen"));
            container.propSymbol().set(null);
            container.propComment().set(UIText.NIL);
        }

        @Override
        public void bindContent(@NotNull T item) {
            // The symbol comes from the converted graphic access, so each bind calls createUINode
            // on the item's visual once more.
            container.propSymbol().bindTo((ObservableValue) graphicAccess.getGraphic(item));
            container.propComment().bindTo(visualModel.getCommentAccess().getUIText(item));
            container.propName().bindTo(visualModel.getUINameAccess().getUIName(item));
        }

        @Override
        public void unbindContent(@NotNull T item, Bool isDocking) {
            // The item and docking flag are ignored. All three bindings made in bindContent are
            // released, so the container can be bound to another item.
            container.propSymbol().unbind();
            container.propComment().unbind();
            container.propName().unbind();
        }
    }
}
