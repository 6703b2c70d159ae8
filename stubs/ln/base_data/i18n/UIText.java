// Stand-in for the missing module ln.base_data: UIText, a single-line UI text held in several languages.
package ln.base_data.i18n;

import ln.base_data.locale.LanguageTag;
import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class UIText extends AbstractUIUnicodeData<UIText, Text> {

	public static final UIUnicodeType<UIText> TYPE = new UIUnicodeType<>("UIText", "UI-Text", UIText.class, UIText::new);
	public static final UIText NIL = TYPE.NIL();

	private UIText(Map<LanguageTag, String> texts, Map<String, Object> params) {
		super(texts, params);
	}

	/** A German text. */
	public static @NotNull UIText DE(@NotNull String text) {
		return TYPE.of(LanguageTag.de_DE, text);
	}

	/** A text valid in every language. */
	public static @NotNull UIText GLOBAL(@NotNull String text) {
		return TYPE.of(LanguageTag.NIL, text);
	}

	public static @NotNull UIUnicodeBuilder.TextPart text(@NotNull LanguageTag language, @NotNull String text) {
		return TYPE.builder(language, text);
	}

	public static @NotNull UIUnicodeBuilder.TextPart textDE(@NotNull String text) {
		return TYPE.builder(LanguageTag.de_DE, text);
	}

	public static @NotNull UIUnicodeBuilder.TextPart textGlobal(@NotNull String text) {
		return TYPE.builder(LanguageTag.NIL, text);
	}

	@Override
	protected @NotNull Text unicodeOf(@NotNull String text) {
		return Text.valueOf(text);
	}

	@Override
	public @NotNull UIUnicodeType<UIText> getDataType() {
		return TYPE;
	}
}
