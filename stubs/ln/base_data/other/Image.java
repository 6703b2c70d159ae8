// Stand-in for the missing module ln.base_data: Image, image data made from a symbol at a size (no pixels in the stand-in).
package ln.base_data.other;

import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.ValueData;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

public final class Image extends ValueData<Image, String> {

	public static final int DEFAULT_SIZE = 16;
	public static final Image NIL = new Image(null, null, 0);

	public static final DataType<Image> TYPE = new DataType<>("Image", "Bild", Image.class) {
		@Override
		public @NotNull Image NIL() {
			return NIL;
		}

		/** "SYMBOL" or "SYMBOL@size". */
		@Override
		protected @NotNull Image parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			String[] parts = text.split("@");
			try {
				return parts.length == 1 ? valueOf(Symbol.valueOf(parts[0]))
						: valueOf(Symbol.valueOf(parts[0]), Integer.parseInt(parts[1]));
			} catch (NumberFormatException e) {
				throw new InvalidDataException("Not an image: '" + text + "'");
			}
		}

		@Override
		protected @NotNull String formatValue(@NotNull Image value, @NotNull DataFormatContext context) {
			return value.value;
		}
	};

	private final Symbol symbol;
	private final int size;

	private Image(String key, Symbol symbol, int size) {
		super(key);
		this.symbol = symbol;
		this.size = size;
	}

	public static @NotNull Image valueOf(@NotNull Symbol symbol) {
		return valueOf(symbol, DEFAULT_SIZE);
	}

	public static @NotNull Image valueOf(@NotNull Symbol symbol, int size) {
		return symbol.isNIL() ? NIL : new Image(symbol.stringValue() + "@" + size, symbol, size);
	}

	public @NotNull Symbol getSymbol() {
		return symbol == null ? Symbol.NIL : symbol;
	}

	public int getSize() {
		return size;
	}

	@Override
	public @NotNull DataType<Image> getDataType() {
		return TYPE;
	}
}
