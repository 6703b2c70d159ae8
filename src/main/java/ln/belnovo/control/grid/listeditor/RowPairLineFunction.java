/*
 * Chooses the line drawn between each pair of adjacent grid rows: a thin, opaque black solid line
 * under the header row and no line elsewhere.
 */
package ln.belnovo.control.grid.listeditor;

import java.util.function.Function;

import ln.ui_data.Color;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.IntermediateLine;
import ln.ui_node.control.grid.RowPair;

class RowPairLineFunction implements Function<RowPair,IntermediateLine> {

	@Override
	public IntermediateLine apply(RowPair rowPair) {
		if (rowPair.getOver() == 0) {
			// between header row (index 0) and other rows
			return solidLine;
		} else {
			return noLine;
		}
	}

	private static final IntermediateLine solidLine  = new DefaultIntermediateLine(
			Color.valueOf(  0  , 0  , 0,   255),
			IntermediateLine.Type.SOLID,
			0.5
	);
	/**
	 * Every other row boundary gets a line of type NONE with width 0.0.
	 */
	private static final IntermediateLine noLine     = new DefaultIntermediateLine(
			Color.valueOf(100  ,100 ,100  ,128),
			IntermediateLine.Type.NONE,
			0.0
	);

}
