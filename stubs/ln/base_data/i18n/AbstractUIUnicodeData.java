// Stand-in for the missing module ln.base_data: AbstractUIUnicodeData, the language texts and parameters behind UIText, UIName and UITextBlock.
package ln.base_data.i18n;

import com.lucanet.base.collection.map.RMap;
import com.lucanet.base.collection.map.WMap;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_data.locale.LanguageTag;
import ln.base_data.text.Text;
import ln.base_data.locale.DisplayDataFormatContextManager;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * Texts by language (LanguageTag.NIL = global, valid for every language) and named parameters ("%1" -> value).
 * For a context the text of its language is taken, else the dictionary's translation of the German text, else the
 * global, the German or the first text; then the parameters are formatted for the context and filled in.
 */
public abstract class AbstractUIUnicodeData<T extends AbstractUIUnicodeData<T, DT>, DT> implements UIUnicodeData<T, DT> {

	private final Map<LanguageTag, String> texts;
	private final Map<String, Object> params;

	protected AbstractUIUnicodeData(@NotNull Map<LanguageTag, String> texts, @NotNull Map<String, Object> params) {
		this.texts = Collections.unmodifiableMap(new LinkedHashMap<>(texts));
		this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
	}

	@Override
	public boolean isNIL() {
		return texts.isEmpty();
	}

	/** The raw texts by language, without parameters filled in. */
	public @NotNull Map<LanguageTag, String> getTexts() {
		return texts;
	}

	public @NotNull Map<String, Object> getParams() {
		return params;
	}

	/** The unicode value of a text. */
	protected abstract @NotNull DT unicodeOf(@NotNull String text);

	@Override
	public @NotNull DT translate(@NotNull DataFormatContext context) {
		return unicodeOf(resolve(context));
	}

	@Override
	public @NotNull RMap<LanguageTag, DT> getLocalizedTexts() {
		WMap<LanguageTag, DT> map = WMap.of();
		DataFormatContext context = DisplayDataFormatContextManager.getDataFormatContext();
		texts.forEach((language, text) -> map.force(language, unicodeOf(fillParams(text, context))));
		return map;
	}

	/** The text (parameters filled in) for the context, "" for NIL. */
	public @NotNull String resolve(@NotNull DataFormatContext context) {
		if (texts.isEmpty()) {
			return "";
		}
		LanguageTag language = context.getLanguage();
		String text = texts.get(language);
		if (text == null && texts.containsKey(LanguageTag.de_DE)) {
			text = context.translate(texts.get(LanguageTag.de_DE));
		}
		if (text == null) {
			text = texts.get(LanguageTag.NIL);
		}
		if (text == null) {
			text = texts.get(LanguageTag.de_DE);
		}
		if (text == null) {
			text = texts.values().iterator().next();
		}
		return fillParams(text, context);
	}

	private String fillParams(String text, DataFormatContext context) {
		List<String> keys = new ArrayList<>(params.keySet());
		keys.sort(Comparator.comparingInt(String::length).reversed());
		for (String key : keys) {
			text = text.replace(key, formatParam(params.get(key), context));
		}
		return text;
	}

	private static String formatParam(Object value, DataFormatContext context) {
		if (value == null) {
			return "";
		}
		if (value instanceof Data<?> data) {
			return data.format(context).stringValue();
		}
		if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
			return context.formatNumber(BigDecimal.valueOf(((Number) value).longValue()), 0, 0);
		}
		if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
			return context.formatNumber(new BigDecimal(value.toString()), 0, 15);
		}
		return String.valueOf(value);
	}

	@Override
	public @NotNull Text format(@NotNull DataFormatContext context) {
		return Text.valueOf(resolve(context));
	}

	/** Compares the texts for the context in its language's collation order. */
	public int compareTo(@NotNull T other, @NotNull DataFormatContext context) {
		return Collator.getInstance(context.getLocale()).compare(resolve(context), other.resolve(context));
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && texts.equals(((AbstractUIUnicodeData<?, ?>) o).texts)
				&& params.equals(((AbstractUIUnicodeData<?, ?>) o).params);
	}

	@Override
	public int hashCode() {
		return Objects.hash(getClass().getName(), texts, params);
	}

	@Override
	public String toString() {
		return isNIL() ? getClass().getSimpleName() + ".NIL" : resolve(DefaultDataFormatContext.DE);
	}

	/** The data type of a UI text type: parsing a text gives a global text, formatting gives the context's text. */
	public static final class UIUnicodeType<T extends AbstractUIUnicodeData<T, ?>> extends DataType<T> {

		private final T nil;
		private final BiFunction<Map<LanguageTag, String>, Map<String, Object>, T> factory;

		UIUnicodeType(@NotNull String encoderID, @NotNull String germanName, @NotNull Class<T> valueClass,
				@NotNull BiFunction<Map<LanguageTag, String>, Map<String, Object>, T> factory) {
			super(encoderID, germanName, valueClass);
			this.factory = factory;
			this.nil = factory.apply(Map.of(), Map.of());
		}

		@Override
		public @NotNull T NIL() {
			return nil;
		}

		/** Texts keep their spaces: only an empty text is NIL. */
		@Override
		public @NotNull T parse(@NotNull String text, @NotNull DataFormatContext context) {
			return text.isEmpty() ? nil : parseValue(text, context);
		}

		@Override
		protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			if (text.chars().anyMatch(c -> c == 0)) {
				throw new InvalidDataException("NUL character in text");
			}
			return of(LanguageTag.NIL, text);
		}

		@Override
		protected @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context) {
			return value.resolve(context);
		}

		@NotNull T of(@NotNull LanguageTag language, String text) {
			return text == null || text.isEmpty() ? nil : factory.apply(Map.of(language, text), Map.of());
		}

		@NotNull UIUnicodeBuilder.TextPart builder(@NotNull LanguageTag language, @NotNull String text) {
			return new UIUnicodeBuilder.TextPart(factory::apply).text(language, text);
		}
	}
}
