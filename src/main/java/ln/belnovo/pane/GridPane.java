/*
 * Keeps a grid layout model for a set of child visuals and mirrors it onto a platform grid node.
 * Placement data lives in per-visual observable maps and sets (row and column index and span,
 * alignment, grow and fill flags), plus maps of constraints keyed by row and column index. The add
 * and set methods only write to these collections. doCreateUINode builds listener and binding
 * objects over them, and the grid node's register callbacks attach them, pushing each entry into
 * the matching child node's layout properties, and later detach them. Removing or replacing a
 * child clears that visual's entries before the list changes.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.W_ObservableList;
import com.lucanet.binding.collection.map.W_ObservableMap;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.Iterator;
import java.util.Objects;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.function.LNFunction;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_binding.util.MapToMapBinding;
import ln.base_binding.util.ObjectInMapListener;
import ln.base_binding.util.ObjectInSetListener;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.HorizontalAlignment;
import ln.ui_data.VerticalAlignment;
import ln.ui_layout.ColumnConstraints;
import ln.ui_layout.GridLayout;
import ln.ui_layout.RowConstraints;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node._impl.UINodeDefaults;
import ln.ui_node.pane.UIGridPane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A pane to layout on a row and column-based grid.
 */
public class GridPane extends BasePane {
//==================================================================================================
    private final W_ObservableList<Visual> children = createChildrenList();
    /**
     * Row placement per child visual; the listeners built in doCreateUINode pass 0 for indexes and
     * 1 for spans as their fallback values.
     */
    private final W_ObservableMap<Visual, Integer> rowIndexes = W_ObservableMap.of();
    private final W_ObservableMap<Visual, Integer> rowSpans = W_ObservableMap.of();
    /**
     * Keyed by row index rather than by visual, so the child-removal hook in createChildrenList
     * leaves these entries alone; exposed through propRowConstraints.
     */
    private final W_ObservableMap<Integer, RowConstraints> rowConstraints = W_ObservableMap.of();

    private final W_ObservableMap<Visual, Integer> columnIndexes = W_ObservableMap.of();
    private final W_ObservableMap<Visual, Integer> columnSpans = W_ObservableMap.of();
    private final W_ObservableMap<Integer, ColumnConstraints> columnConstraints = W_ObservableMap.of();

    /**
     * A visual with no entry has no alignment of its own, since the alignment listeners pass null
     * as their fallback.
     */
    private final W_ObservableMap<Visual, HorizontalAlignment> hAligns = W_ObservableMap.of();
    private final W_ObservableMap<Visual, VerticalAlignment> vAligns = W_ObservableMap.of();
    /**
     * Grow and fill flags are stored as set membership: a visual in the set means true, absent
     * means false.
     */
    private final W_ObservableSet<Visual> hGrowVisuals = W_ObservableSet.of();
    private final W_ObservableSet<Visual> vGrowVisuals = W_ObservableSet.of();
    private final W_ObservableSet<Visual> fillWidthVisuals = W_ObservableSet.of();
    private final W_ObservableSet<Visual> fillHeightVisuals = W_ObservableSet.of();

//==================================================================================================
    public GridPane(@NotNull Identifier identifier) {
        super(identifier);

        // Hands each current child the new scene whenever this pane's scene changes; the listener
        // only reaches children that are in the list at the moment of the change.
        propParentScene().addChangeListener(
                (value, oldScene, newScene) ->
                        children.forEach(el -> el.propParentScene().set(newScene)));
    }

//==================================================================================================
    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.BII_TABLE_SQL;
    }

