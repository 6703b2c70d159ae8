// Stand-in for the missing module ln.base_data: DataFormatContext, the language and number/date conventions values are formatted and parsed with.
package ln.base_data.locale;

import ln.base_data.InvalidDataException;
import ln.base_data.locale.format.Format;
import ln.base_data.num.NumberParserResult;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface DataFormatContext {

	@NotNull LanguageTag getLanguage();

	@NotNull Format getDateFormat();

	/** Translation of a German UI text into the context's language, or null when the dictionary has none. */
	String translate(@NotNull String germanText);

	default @NotNull Locale getLocale() {
		return getLanguage().isNIL() ? Locale.GERMANY : getLanguage().toLocale();
	}

	default char getDecimalSeparator() {
		return DecimalFormatSymbols.getInstance(getLocale()).getDecimalSeparator();
	}

	default char getGroupingSeparator() {
		return DecimalFormatSymbols.getInstance(getLocale()).getGroupingSeparator();
	}

	/** Splits a number written in this context's notation into its parts; throws InvalidDataException if it is none. */
	default @NotNull NumberParserResult parseNumber(@NotNull String text) {
		String dec = Pattern.quote(String.valueOf(getDecimalSeparator()));
		char g = getGroupingSeparator();
		String grp = (g == '\u00a0' || g == '\u202f') ? "[ \u00a0\u202f]" : Pattern.quote(String.valueOf(g));
		Pattern p = Pattern.compile("([+-]?)(\\d{1,3}(?:" + grp + "\\d{3})+|\\d*)(?:" + dec + "(\\d*))?(?:[eE]([+-]?\\d+))?");
		Matcher m = p.matcher(text.strip());
		if (!m.matches() || (m.group(2).isEmpty() && (m.group(3) == null || m.group(3).isEmpty()))) {
			throw new InvalidDataException("Not a number: '" + text + "'");
		}
		String integer = m.group(2).replaceAll("[^0-9]", "");
		return new NumberParserResult(m.group(1), integer, m.group(3) == null ? "" : m.group(3),
				m.group(4) == null ? "" : m.group(4));
	}

	/** Formats a number with grouping and the given fraction digits in this context's notation. */
	default @NotNull String formatNumber(@NotNull BigDecimal value, int minFractionDigits, int maxFractionDigits) {
		DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(getLocale()));
		format.setMinimumFractionDigits(minFractionDigits);
		format.setMaximumFractionDigits(maxFractionDigits);
		format.setRoundingMode(java.math.RoundingMode.HALF_UP);
		return format.format(value);
	}
}
