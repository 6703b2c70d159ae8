/*
 * An abstract base for inspector tables that list what one styleable UI node carries. The
 * constructor builds a SimpleTableReport over an observable row list and adds it, with a fallback
 * label, to an OrderPane. Subclasses supply the columns, fill the rows from a node and clear their
 * own state. refresh empties the rows and the selection, has the subclass repopulate, then shows
 * either the table or the label. The nested Row types each pair the node with one property, state,
 * tag or action and expose bindable values for the columns.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.event.Action;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;
import ln.belnovo.control.Label;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.SimpleTableReport;
import ln.belnovo.pane.OrderPane;

abstract class Report<P, T extends Report.Row<P>> {

    private final W_ObservableList<T> rows = W_ObservableList.of();
    private final WList<Column>         columns = WList.of();
    private final String name;
    private final OrderPane pane;
    private final Label noValueLabel;
    private SimpleTableReport<T> table;

    Report(String name, OrderPane pane, UIText text) {

        this.pane = pane;
        this.name = name;
        // The label identifier is built from the report name, so a name of "Tags" gives
        // "NoValueTags".
        noValueLabel = new Label(Identifier.valueOf("NoValue" + name));
        noValueLabel.propText().set(text);
        // initTable must run first because it calls createColumns and creates the table. Both
        // abstract hooks run inside this constructor, before any subclass field initializers or
        // constructor body, so implementations cannot rely on subclass fields.
        initTable();
        initColumns();

    }


    void refresh(StyleableUINode node) {
        rows.clear();
        // Selected values are cleared so that a selection made for the previously shown node does
        // not carry over to the new rows.
        table.propCellSelectionModel().get().propSelectedValues().clear();
        populateRows(node);
        // Exactly one of the table and the label is visible. For example, a node that yields zero
        // rows shows only the label.
        table.propVisible().set(!rows.isEmpty());
        noValueLabel.propVisible().set(rows.isEmpty());
    }

    /** Detaches the report from the node it shows and empties it. */
    void dispose() {
        // The subclass state is released before the shared rows are emptied.
        clearState();
        rows.clear();
    }

    public W_ObservableList<T> getRows() {
        return rows;
    }

    abstract void populateRows(StyleableUINode node);

    abstract RList<Column>  createColumns();

    abstract void initColumns();

    abstract void clearState();

    private void initTable() {
        // The subclass columns are copied into the shared WList, which the table then reads.
        columns.injectAll(createColumns());
        table = new SimpleTableReport<>(Identifier.valueOf(name),
                columns,
                rows,
                row -> row.getName().get());
        // The label is added before the table, so it comes first in the pane's order.
        pane.add(noValueLabel);
        pane.add(table);
    }

    SimpleTableReport<T> getTable() {
        return table;
    }

    /**
     * The row name is held in a property, so a bound name cell can follow later changes to it.
     */
    public static class Row<P> {

        private final P object;
        private final StyleableUINode                 node;
        private final NotNullProperty<Identifier> name;

        public Row(StyleableUINode node, P object, Identifier identifier) {
            this.node = node;
            this.object = object;
            this.name = new SimpleNotNullProperty<>(identifier);
        }

        StyleableUINode node() {
            return node;
        }

        public P getObject() {
            return object;
        }

        public NotNullProperty<Identifier> getName() {
            return name;
        }
    }

    /**
     * The initial value and the node's current value are formatted with the DE format context. The
     * user value starts as NIL.
     */
    static class PropertyRow extends Row<Property> {

        private final Property property;
        private final NotNullProperty<Text> initialValue;
        private final NotNullProperty<Text> displayValue;
        private final NotNullProperty<Text> userValue;
        private final NotNullProperty<Text> identifierText;
        private final NotNullProperty<Text> globalName;

        PropertyRow(StyleableUINode node, Property property) {
            // The property's UI name is converted to an Identifier through Identifier.TYPE to
            // serve as the row name.
            super(node, property, (Identifier)Identifier.TYPE.convert(property.getUIName()));
            initialValue = new SimpleNotNullProperty<>(Text.valueOf(property.getInitialValue().format(DefaultDataFormatContext.DE)));
            this.property = property;
            // node() can be used here because the super constructor has already stored the node.
            displayValue = new SimpleNotNullProperty<>(Text.valueOf(node().getPropertyValue(property).format(DefaultDataFormatContext.DE)));
            userValue = new SimpleNotNullProperty<>(Text.NIL);
            identifierText = new SimpleNotNullProperty<>(Text.valueOf(property.getIdentifier()));
            globalName = new SimpleNotNullProperty<>(Text.valueOf(property.getUIName().getGlobalName().stringValue()));
        }

        NotNullProperty<Text> getDisplayValue() {
            return displayValue;
        }

        /**
         * The display value is updated only while the node's element type still declares a
         * property with the same identifier. Otherwise it keeps its last text, and a repeated
         * match just writes the same value again.
         */
        void refreshDisplayValue() {
            node().getElementType().getProperties().forEach(p -> {
                if (p.getIdentifier().equals(property.getIdentifier())) {
                    displayValue.set(Text.valueOf(node().getPropertyValue(property).format(DefaultDataFormatContext.DE)));
                }
            });
        }

        NotNullProperty<Text> getInitialValue() {
            return initialValue;
        }

        NotNullProperty<Text> getUserValue() {
            return userValue;
        }

        void setUserValue(Text text){
            userValue.set(text);
        }

        void resetUserValue(){
            userValue.set(Text.NIL);
        }

        NotNullProperty<Text> getIdentifierText() {
            return identifierText;
        }

        NotNullProperty<Text> getGlobalName() {
            return globalName;
        }
    }

    /**
     * A state row carries only the node, the state and the state's identifier as its name.
     */
    static class StateRow extends Row<State> {


        StateRow(StyleableUINode node, State state) {
            super(node, state, state.getIdentifier());
        }


    }

    /**
     * A tag row is named by the tag's identifier and holds no other values.
     */
    static class TagRow extends Row<Tag> {

        TagRow(StyleableUINode node, Tag tag) {
            super(node, tag, tag.getIdentifier());
        }


    }

    static class ActionRow extends Row<Action> {

        private final NotNullProperty<UIText> description;
        private final NullsafeProperty<Bool> enabled;

        ActionRow(StyleableUINode node, Action action) {
            super(node, action, action.getActionIdentifier().getIdentifier());
            description = new SimpleNotNullProperty<>(action.getActionIdentifier().getDescription());
            // The enabled flag is a snapshot taken at construction, and the description is never
            // refreshed.
            enabled = new SimpleNotNullProperty<>(Bool.valueOf(action.isEnabled()));
        }

        NotNullProperty<UIText>     getDescription() {
            return description;
        }

        NullsafeProperty<Bool> getEnabled() {
            return enabled;
        }

        /**
         * refreshEnabled re-reads the action so the enabled cell can follow changes made after the
         * row was built.
         */
        void refreshEnabled() {
            enabled.set(Bool.valueOf(getObject().isEnabled()));
        }
    }
}