//==================================================================================================
    @SuppressWarnings({"Convert2MethodRef", "RedundantSuppression"})
    @Override
    protected @NotNull UINode doCreateUINode() {
        // Each child visual is turned into its own UI node, and a node is mapped back to its
        // visual through its owner; nothing is bound until attachBindings runs.
        ListSetConversionBinding<Visual, UINode> bindChildren = new ListSetConversionBinding<>(
                children,
                vis -> vis.createUINode(),
                n -> (Visual) n.getOwner());

        // Each map listener writes one map's value for a visual into that visual's node layout
        // properties; the last argument is the fallback value, 0 for indexes, 1 for spans and null
        // for alignments.
        ObjectInMapListener<Visual, Integer, UINode> rowIndexListener = new ObjectInMapListener<>(
                rowIndexes,
                (n, v) -> GridLayout.setRowIndex(n.getLayoutPropertiesStore(), v),
                0);
        ObjectInMapListener<Visual, Integer, UINode> columnIndexListener = new ObjectInMapListener<>(
                columnIndexes,
                (n, v) -> GridLayout.setColumnIndex(n.getLayoutPropertiesStore(), v),
                0);
        ObjectInMapListener<Visual, Integer, UINode> rowSpanListener = new ObjectInMapListener<>(
                rowSpans,
                (n, v) -> GridLayout.setRowSpan(n.getLayoutPropertiesStore(), v),
                1);
        ObjectInMapListener<Visual, Integer, UINode> columnSpanListener = new ObjectInMapListener<>(
                columnSpans,
                (n, v) -> GridLayout.setColumnSpan(n.getLayoutPropertiesStore(), v),
                1);
        ObjectInMapListener<Visual, HorizontalAlignment, UINode> hAlignListener = new ObjectInMapListener<>(
                hAligns,
                (n, v) -> GridLayout.setHAlign(n.getLayoutPropertiesStore(), v),
                null);
        ObjectInMapListener<Visual, VerticalAlignment, UINode> vAlignListener = new ObjectInMapListener<>(
                vAligns,
                (n, v) -> GridLayout.setVAlign(n.getLayoutPropertiesStore(), v),
                null);

        // Set listeners take no fallback; they map a visual's membership in its set onto the
        // node's grow or fill property.
        ObjectInSetListener<Visual, UINode> hGrowListener = new ObjectInSetListener<>(
                hGrowVisuals,
                (n, v) -> GridLayout.setHGrow(n.getLayoutPropertiesStore(), v));

        ObjectInSetListener<Visual, UINode> vGrowListener = new ObjectInSetListener<>(
                vGrowVisuals,
                (n, v) -> GridLayout.setVGrow(n.getLayoutPropertiesStore(), v));

        ObjectInSetListener<Visual, UINode> fillWidthListener = new ObjectInSetListener<>(
                fillWidthVisuals,
                (n, v) -> GridLayout.setFillWidth(n.getLayoutPropertiesStore(), v));

        ObjectInSetListener<Visual, UINode> fillHeightListener = new ObjectInSetListener<>(
                fillHeightVisuals,
                (n, v) -> GridLayout.setFillHeight(n.getLayoutPropertiesStore(), v));

        // The second argument is RowConstraints::unbind, which matches the bindTo call made on
        // each grid-side copy in attachBindings.
        MapToMapBinding<Integer, RowConstraints> bindRowConstraints = new MapToMapBinding<>(
                rowConstraints,
                RowConstraints::unbind);
        MapToMapBinding<Integer, ColumnConstraints> bindColumnConstraints = new MapToMapBinding<>(
                columnConstraints,
                ColumnConstraints::unbind);

        // One grid node per call; the binding objects above are tied to it only through the
        // register callbacks below.
        UIGridPane grid = UINodeService.get().getNodeFactory().newGridPane(this);

        ValueChangeListener<Bool> enableListener = createEnableListener(grid);

        // The attach and detach callbacks capture the same binding objects, so detach undoes
        // exactly what attach set up for this grid node; a later call to doCreateUINode builds a
        // fresh set.
        return register(
                grid,
                g -> attachBindings(
                        g,
                        bindChildren,
                        rowIndexListener,
                        columnIndexListener,
                        rowSpanListener,
                        columnSpanListener,
                        hGrowListener,
                        vGrowListener,
                        hAlignListener,
                        vAlignListener,
                        fillWidthListener,
                        fillHeightListener,
                        bindRowConstraints,
                        bindColumnConstraints,
                        enableListener),
                g -> detachBindings(
                        g,
                        bindChildren,
                        rowIndexListener,
                        columnIndexListener,
                        rowSpanListener,
                        columnSpanListener,
                        hGrowListener,
                        vGrowListener,
                        hAlignListener,
                        vAlignListener,
                        fillWidthListener,
                        fillHeightListener,
                        bindRowConstraints,
                        bindColumnConstraints,
                        enableListener));
    }

