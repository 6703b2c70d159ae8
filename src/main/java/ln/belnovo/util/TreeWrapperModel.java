/*
 * Wraps a TreeViewModel and passes root, root visibility, expanded nodes, expandability, children
 * and context menu straight through to it. The wrapped model stays reachable through getBaseModel.
 * The expansion-running flag is kept locally instead of being read from the wrapped model. Grid
 * cells come from a stub supplier whose cells show a fixed label.
 */
package ln.belnovo.util;

import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Function;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.EditableAccess;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.ParentAccess;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.ui_node.control.menu.ContextMenuAccess;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.ui_node.control.tree.TreeViewModel;

import org.jetbrains.annotations.NotNull;

public final class TreeWrapperModel<T> implements TreeViewModel<T> {

	private final TreeViewModel<T> baseModel;
	private final GraphicAccess<T> graphicAccess;
	/**
	 * Starts false and is independent of the base model's own expansion flag.
	 */
	private final W_ObservableBoolean expansionRunning = W_ObservableBoolean.of(false);

	/**
	 * Package-private, so code outside this package obtains instances through a factory such as
	 * VisualToUINodeFacade.convertToTreeModel.
	 */
	TreeWrapperModel(@NotNull TreeViewModel<T> model) {
		this.baseModel = model;
		this.graphicAccess = null;
	}

	public TreeViewModel<T> getBaseModel() {
		return baseModel;
	}

	@NotNull
	@Override
	public ObservableNullsafe<T> getRoot() {
		return baseModel.getRoot();
	}

	@Override
	public boolean showRoot() {
		return baseModel.showRoot();
	}

	@NotNull
	@Override
	public ParentAccess<T> getParentAccess() {
		throw new UnsupportedOperationException("snh - not implemented yet: getParentAccess");
	}

	@NotNull
	@Override
	public W_ObservableSet<T> propExpandedNodes() {
		return baseModel.propExpandedNodes();
	}

	@NotNull
	@Override
	public ExpandableAccess<T> getExpandableAccess() {
		return baseModel.getExpandableAccess();
	}

	@NotNull
	@Override
	public ChildrenAccess<T> getChildrenAccess() {
		return baseModel.getChildrenAccess();
	}

	@NotNull
	@Override
	public ContextMenuAccess<T> getContextMenuAccess() {
		return baseModel.getContextMenuAccess();
	}

	@NotNull
	@Override
	public W_ObservableBoolean propExpansionIsRunning() {
		return expansionRunning;
	}

	@NotNull
	public Function<T, GridCellContentSupplier<T>> cellContentSupplierFunction() {
		// placeholder content until real cell contents are supplied
		return t -> new GridCellContentSupplier<T>() {
			public Identifier getCacheKey() {
				// Every placeholder supplier returns the same NIL key.
				return Identifier.NIL;
			}
			@Override
			public GridCellContent<T> createNewGridCellContent(T t, boolean isValue) {
				return new GridCellContent<T>() {
					public UINode doGetCellContentNode() {
						// A new label with fixed text is created on every call.
						return UILabel.create((Data) UIText.DE("no valid GridCellContent are available"));
					}
					@Override
					public void bindContent(@NotNull T t) {}
					@Override
					public void unbindContent(@NotNull T t, Bool isDocking) {}
				};
			}
		};
	}

	@Override
	public EditableAccess<T> getEditableAccess() {
		throw new UnsupportedOperationException("snh - not implemented yet: getEditableAccess");
	}
}
