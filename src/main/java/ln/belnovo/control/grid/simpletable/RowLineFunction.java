/*
 * Chooses the line drawn between two adjacent rows of a SimpleTableReport. A darker 2.0-wide line
 * separates the header block from the data rows, and also the data rows from the sum row when
 * there is one. Every other boundary gets a lighter 1.0-wide line.
 */
package ln.belnovo.control.grid.simpletable;

import java.util.function.Function;

import ln.ui_data.Color;
import ln.ui_node.control.grid.DefaultIntermediateLine;
import ln.ui_node.control.grid.IntermediateLine;
import ln.ui_node.control.grid.RowPair;

class RowLineFunction implements Function<RowPair, IntermediateLine> {

    @Override
    public IntermediateLine apply(RowPair rowPair) {
        // Example: with headerHeight 2, ten data rows and a sum row, getUnder of 2 or 12 yields
        // the major line and any other value yields the minor line. Without a sum row, only 2
        // does.
        int headerHeight = report.getHeaderHeight();
        if (rowPair.getUnder() == headerHeight ||
            (report.isHasSumRow() && report.getRowList().size() + headerHeight == rowPair.getUnder()) ) {
            return majorLine;
        } else {
            return minorLine;
        }
    }

    public RowLineFunction(SimpleTableReport<?> report) {
        this.report = report;
    }

    private final SimpleTableReport<?> report;

    /**
     * Static, so every report shares these two line objects.
     */
    private static final IntermediateLine majorLine = new DefaultIntermediateLine(Color.valueOf(10,10,10,128), IntermediateLine.Type.SOLID, 2.0);
    private static final IntermediateLine minorLine = new DefaultIntermediateLine(Color.valueOf(100,100,100,128), IntermediateLine.Type.SOLID, 1.0);
}
