// Stand-in for the missing module ln.ui_node: AbstractGridLayoutModel, a layout model of an element type with frozen
// border areas and factories of the lines between rows and columns.
package ln.ui_node.control.grid.layout;

import com.lucanet.base.collection.set.ISet;

import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.ColumnPair;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.FrozenInsets;
import ln.ui_node.control.grid.IntermediateLine;
import ln.ui_node.control.grid.RowPair;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractGridLayoutModel implements GridLayoutModel {

	private final Identifier elementType;
	private final NotNullProperty<FrozenInsets> frozenAreas = new SimpleNotNullProperty<>(FrozenInsets.NONE);
	private final NotNullProperty<Function<RowPair, IntermediateLine>> lineBetweenRowFactory =
			new SimpleNotNullProperty<>(rows -> DefaultIntermediateLine.TRANSPARENT_0);
	private final NotNullProperty<Function<ColumnPair, IntermediateLine>> lineBetweenColumnFactory =
			new SimpleNotNullProperty<>(columns -> DefaultIntermediateLine.TRANSPARENT_0);

	protected AbstractGridLayoutModel(@NotNull Identifier elementType) {
		this.elementType = elementType;
	}

	/** The style element type of the grid. */
	@NotNull
	public Identifier getElementType() {
		return elementType;
	}

	@Override
	@NotNull
	public ISet<Identifier> getAdditionalTags(@NotNull CellCoordinate coordinate) {
		return ISet.of();
	}

	@NotNull
	public NotNullProperty<FrozenInsets> propFrozenAreas() {
		return frozenAreas;
	}

	@NotNull
	public NotNullProperty<Function<RowPair, IntermediateLine>> propLineBetweenRowFactory() {
		return lineBetweenRowFactory;
	}

	@NotNull
	public NotNullProperty<Function<ColumnPair, IntermediateLine>> propLineBetweenColumnFactory() {
		return lineBetweenColumnFactory;
	}
}