//==================================================================================================
    public @NotNull W_ObservableMap<Integer, RowConstraints> propRowConstraints() {
        // Returns the live model map, not a copy; edits made while a grid node is attached reach
        // its constraints through bindRowConstraints.
        return rowConstraints;
    }

    public @NotNull W_ObservableMap<Integer, ColumnConstraints> propColumnConstraints() {
        return columnConstraints;
    }

//==================================================================================================
    public void add(int rowIndex, int columnIndex, @NotNull Visual visual) {
        // The visual enters the children list first, then its row and column indexes are written
        // with force.
        children.inject(visual);
        rowIndexes.force(visual, rowIndex);
        columnIndexes.force(visual, columnIndex);
    }

    public void add(int rowIndex, int columnIndex, @NotNull Visual visual, @NotNull GridAlignment gridAlignment) {
        add(rowIndex, columnIndex, visual);
        // Alignment is applied after placement, so the grow and alignment entries belong to a
        // visual already in the children list.
        applyAlignment(visual, gridAlignment);
    }

    public void add(int rowIndex, int columnIndex, int rowSpan, int columnSpan, @NotNull Visual visual) {
        add(rowIndex, columnIndex, visual);
        // Only the span overloads write span entries; the shorter overloads leave the node at the
        // span listener's fallback of 1 unless a span was stored earlier.
        rowSpans.force(visual, rowSpan);
        columnSpans.force(visual, columnSpan);
    }

    public void add(int rowIndex, int columnIndex, int rowSpan, int columnSpan, @NotNull Visual visual, @NotNull GridAlignment gridAlignment) {
        add(rowIndex, columnIndex, rowSpan, columnSpan, visual);
        applyAlignment(visual, gridAlignment);
    }

//==================================================================================================
    public void remove(@NotNull Visual visual) {
        // Checked only when assertions are enabled; without them, a visual that is not a child
        // goes straight to extract.
        assert children.contains(visual);
        // Removing through the children list lets the before-change hook in createChildrenList
        // drop this visual's entries from every per-visual map and set.
        children.extract(visual);
    }

    /**
     * Removes all children from this GridPane.
     */
    public void removeAll() {
        // Removes from the end, one child at a time, so each removal passes the assertion in
        // remove and fires the cleanup hook; an empty list exits at once.
        while (!children.isEmpty())
            remove(children.last());
    }

//==================================================================================================
    public void setHGrow(@NotNull Visual visual, boolean grow) {
        assert children.contains(visual) : visual + " isn't a child of this GridPane";
        if (grow)
            hGrowVisuals.present(visual);
        else
            hGrowVisuals.absent(visual);
    }

    public void setVGrow(@NotNull Visual visual, boolean grow) {
        assert children.contains(visual);
        if (grow)
            vGrowVisuals.present(visual);
        else
            vGrowVisuals.absent(visual);
    }

    public void setHAlign(@NotNull Visual visual, @Nullable HorizontalAlignment horizontalAlignment) {
        assert children.contains(visual);
        // A null alignment deletes the entry rather than storing null, so the node falls back to
        // the listener's null default.
        if (horizontalAlignment != null)
            hAligns.force(visual, horizontalAlignment);
        else
            hAligns.absent(visual);
    }

    public void setVAlign(@NotNull Visual visual, @Nullable VerticalAlignment verticalAlignment) {
        assert children.contains(visual);
        if (verticalAlignment != null)
            vAligns.force(visual, verticalAlignment);
        else
            vAligns.absent(visual);
    }

    public void setFillWidth(@NotNull Visual visual, boolean fill) {
        assert children.contains(visual);
        // True adds the visual to the set and false removes it; repeating either call leaves the
        // set as it is.
        if (fill)
            fillWidthVisuals.present(visual);
        else
            fillWidthVisuals.absent(visual);
    }

    public void setFillHeight(@NotNull Visual visual, boolean fill) {
        assert children.contains(visual);
        if (fill)
            fillHeightVisuals.present(visual);
        else
            fillHeightVisuals.absent(visual);
    }

