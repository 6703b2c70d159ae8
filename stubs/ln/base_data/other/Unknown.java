// Stand-in for the missing module ln.base_data: Unknown, the type of a value whose type is not known yet (only NIL).
package ln.base_data.other;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

public final class Unknown implements Data<Unknown> {

	public static final Unknown NIL = new Unknown();

	public static final DataType<Unknown> TYPE = new DataType<>("Unknown", "Unbekannt", Unknown.class) {
		@Override
		public @NotNull Unknown NIL() {
			return NIL;
		}

		@Override
		protected @NotNull Unknown parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			throw new InvalidDataException("The unknown type has no values: '" + text + "'");
		}

		@Override
		protected @NotNull String formatValue(@NotNull Unknown value, @NotNull DataFormatContext context) {
			return "";
		}
	};

	private Unknown() {
	}

	@Override
	public boolean isNIL() {
		return true;
	}

	@Override
	public @NotNull DataType<Unknown> getDataType() {
		return TYPE;
	}

	@Override
	public String toString() {
		return "Unknown.NIL";
	}
}
