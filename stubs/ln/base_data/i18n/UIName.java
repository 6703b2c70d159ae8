// Stand-in for the missing module ln.base_data: UIName, a UI name held in several languages.
package ln.base_data.i18n;

import ln.base_data.locale.LanguageTag;
import ln.base_data.text.Name;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class UIName extends AbstractUIUnicodeData<UIName, Name> {

	public static final UIUnicodeType<UIName> TYPE = new UIUnicodeType<>("UIName", "UI-Name", UIName.class, UIName::new);
	public static final UIName NIL = TYPE.NIL();

	private UIName(Map<LanguageTag, String> texts, Map<String, Object> params) {
		super(texts, params);
	}

	/** A German text. */
	public static @NotNull UIName DE(@NotNull String text) {
		return TYPE.of(LanguageTag.de_DE, text);
	}

	/** A text valid in every language. */
	public static @NotNull UIName GLOBAL(@NotNull String text) {
		return TYPE.of(LanguageTag.NIL, text);
	}

	public static @NotNull UIUnicodeBuilder.TextPart name(@NotNull LanguageTag language, @NotNull String text) {
		return TYPE.builder(language, text);
	}

	public static @NotNull UIUnicodeBuilder.TextPart nameDE(@NotNull String text) {
		return TYPE.builder(LanguageTag.de_DE, text);
	}

	public static @NotNull UIUnicodeBuilder.TextPart nameGlobal(@NotNull String text) {
		return TYPE.builder(LanguageTag.NIL, text);
	}

	/** The global (language-neutral) name, NIL when there is none. */
	public @NotNull Name getGlobalName() {
		return Name.valueOf(getTexts().get(LanguageTag.NIL));
	}

	@Override
	protected @NotNull Name unicodeOf(@NotNull String text) {
		return Name.valueOf(text);
	}

	@Override
	public @NotNull UIUnicodeType<UIName> getDataType() {
		return TYPE;
	}
}
