/*
 * Pairs a language tag with a text value, each held in its own not-null property, so an editor can
 * observe and change either part of one entry.
 */
package ln.belnovo.control.name;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.locale.LanguageTag;
import ln.base_data.text.UnicodeData;

class LocalizedTextEntry<T extends UnicodeData<T>> {

	private final NotNullProperty<LanguageTag> tag;
	private final NotNullProperty<T> text;

	LocalizedTextEntry(LanguageTag tag, T text) {
		this.tag = new SimpleNotNullProperty<>(tag);
		this.text = new SimpleNotNullProperty<>(text);
	}

	NotNullProperty<LanguageTag> getTag() {
		return tag;
	}

	NotNullProperty<T> getText() {
		return text;
	}

}
