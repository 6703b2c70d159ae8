// Stand-in for the missing module ln.base_data: Bool, a three-state boolean value (TRUE, FALSE, NIL).
package ln.base_data.other;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.util.Locale;
import java.util.Set;

public final class Bool extends ValueData<Bool, Boolean> {

	public static final Bool NIL = new Bool(null);
	public static final Bool TRUE = new Bool(true);
	public static final Bool FALSE = new Bool(false);

	private static final Set<String> TRUE_WORDS = Set.of("ja", "yes", "true", "wahr", "1", "oui", "si", "sí", "tak", "да", "是");
	private static final Set<String> FALSE_WORDS = Set.of("nein", "no", "false", "falsch", "0", "non", "nie", "нет", "否", "nee");

	public static final DataType<Bool> TYPE = new DataType<>("Bool", "Wahrheitswert", Bool.class) {
		@Override
		public @NotNull Bool NIL() {
			return NIL;
		}

		@Override
		protected @NotNull Bool parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			String word = text.toLowerCase(Locale.ROOT);
			if (TRUE_WORDS.contains(word)) {
				return TRUE;
			}
			if (FALSE_WORDS.contains(word)) {
				return FALSE;
			}
			throw new InvalidDataException("Not a truth value: '" + text + "'");
		}

		@Override
		protected @NotNull String formatValue(@NotNull Bool value, @NotNull DataFormatContext context) {
			boolean german = "de".equals(context.getLocale().getLanguage());
			return value.isTrue() ? (german ? "Ja" : "Yes") : (german ? "Nein" : "No");
		}
	};

	private Bool(Boolean value) {
		super(value);
	}

	public static @NotNull Bool valueOf(boolean value) {
		return value ? TRUE : FALSE;
	}

	/** null gives NIL. */
	public static @NotNull Bool valueOf(Boolean value) {
		return value == null ? NIL : valueOf(value.booleanValue());
	}

	public boolean isTrue() {
		return Boolean.TRUE.equals(value);
	}

	public boolean isFalse() {
		return Boolean.FALSE.equals(value);
	}

	/** False for NIL. */
	public boolean booleanValue() {
		return isTrue();
	}

	/** TRUE <-> FALSE, NIL stays NIL. */
	public @NotNull Bool not() {
		return value == null ? NIL : valueOf(!value);
	}

	/** Three-valued: FALSE if either is FALSE, else NIL if either is NIL, else TRUE. */
	public @NotNull Bool and(@NotNull Bool other) {
		if (isFalse() || other.isFalse()) {
			return FALSE;
		}
		return isNIL() || other.isNIL() ? NIL : TRUE;
	}

	@Override
	public @NotNull DataType<Bool> getDataType() {
		return TYPE;
	}
}
