// Stand-in for the missing module ln.base_data: UIUnicodeBuilder, builds a UIText/UIName/UITextBlock from language texts and parameters.
package ln.base_data.i18n;

import ln.base_data.locale.LanguageTag;
import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public final class UIUnicodeBuilder {

	private UIUnicodeBuilder() {
	}

	public static final class TextPart {

		private final BiFunction<Map<LanguageTag, String>, Map<String, Object>, ? extends UIUnicodeData<?, ?>> factory;
		private final Map<LanguageTag, String> texts = new LinkedHashMap<>();
		private final Map<String, Object> params = new LinkedHashMap<>();

		TextPart(@NotNull BiFunction<Map<LanguageTag, String>, Map<String, Object>, ? extends UIUnicodeData<?, ?>> factory) {
			this.factory = factory;
		}

		public @NotNull TextPart text(@NotNull LanguageTag language, @NotNull String text) {
			texts.put(language, text);
			return this;
		}

		public @NotNull TextPart textDE(@NotNull String text) {
			return text(LanguageTag.de_DE, text);
		}

		/** Fills the placeholder (e.g. "%1") with the value, formatted for the context when the text is formatted. */
		public @NotNull TextPart param(@NotNull String placeholder, Object value) {
			params.put(placeholder, value);
			return this;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public <T extends UIUnicodeData> T build() {
			return (T) factory.apply(texts, params);
		}
	}
}
