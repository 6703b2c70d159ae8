/*
 * Supplies the line drawn between each pair of adjacent grid columns: every pair gets the same
 * opaque solid line of width 1.0, built once as a static constant.
 */
package ln.belnovo.control.grid.listeditor;

import java.util.function.Function;

import ln.ui_data.Color;
import ln.ui_node.control.grid.ColumnPair;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.IntermediateLine;

class ColumnPairLineFunction implements Function<ColumnPair,IntermediateLine> {

	@Override
	public IntermediateLine apply(ColumnPair columnPair) {
		return solidLine;
	}

	private static final IntermediateLine solidLine  = new DefaultIntermediateLine(
			Color.valueOf(  127,157,185 ,255),
			IntermediateLine.Type.SOLID,
			1.0
	);

}
