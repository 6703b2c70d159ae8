/*
 * Edits a localized text as a list of language/text rows. The given UIText is split into one
 * editable entry per language and shown in a list editor with a language column and a value
 * column. The rows are read back into a single UIText, skipping NIL values.
 */
package ln.belnovo.control.name;

import com.lucanet.base.collection.map.RMap;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UIUnicodeBuilder;
import ln.base_data.locale.LanguageTag;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.belnovo.control.grid.listeditor.DefaultListEditorModel;
import ln.belnovo.control.grid.listeditor.columns.InputFieldListEditorColumn;

public class UITextEditor extends AbstractUIUnicodeControl<Text, UIText> {

	@SuppressWarnings("unchecked")
	public UITextEditor(Identifier identifier) {
		// Starts with no rows, since createTextList adds nothing for UIText.NIL.
		this(identifier, UIText.NIL);
	}

	public UITextEditor(Identifier identifier, UIText data) {
		super(identifier, UIText.TYPE, createEditorModel(data));
	}

	@Override
	protected UIText convertToUIUnicodeData(R_ObservableList<LocalizedTextEntry<Text>> unicodeData) {
		// The first non-NIL entry creates the builder and later ones are appended to it, so rows
		// with NIL text are dropped. If the list is empty or no row has text, the result is
		// UIText.NIL. Example: rows de→NIL and en→x give a UIText holding only en→x.
		UIUnicodeBuilder.TextPart builder = null;
		for(LocalizedTextEntry<Text> entry : unicodeData) {
			if(entry.getText().get().isNIL()) {
				continue;
			}
			if(builder == null) {
				builder = UIText.text(entry.getTag().get(), entry.getText().get().stringValue());
			} else {
				builder.text(entry.getTag().get(), entry.getText().get().stringValue());
			}
		}
		return builder == null ? UIText.NIL : (UIText) builder.build();
	}

	@SuppressWarnings("unchecked")
	private static DefaultListEditorModel<LocalizedTextEntry<Text>> createEditorModel(UIText data) {
		var list = createTextList(data);
		DefaultListEditorModel<LocalizedTextEntry<Text>> model = new DefaultListEditorModel<>(list,
					value -> new LocalizedTextEntry<>((LanguageTag) value, Text.NIL),
					o -> list.noneMatch(entry -> entry.getTag().get().equals(o)),
					new LanguageListEditorColumn<>(UIName.DE("Sprache"), entry -> entry.getTag()),
					new InputFieldListEditorColumn<>(UIName.DE("Wert"), Text.TYPE, entry -> entry.getText()));
		return model;
	}

	private static W_ObservableList<LocalizedTextEntry<Text>> createTextList(UIText data) {
		W_ObservableList<LocalizedTextEntry<Text>> list = W_ObservableList.of();
		if(!data.isNIL()) {
			for(RMap.Entry<LanguageTag, Text> entry : data.getLocalizedTexts()) {
				list.inject(new LocalizedTextEntry<>(entry.key(), entry.value()));
			}
		}
		return list;
	}

}
