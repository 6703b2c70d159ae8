/*
 * Edits a UIName as rows of language and name, on top of AbstractUIUnicodeControl.
 */
package ln.belnovo.control.name;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.function.Predicate;

import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIUnicodeBuilder;
import ln.base_data.locale.LanguageTag;
import ln.base_data.text.Identifier;
import ln.base_data.text.Name;
import ln.belnovo.control.grid.listeditor.DefaultListEditorModel;
import ln.belnovo.control.grid.listeditor.columns.InputFieldListEditorColumn;

public class UINameEditor extends AbstractUIUnicodeControl<Name, UIName> {

    public UINameEditor(Identifier id) {
        this(id, UIName.NIL);
    }

    public UINameEditor(Identifier id, UIName initialValue) {
        super(id, UIName.TYPE, createModel(initialValue));
    }

    @Override
    protected UIName convertToUIUnicodeData(R_ObservableList<LocalizedTextEntry<Name>> fromModel) {
        // Rows with a NIL name are skipped; the first remaining row starts the builder and later
        // rows add to it. Example: rows (de_DE, NIL) and (en_US, Home) give a name with only the
        // English text, and having no non-NIL row gives UIName.NIL.
        UIUnicodeBuilder.TextPart builder = null;
        for (LocalizedTextEntry<Name> localized : fromModel) {
            if (localized.getText().get().isNIL()) {
                continue;
            }

            if (builder == null) {
                builder = UIName.name(localized.getTag().get(), localized.getText().get().stringValue());
            } else {
                builder.text(localized.getTag().get(), localized.getText().get().stringValue());
            }
        }
        return builder == null ? UIName.NIL : builder.build();
    }

    private static DefaultListEditorModel<LocalizedTextEntry<Name>> createModel(UIName initialValue) {
        W_ObservableList<LocalizedTextEntry<Name>> editorList = toEditorList(initialValue);

        // The row factory starts a new row with a NIL name. The predicate admits a tag only when
        // no current row has it, so a language cannot be added twice.
        return new DefaultListEditorModel<>(editorList,
                tag -> new LocalizedTextEntry<>((LanguageTag) tag, Name.NIL),
                (Predicate<Data>) tag -> editorList.noneMatch(entry -> entry.getTag().get().equals(tag)),
                new LanguageListEditorColumn<>(UIName.DE("Sprache"), LocalizedTextEntry::getTag),
                new InputFieldListEditorColumn<>(UIName.DE("Wert"), Name.TYPE, LocalizedTextEntry::getText));
    }

}