//==================================================================================================
    @Override
    public @NotNull Iterator<Visual> getChildrenIterator() {
        // Iterates the live children list in list order.
        return children.iterator();
    }

//==================================================================================================
    private void attachBindings(
            UIGridPane grid,
            ListSetConversionBinding<Visual, UINode> bindChildren,
            ObjectInMapListener<Visual, Integer, UINode> rowIndexListener,
            ObjectInMapListener<Visual, Integer, UINode> columnIndexListener,
            ObjectInMapListener<Visual, Integer, UINode> rowSpanListener,
            ObjectInMapListener<Visual, Integer, UINode> columnSpanListener,
            ObjectInSetListener<Visual, UINode> hGrowListener,
            ObjectInSetListener<Visual, UINode> vGrowListener,
            ObjectInMapListener<Visual, HorizontalAlignment, UINode> hAlignListener,
            ObjectInMapListener<Visual, VerticalAlignment, UINode> vAlignListener,
            ObjectInSetListener<Visual, UINode> fillWidthListener,
            ObjectInSetListener<Visual, UINode> fillHeightListener,
            MapToMapBinding<Integer, RowConstraints> bindRowConstraints,
            MapToMapBinding<Integer, ColumnConstraints> bindColumnConstraints,
            ValueChangeListener<Bool> enableListener) {

        // Node-level setup from the base class runs before any child bindings are made.
        install(grid);
        installStyling(grid);
        attachToSurface(grid);
        installEnableSupport(grid, enableListener);
        // Children must be bound first: getFromChild below finds a visual's node by searching the
        // grid's container children, which this binding fills.
        bindChildren.bind(grid.propContainerChildren());

        // Linear search by owner: with children A and B whose nodes are a and b, looking up B
        // scans a and then b, and returns b.
        LNFunction<Visual, UINode> getFromChild = n ->
                grid.propContainerChildren()
                        .filter(g -> Objects.equals(g.getOwner(), n))
                        .first();
        // Activation hands each listener the lookup, so every stored value can be pushed to the
        // matching node.
        rowIndexListener.activate(getFromChild);
        columnIndexListener.activate(getFromChild);
        rowSpanListener.activate(getFromChild);
        columnSpanListener.activate(getFromChild);
        hGrowListener.activate(getFromChild);
        vGrowListener.activate(getFromChild);
        hAlignListener.activate(getFromChild);
        vAlignListener.activate(getFromChild);
        fillWidthListener.activate(getFromChild);
        fillHeightListener.activate(getFromChild);

        // Each model RowConstraints gets a grid-side copy whose change callback requests layout on
        // the grid; the cast requires the grid node to be a UINodeDefaults, otherwise a
        // ClassCastException is thrown when a copy is built.
        bindRowConstraints.bind(
                grid.propRowConstraints(), constraints -> {
                    RowConstraints rc = new RowConstraints(((UINodeDefaults) grid)::requestLayout);
                    rc.bindTo(constraints);
                    return rc;
                });

        // Same scheme for columns: a bound copy per entry that triggers a layout request on
        // change.
        bindColumnConstraints.bind(
                grid.propColumnConstraints(), constraints -> {
                    ColumnConstraints cc = new ColumnConstraints(((UINodeDefaults) grid)::requestLayout);
                    cc.bindTo(constraints);
                    return cc;
                });
    }

