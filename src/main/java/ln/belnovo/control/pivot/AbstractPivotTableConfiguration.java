/*
 * Base for the data side of a pivot table. Subclasses provide the row and column node trees, the
 * available dimensions and the leaf values. This class keeps the chosen row and column dimensions
 * in two observable lists. While the listeners are attached, any change to either list calls
 * chosenDimensionsChanged, which lets a subclass rebuild its node trees.
 */
package ln.belnovo.control.pivot;

import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.i18n.UIName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractPivotTableConfiguration<D extends AbstractPivotTableConfiguration.Dimension> {

	public interface Dimension {

		Dimension NIL = () -> UIName.DE("Hinzuf\u00fcgen");

		UIName getDisplayName();

	}

	private final W_ObservableList<D> rowDimensions = W_ObservableList.of();
	private final W_ObservableList<D> columnDimensions = W_ObservableList.of();
	/**
	 * Shared by both lists, so addListeners and removeListeners register and remove the same
	 * instance; it reacts to every event without looking at the change.
	 */
	private final ListChangeListener<D> changeListener = (list, change, from, to, oldElem, newElem) -> {
		this.chosenDimensionsChanged();
	};

	public AbstractPivotTableConfiguration() {
		this(W_ObservableList.of(), W_ObservableList.of());
	}

	public AbstractPivotTableConfiguration(@NotNull R_ObservableList<D> rowDimensions, @NotNull R_ObservableList<D> columnDimensions) {
		// The given lists' elements are injected into this instance's own lists.
		this.rowDimensions.injectAll(rowDimensions);
		this.columnDimensions.injectAll(columnDimensions);
	}

	@NotNull
	public abstract PivotTreeNode getColumnNodesRoot();

	@NotNull
	public abstract PivotTreeNode getRowNodesRoot();

	@Nullable
	public PivotFormula getFormula() {
		return PivotFormula.SUM;
	}

	@NotNull
	public abstract R_ObservableList<D> getDimensions();

	@NotNull
	public abstract ObservableNullsafe getValue(@NotNull PivotTreeNode rowNode, @NotNull PivotTreeNode columnNode);

	public abstract void chosenDimensionsChanged();

	@NotNull
	public W_ObservableList<D> propChosenRowDimensions() {
		return rowDimensions;
	}

	@NotNull
	public W_ObservableList<D> propChosenColumnDimensions() {
		return columnDimensions;
	}

	void addListeners() {
		this.rowDimensions.addChangeListener(changeListener);
		this.columnDimensions.addChangeListener(changeListener);
	}

	void removeListeners() {
		this.rowDimensions.removeChangeListener(changeListener);
		this.columnDimensions.removeChangeListener(changeListener);
	}

}
