/*
 * Chooses the line drawn between two adjacent columns of a SimpleTableReport. The pair whose left
 * column is 0 gets a darker 2.0-wide line when the report has an index column; every other pair
 * gets a lighter 1.0-wide line.
 */
package ln.belnovo.control.grid.simpletable;

import java.util.function.Function;

import ln.ui_data.Color;
import ln.ui_node.control.grid.ColumnPair;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.IntermediateLine;

class ColumnLineFunction implements Function<ColumnPair, IntermediateLine> {

    @Override
    public IntermediateLine apply(ColumnPair columnPair) {
        // Column 0 is only treated as the index column when the report says it has one; without
        // it, the pair with left index 0 gets the default line like any other.
        if (report.isHasIndexColumn() && columnPair.getLeft() == 0) {
            return firstColumnLine;
        } else {
            return defaultLine;
        }
    }

    public ColumnLineFunction(SimpleTableReport<?> report) {
        this.report = report;
    }

    private final SimpleTableReport<?> report;

    /**
     * Static, so every instance and call returns these same two line objects.
     */
    private static final IntermediateLine firstColumnLine = new DefaultIntermediateLine(Color.valueOf(10,10,10,128), IntermediateLine.Type.SOLID, 2.0);
    private static final IntermediateLine defaultLine = new DefaultIntermediateLine(Color.valueOf(50,50,50,128), IntermediateLine.Type.SOLID, 1.0);
}
