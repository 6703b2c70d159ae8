// Stand-in for the missing module ln.base_data: NumberParserResult, the parts of a number read in a format context.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class NumberParserResult {

	private final String sign;
	private final String integerPart;
	private final String fractionalPart;
	private final String exponentPart;

	public NumberParserResult(@NotNull String sign, @NotNull String integerPart, @NotNull String fractionalPart,
			@NotNull String exponentPart) {
		this.sign = sign;
		this.integerPart = integerPart;
		this.fractionalPart = fractionalPart;
		this.exponentPart = exponentPart;
	}

	/** "-", "+" or "". */
	public @NotNull String getSign() {
		return sign;
	}

	/** The integer digits without grouping separators. */
	public @NotNull String getIntegerPart() {
		return integerPart;
	}

	public @NotNull String getFractionalPart() {
		return fractionalPart;
	}

	/** The exponent digits with their sign, "" when none. */
	public @NotNull String getExponentPart() {
		return exponentPart;
	}

	public @NotNull BigDecimal toBigDecimal() {
		String digits = (integerPart.isEmpty() ? "0" : integerPart) + (fractionalPart.isEmpty() ? "" : "." + fractionalPart);
		BigDecimal value = new BigDecimal(sign + digits);
		return exponentPart.isEmpty() ? value : value.scaleByPowerOfTen(Integer.parseInt(exponentPart));
	}
}
