/*
 * Defines the list editor column that shows and edits a LanguageTag per row. The cell value is
 * read through the function given at construction, which maps a row to its language property.
 * Viewing uses a label with the language's native name and flag from LanguageComboBoxModel.
 * Editing uses an item chooser over all UI languages, loaded from the cell when bound and written
 * back when unbound.
 */
package ln.belnovo.control.name;

import java.util.function.Function;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.locale.LanguageTag;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.control.grid.cellnodefactory.KeyCharCapableGridCellContent;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.belnovo.control.grid.listeditor.columns.ListEditorColumn;

import org.jetbrains.annotations.NotNull;

public class LanguageListEditorColumn<E> implements ListEditorColumn<LanguageTag, E> {

    private final UserDefinedDataType<LanguageTag> columnDataType = UserDefinedDataType.valueOf(LanguageTag.TYPE);
    private final UIName columnName;
    private final Function<E, NotNullProperty<LanguageTag>> cellValueFunction;

    /*package*/ LanguageListEditorColumn(UIName name, Function<E, NotNullProperty<LanguageTag>> valueProp) {
        this.columnName = name;
        cellValueFunction = valueProp;
    }

    @Override
    public UIName getColumnName() {
        return columnName;
    }

    @Override
    public UserDefinedDataType<LanguageTag> getColumnDataType() {
        return columnDataType;
    }

    @Override
    public NotNullProperty<LanguageTag> propCellValue(E rowValue) {
        // Nothing is cached: each call asks the function again, so the row decides which property
        // is edited.
        return cellValueFunction.apply(rowValue);
    }

    @Override
    public GridCellContent createCellViewer() {
        return new LanguageCellViewer();
    }

    @Override
    public GridCellContent createCellEditor(@SuppressWarnings("TypeMayBeWeakened") UIComplexGrid grid) {
        // Each call builds a fresh editor with its own chooser model, so editors share no state.
        return new LanguageCellEditor();
    }


    private static class LanguageCellEditor implements KeyCharCapableGridCellContent<NullsafeProperty<LanguageTag>> {

        /**
         * Each editor owns a chooser over all UI languages.
         */
        private final UIItemChooser<LanguageTag> chooser = UIItemChooser.create(new LanguageComboBoxModel());

        @Override
        public UINode doGetCellContentNode() {
            return chooser;
        }

        @Override
        public void bindContent(@NotNull NullsafeProperty<LanguageTag> contentProperty) {
            // Copies the current value into the chooser rather than binding it, so chooser changes
            // stay local until unbindContent.
            chooser.propChosenValue().set(contentProperty.getValueAsObject());
        }

        @Override
        public void unbindContent(@NotNull NullsafeProperty<LanguageTag> contentProperty, Bool rowHasFocus) {
            // The choice is written back only while the row has focus; otherwise the edit is
            // dropped and the cell keeps its old value.
            if (rowHasFocus.isTrue()) {
                contentProperty.set(chooser.propChosenValue().getValueAsObject());
            }
        }

        @Override
        public boolean handleCharacter(char character) {
            // A space opens the chooser's list and is reported as handled; any other key is left
            // to the grid.
            if (character == ' ') {
                chooser.show();
                return true;
            }
            return false;
        }
    }

    private static class LanguageCellViewer implements GridCellContent<NullsafeProperty<LanguageTag>> {

        private final UILabel label = UILabel.create();

        @Override
        public UINode doGetCellContentNode() {
            return label;
        }

        @Override
        public void bindContent(@NotNull NullsafeProperty<LanguageTag> contentProperty) {
            LanguageTag value = contentProperty.getValueAsObject();
            // Both lookups throw IllegalArgumentException for a tag they do not list, so binding
            // such a value fails.
            label.propText().set(LanguageComboBoxModel.getTextConstant(value));
            label.propGraphic().set(LanguageComboBoxModel.createLanguageImage(value));
        }

        /**
         * Nothing is written back, since the label only displays the value.
         */
        @Override
        public void unbindContent(@NotNull NullsafeProperty<LanguageTag> contentProperty, Bool rowHasFocus) {

        }
    }

}
