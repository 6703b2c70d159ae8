/*
 * Supplies grid cell content by asking the blueprint for the value at each coordinate and wrapping
 * that value's newly built cell node in a supplier for the cached factory base class. The
 * supplier's cache key is the identifier of that node. Every request for content returns that same
 * prebuilt instance, whatever property and cell flag are passed in.
 */
package ln.belnovo.control.grid.listeditor2019.oldstuff;

import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.cellnodefactory.AbstractCachedCellNodeFactory;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.GridCellContentSupplier;
import ln.belnovo.control.grid.listeditor2019.blueprint.ListBlueprint;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("StandardVariableNames")
public class CellNodeFactory extends AbstractCachedCellNodeFactory {

    private final ListBlueprint blueprint;

    CellNodeFactory(ListBlueprint blueprint) {
        super();
        this.blueprint = blueprint;
    }

    @Override
    protected GridCellContentSupplier<NullsafeProperty<Data>> getCacheableNodeType(@NotNull final CellCoordinate coordinate, boolean cachingAllowed) {
        // The node is built once per call, before the supplier exists, so the cache key and the
        // returned content always refer to the same object.
        final GridCellContent<NullsafeProperty<Data>> content = blueprint.getValue(coordinate).createNewCellNode();
        return new GridCellContentSupplier<NullsafeProperty<Data>>() {
            @Override
            public Identifier getCacheKey() {
                return content.getCellContentNode().getIdentifier();
            }

            @Override
            public GridCellContent<NullsafeProperty<Data>> createNewGridCellContent(NullsafeProperty<Data> prop, boolean isCell) {
                return content;
            }
        };
    }
}
