/*
 * Builds the panel where pivot dimensions are chosen: a label, a pane of chosen dimensions and an
 * add chooser, once for rows and once for columns. Both choosers share one list of addable
 * dimensions. A single update routine rebuilds both chosen panes and refills the addable list from
 * the configuration. It runs on creation, on install and after each real change to either chosen
 * list, so the choosers offer only dimensions in neither list. Adding or removing an entry only
 * edits the configuration's lists, and the listener then does the redraw.
 */
package ln.belnovo.control.pivot;

import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.Control;
import ln.belnovo.control.access.VisualGraphicAccess;
import ln.belnovo.control.chooser.itemchooser.ItemChooser;
import ln.belnovo.control.chooser.itemchooser.SimpleItemChooserModel;

import org.jetbrains.annotations.NotNull;

/**
 * The panel beside a pivot table on which the row and column dimensions are chosen:
 * each chosen dimension with a button that removes it, and a chooser that adds one of the dimensions not yet chosen.
 */
class PivotConfigurationPanel<D extends AbstractPivotTableConfiguration.Dimension> extends Control {

	private final AbstractPivotTableConfiguration<D> configuration;

	PivotConfigurationPanel(@NotNull Identifier identifier, @NotNull AbstractPivotTableConfiguration<D> configuration) {
		super(identifier);
		this.configuration = configuration;
	}

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.TABLE_16;
	}

	@Override
	@NotNull
	protected UINode doCreateUINode() {
		UINodeFactory factory = UINodeService.get().getNodeFactory();
		UIVerticalPane root = factory.newVerticalPane(this);
		root.setIdentifier(getIdentifier().concat("$configurationPanel"));

		// the dimensions that can still be added, headed by NIL ("Hinzufügen")
		W_ObservableList<AbstractPivotTableConfiguration.Dimension> addable = W_ObservableList.of();
		UIVerticalPane rowPane = factory.newVerticalPane(this);
		UIVerticalPane columnPane = factory.newVerticalPane(this);
		root.add(UILabel.create(UIName.DE("Zeilen")));
		root.add(rowPane);
		// Both choosers read the same addable list, so a dimension chosen for rows also disappears
		// from the column chooser.
		root.add(createAddChooser("$addRowDimension", addable, this.configuration.propChosenRowDimensions()));
		root.add(UILabel.create(UIName.DE("Spalten")));
		root.add(columnPane);
		root.add(createAddChooser("$addColumnDimension", addable, this.configuration.propChosenColumnDimensions()));

		Runnable update = () -> {
			fillChosen(rowPane, this.configuration.propChosenRowDimensions());
			fillChosen(columnPane, this.configuration.propChosenColumnDimensions());
			// The list is cleared and refilled with NIL first, then each dimension from
			// getDimensions that is in neither chosen list, in getDimensions order.
			addable.clear();
			addable.inject(AbstractPivotTableConfiguration.Dimension.NIL);
			for(D dimension : this.configuration.getDimensions()) {
				if(!this.configuration.propChosenRowDimensions().contains(dimension)
						&& !this.configuration.propChosenColumnDimensions().contains(dimension)) {
					addable.inject(dimension);
				}
			}
		};
		update.run();
		// One listener instance serves both lists, so the same instance can be removed from both
		// on uninstall.
		ListChangeListener<D> listener = (list, change, from, to, oldElem, newElem) -> {
			if(change.happened()) {
				update.run();
			}
		};
		return register(root, node -> {
			this.configuration.propChosenRowDimensions().addChangeListener(listener);
			this.configuration.propChosenColumnDimensions().addChangeListener(listener);
			// Updating on install picks up changes made while the panel was not listening.
			update.run();
		}, node -> {
			this.configuration.propChosenRowDimensions().removeChangeListener(listener);
			this.configuration.propChosenColumnDimensions().removeChangeListener(listener);
		});
	}

	@NotNull
	private UINode createAddChooser(@NotNull String suffix, @NotNull W_ObservableList<AbstractPivotTableConfiguration.Dimension> addable,
			@NotNull W_ObservableList<D> chosen) {
		ItemChooser<AbstractPivotTableConfiguration.Dimension> chooser = new ItemChooser<>(getIdentifier().concat(suffix),
				new SimpleItemChooserModel<>(addable, AbstractPivotTableConfiguration.Dimension.NIL, VisualGraphicAccess.withoutGraphics(),
						dimension -> new SimpleNotNull<>(dimension.getDisplayName())));
		// A pick first resets the chooser to NIL and then adds the dimension to its chosen list,
		// whose change runs update and drops it from the addable list. Null and NIL are ignored,
		// so the reset does not re-enter this branch.
		ValueChangeListener<AbstractPivotTableConfiguration.Dimension> onChosen = (value, oldValue, newValue) -> {
			if(newValue != null && newValue != AbstractPivotTableConfiguration.Dimension.NIL) {
				chooser.propChosenValue().set(AbstractPivotTableConfiguration.Dimension.NIL);
				@SuppressWarnings("unchecked")
				D dimension = (D) newValue;
				chosen.inject(dimension);
			}
		};
		chooser.propChosenValue().addChangeListener(onChosen);
		return chooser.createUINode();
	}

	/**
	 * Rebuilds the pane from scratch: old entries are dropped, and one row with a label and a
	 * remove button is made for each chosen dimension, in list order.
	 */
	private void fillChosen(@NotNull UIVerticalPane pane, @NotNull W_ObservableList<D> chosen) {
		UINodeFactory factory = UINodeService.get().getNodeFactory();
		pane.propContainerChildren().clear();
		for(D dimension : chosen) {
			UIHorizontalPane entry = factory.newHorizontalPane(this);
			// The button extracts its dimension from the list it was built from; that change runs
			// update, which redraws this pane.
			UIButton removeButton = UIButton.create(Text.NIL, Symbol.DELETE_16, event -> chosen.extract(dimension));
			removeButton.addTag(TagIdentifiers.TAG_IMAGE_ONLY);
			removeButton.getTooltipManager().propTooltipText().set(UIText.DE("Entfernen"));
			entry.addAll(UILabel.create(dimension.getDisplayName()), removeButton);
			pane.add(entry);
		}
	}

}
