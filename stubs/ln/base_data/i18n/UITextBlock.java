// Stand-in for the missing module ln.base_data: UITextBlock, a multi-line UI text held in several languages.
package ln.base_data.i18n;

import ln.base_data.locale.LanguageTag;
import ln.base_data.text.TextBlock;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class UITextBlock extends AbstractUIUnicodeData<UITextBlock, TextBlock> {

	public static final UIUnicodeType<UITextBlock> TYPE = new UIUnicodeType<>("UITextBlock", "UI-Textblock", UITextBlock.class, UITextBlock::new);
	public static final UITextBlock NIL = TYPE.NIL();

	private UITextBlock(Map<LanguageTag, String> texts, Map<String, Object> params) {
		super(texts, params);
	}

	/** A German text. */
	public static @NotNull UITextBlock DE(@NotNull String text) {
		return TYPE.of(LanguageTag.de_DE, text);
	}

	/** A text valid in every language. */
	public static @NotNull UITextBlock GLOBAL(@NotNull String text) {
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
	protected @NotNull TextBlock unicodeOf(@NotNull String text) {
		return TextBlock.valueOf(text);
	}

	@Override
	public @NotNull UIUnicodeType<UITextBlock> getDataType() {
		return TYPE;
	}
}