//--------------------------------------------------------------------------------------------------
    private void detachBindings(
            UIGridPane grid,
            ListSetConversionBinding<Visual, UINode> bindChildren,
            ObjectInMapListener<Visual, Integer, UINode> rowIndexListener,
            ObjectInMapListener<Visual, Integer, UINode> columnIndexListener,
            ObjectInMapListener<Visual, Integer, UINode> rowSpanListener,
            ObjectInMapListener<Visual, Integer, UINode> columnSpanListener,
            ObjectInSetListener<Visual, UINode> hGrowListener,
            ObjectInSetListener<Visual, UINode> vGrowListener,
            ObjectInMapListener<Visual, HorizontalAlignment, UINode>
                    hAlignListener,
            ObjectInMapListener<Visual, VerticalAlignment, UINode>
                    vAlignListener,
            ObjectInSetListener<Visual, UINode> fillWidthListener,
            ObjectInSetListener<Visual, UINode> fillHeightListener,
            MapToMapBinding<Integer, RowConstraints> bindRowConstraints,
            MapToMapBinding<Integer, ColumnConstraints> bindColumnConstraints,
            ValueChangeListener<Bool> enableListener) {

        // Mirrors attachBindings: node setup is undone first, then the listeners and bindings are
        // released.
        uninstall(grid);
        uninstallStyling(grid);
        detachFromSurface(grid);
        uninstallEnableSupport(grid, enableListener);

        // The listeners stop before the children binding is taken down, so none of them looks up a
        // node through the container children while those are being released.
        rowIndexListener.deactivate();
        columnIndexListener.deactivate();
        rowSpanListener.deactivate();
        columnSpanListener.deactivate();
        hGrowListener.deactivate();
        vGrowListener.deactivate();
        hAlignListener.deactivate();
        vAlignListener.deactivate();
        fillHeightListener.deactivate();
        fillWidthListener.deactivate();

        bindRowConstraints.unbind();
        bindColumnConstraints.unbind();
        // The children binding goes last, after everything that depends on the grid's container
        // children has been released.
        bindChildren.unbind(true);
    }

//--------------------------------------------------------------------------------------------------
    private void applyAlignment(Visual visual, GridAlignment alignment) {
        // Grow flags are only ever added here, so a false flag leaves an earlier grow setting in
        // place, while both alignments are overwritten every time.
        if (alignment.isHGrow())
            hGrowVisuals.present(visual);

        hAligns.force(visual, alignment.getHorizontalAlignment());

        if (alignment.isVGrow())
            vGrowVisuals.present(visual);

        vAligns.force(visual, alignment.getVerticalAlignment());
    }

//--------------------------------------------------------------------------------------------------
    private W_ObservableList<Visual> createChildrenList() {
        // The hook refers to the per-visual collections declared after the children field; this
        // works because the lambda only runs on a list change, after construction has finished.
        return W_ObservableList
                .ofParent(this, Visual::propParent)
                .onBeforeChange((list, change, minIndexInclusive, maxIndexExclusive, oldVisual, newVisual) -> {
                    // A replace is handled like a remove: the outgoing visual loses every
                    // placement, span, grow, fill and alignment entry, so a visual that is added
                    // again starts from the listener fallbacks. The row and column constraints are
                    // keyed by index and stay as they are.
                    if (change == ListChange.WILL_REMOVE ||
                            change == ListChange.WILL_REPLACE) {
                        rowIndexes.absent(oldVisual);
                        columnIndexes.absent(oldVisual);
                        rowSpans.absent(oldVisual);
                        columnSpans.absent(oldVisual);
                        hGrowVisuals.absent(oldVisual);
                        vGrowVisuals.absent(oldVisual);
                        fillWidthVisuals.absent(oldVisual);
                        fillHeightVisuals.absent(oldVisual);
                        hAligns.absent(oldVisual);
                        vAligns.absent(oldVisual);
                    }
                });
    }
}
