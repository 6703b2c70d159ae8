/*
 * Control that builds a tree table's UI: a complex grid driven by a layout model, the supplied
 * content model and a cell node factory, wrapped with scrollbars in a grid pane. Attaching the UI
 * node installs styling and enable support, activates the content model and listens to expanded
 * column header nodes to resize the frozen area. Detaching undoes each of these steps.
 */
package ln.belnovo.control.grid.treetable;

import com.lucanet.binding.collection.set.SetChangeListener;

import ln.base_binding.ValueChangeListener;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.grid.FrozenInsets;
import ln.ui_node.control.grid.UIGridUtil;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.GridPaneStyleSheetBuilder;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

public class TreeTable<T extends TreeNode<T>> extends Control {

	private final TreeTableModel<T> model;
	private final TreeTableContentModel<T> contentModel;

	public TreeTable(@NotNull Identifier identifier, @NotNull TreeTableModel<T> model, @NotNull TreeTableContentModel<T> contentModel) {
		super(identifier);
		this.model = model;
		this.contentModel = contentModel;
	}

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.TABLE_16;
	}

	@Override
	@NotNull
	protected UINode doCreateUINode() {
		UINodeFactory fact = UINodeService.get().getNodeFactory();

		// The layout model reads the table model back through getTableModel, so it is given this
		// control rather than the model.
		TreeTableLayoutModel layoutModel = new TreeTableLayoutModel(this);
		TreeTableCellNodeFactory<T> cellNodeFactory = new TreeTableCellNodeFactory<>(model);
		UIComplexGrid grid = fact.newComplexGrid(this, layoutModel, contentModel, cellNodeFactory);

		UIGridPane panelWithScrollbars = fact.newGridPane(this);
		panelWithScrollbars.setIdentifier(getIdentifier().concat("$gridPane"));
		panelWithScrollbars.getStyleOrganizer().propElementStyleSheet().set(GridPaneStyleSheetBuilder.GRID_PANE_MINOR_GAP);
		panelWithScrollbars.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
		panelWithScrollbars.propMaxWidth().set((double) Integer.MAX_VALUE);
		panelWithScrollbars.add(0, 0, UIGridUtil.createBothOuterScrollBars(grid));

		ValueChangeListener<Bool> enableListener = createEnableListener(grid);
		// When expanded column header nodes change, the frozen insets follow the header height;
		// three header rows give (3, 1, 1, 1) in place of the initial (1, 1, 1, 1).
		SetChangeListener<T> listener = (set, change, removedNode, addedNode) -> {
			FrozenInsets insets = FrozenInsets.valueOf(model.getColumnHeaderHeight(), 1, 1, 1);
			layoutModel.propFrozenAreas().set(insets);
		};

		// The listeners are created once here, so the detach callback removes exactly the
		// instances the attach callback added.
		return register(
				panelWithScrollbars,
				node -> attachNode(node, grid, enableListener, listener),
				node -> detachNode(node, grid, enableListener, listener));
	}

	TreeTableModel<T> getTableModel() {
		return model;
	}

	private void attachNode(UINode node, UIGrid grid, ValueChangeListener<Bool> enableListener, SetChangeListener<T> listener) {
		install(node);
		installStyling(grid);
		installEnableSupport(grid, enableListener);

		// Activation registers the content model's own listeners on the expanded header sets, so
		// it must be balanced by deactivate in detachNode.
		contentModel.activate();
		model.getExpandedColumnHeaderNodes().addChangeListener(listener);
	}

	private void detachNode(UINode node, UIGrid grid, ValueChangeListener<Bool> enableListener, SetChangeListener<T> listener) {
		uninstall(node);
		uninstallStyling(grid);
		uninstallEnableSupport(grid, enableListener);

		contentModel.deactivate();
		model.getExpandedColumnHeaderNodes().removeChangeListener(listener);
	}
}
