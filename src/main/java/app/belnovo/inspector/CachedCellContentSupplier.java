/*
 * Adapts a plain content supplier to the grid's cell-content supplier interface and pairs it with
 * an identifier that getCacheKey exposes.
 */
package app.belnovo.inspector;

import java.util.function.Supplier;

import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;

class CachedCellContentSupplier<T> implements GridCellContentSupplier<T> {
    private final Identifier key;
    private final Supplier<GridCellContent<T>> contentSupplier;

    CachedCellContentSupplier(Supplier<GridCellContent<T>> contentSupplier, Identifier key) {
        this.contentSupplier = contentSupplier;
        this.key = key;
    }

    public Identifier getCacheKey() {
        return key;
    }

    /**
     * Ignores both the row value and showRow, so each call returns whatever the wrapped supplier
     * yields.
     */
    @Override
    public GridCellContent<T> createNewGridCellContent(T content, boolean showRow) {
        return contentSupplier.get();
    }
}
