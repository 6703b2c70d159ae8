/*
 * Shows a pivot table as a horizontal pane that holds a tree table first and a configuration panel
 * second, both built from one configuration. Each tree table is built from a fresh
 * PivotTreeTableModel. When the chosen row or column dimensions change, the table is rebuilt and
 * swapped in at the pane's first position. Listeners are added when the node is attached and
 * removed when it is detached, in the same order on both paths.
 */
package ln.belnovo.control.pivot;

import com.lucanet.binding.collection.list.ListChangeListener;

import ln.base_binding.ValueChangeListener;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.UIRegion;
import ln.ui_node.pane.UIHorizontalPane;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.control.Control;
import ln.belnovo.control.grid.treetable.TreeTable;

import org.jetbrains.annotations.NotNull;

public class PivotTable<D extends AbstractPivotTableConfiguration.Dimension> extends Control {

	private final AbstractPivotTableConfiguration<D> configuration;

	public PivotTable(@NotNull Identifier identifier, @NotNull AbstractPivotTableConfiguration<D> configuration) {
		super(identifier);
		this.configuration = configuration;
		this.propMaxHeightPolicy().set(MaxSizePolicy.UNLIMITED);
	}

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.TABLE_16;
	}

	@Override
	@NotNull
	protected UINode doCreateUINode() {
		UIHorizontalPane root = UINodeService.get().getNodeFactory().newHorizontalPane(this);
		root.setIdentifier(getIdentifier().concat("$horizontalPane"));
		root.propMaxWidth().set(Integer.MAX_VALUE);
		root.propPrefWidth().set(Integer.MAX_VALUE);
		UIRegion table = createTreeTable();
		table.propPrefWidth().set(Integer.MAX_VALUE);
		table.propMaxWidth().set(Integer.MAX_VALUE);
		PivotConfigurationPanel<D> configPanel = new PivotConfigurationPanel<>(getIdentifier(), configuration);
		root.add(table);
		root.add(configPanel.doCreateUINode());
		UIHorizontalPane.setHGrow(table, true);
		ListChangeListener<D> listener = (list, change, from, to, oldElem, newElem) -> {
			if(change.happened()) {
				// The table was added first, so index 0 is the table and the configuration panel
				// at index 1 is left untouched. A new tree table is needed because the model reads
				// the configuration's node roots only when it is created.
				UIRegion newTable = createTreeTable();
				newTable.propMaxWidth().set(Integer.MAX_VALUE);
				newTable.propPrefWidth().set(Integer.MAX_VALUE);
				root.propContainerChildren().replaceAt(0, newTable);
				UIHorizontalPane.setHGrow(newTable, true);
			}
		};
		ValueChangeListener<Bool> enableListener = createEnableListener(root);
		// The listeners are created once per node, so the same instances are removed on detach.
		return register(root, node -> attachListeners(node, listener, enableListener), node -> detachListeners(node, listener, enableListener));
	}

	private void attachListeners(@NotNull UIHorizontalPane node, @NotNull ListChangeListener<D> listener, @NotNull ValueChangeListener<Bool> enableListener) {
		attachToSurface(node, enableListener);
		// Enables the configuration's own listener, so chosenDimensionsChanged runs on dimension
		// changes while the table is shown.
		configuration.addListeners();
		configuration.propChosenColumnDimensions().addChangeListener(listener);
		configuration.propChosenRowDimensions().addChangeListener(listener);
	}

	private void detachListeners(@NotNull UIHorizontalPane node, @NotNull ListChangeListener<D> listener, @NotNull ValueChangeListener<Bool> enableListener) {
		detachFromSurface(node, enableListener);
		configuration.removeListeners();
		configuration.propChosenColumnDimensions().removeChangeListener(listener);
		configuration.propChosenRowDimensions().removeChangeListener(listener);
	}

	@NotNull
	private UIRegion createTreeTable() {
		PivotTreeTableModel model = new PivotTreeTableModel(configuration);
		PivotTreeTableContentModel contentModel = new PivotTreeTableContentModel(model);
		TreeTable<PivotTreeNode> treeTable = new TreeTable<>(getIdentifier().concat("$treeTable"), model, contentModel);
		return (UIRegion) treeTable.createUINode();
	}

}
