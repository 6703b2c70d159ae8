// Stand-in for the missing module ln.base_data: DefaultDataFormatContext, a language with its dictionary and date format.
package ln.base_data.locale;

import ln.base_data.locale.format.Format;
import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.Objects;

public final class DefaultDataFormatContext implements DataFormatContext {

	/** German: 1.234,5 / 31.12.2024 / 13:45. */
	public static final DataFormatContext DE = of(LanguageTag.de_DE, Map.of(), new Format("dd.MM.yyyy"));

	private final LanguageTag language;
	private final Map<String, String> dictionary;
	private final Format dateFormat;

	private DefaultDataFormatContext(LanguageTag language, Map<String, String> dictionary, Format dateFormat) {
		this.language = language;
		this.dictionary = dictionary;
		this.dateFormat = dateFormat;
	}

	public static @NotNull DataFormatContext of(@NotNull LanguageTag language, @NotNull Map<String, String> dictionary,
			@NotNull Format dateFormat) {
		return new DefaultDataFormatContext(language, Map.copyOf(dictionary), dateFormat);
	}

	/** The translations of German UI texts into the language; the stand-in ships none, so it is empty. */
	public static @NotNull Map<String, String> loadDictionary(@NotNull LanguageTag language) {
		return Map.of();
	}

	@Override
	public @NotNull LanguageTag getLanguage() {
		return language;
	}

	@Override
	public @NotNull Format getDateFormat() {
		return dateFormat;
	}

	@Override
	public String translate(@NotNull String germanText) {
		return dictionary.get(germanText);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DefaultDataFormatContext c && c.language.equals(language)
				&& c.dictionary.equals(dictionary) && c.dateFormat.equals(dateFormat);
	}

	@Override
	public int hashCode() {
		return Objects.hash(language, dictionary, dateFormat);
	}

	@Override
	public String toString() {
		return "DataFormatContext[" + language + ", " + dateFormat + "]";
	}
}
