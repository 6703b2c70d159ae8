// Stand-in for the missing module ln.base_data: Binary, a block of bytes.
package ln.base_data.other;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;

public final class Binary implements Data<Binary> {

	public static final Binary NIL = new Binary(null);

	/** Text form: Base64. Formatted for display: the size, e.g. "1.024 Bytes". */
	public static final DataType<Binary> TYPE = new DataType<>("Binary", "Binärdaten", Binary.class) {
		@Override
		public @NotNull Binary NIL() {
			return NIL;
		}

		@Override
		protected @NotNull Binary parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			try {
				return valueOf(Base64.getDecoder().decode(text));
			} catch (IllegalArgumentException e) {
				throw new InvalidDataException("Not Base64: '" + text + "'");
			}
		}

		@Override
		protected @NotNull String formatValue(@NotNull Binary value, @NotNull DataFormatContext context) {
			return context.formatNumber(BigDecimal.valueOf(value.bytes.length), 0, 0) + " Bytes";
		}
	};

	private final byte[] bytes;

	private Binary(byte[] bytes) {
		this.bytes = bytes;
	}

	/** A copy of the bytes; an empty array gives NIL. */
	public static @NotNull Binary valueOf(byte @NotNull [] bytes) {
		return bytes.length == 0 ? NIL : new Binary(bytes.clone());
	}

	public byte @NotNull [] getBytes() {
		return bytes == null ? new byte[0] : bytes.clone();
	}

	@Override
	public boolean isNIL() {
		return bytes == null;
	}

	@Override
	public @NotNull DataType<Binary> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Binary b && Arrays.equals(b.bytes, bytes);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(bytes);
	}

	@Override
	public String toString() {
		return isNIL() ? "Binary.NIL" : "Binary[" + bytes.length + " bytes]";
	}
}
