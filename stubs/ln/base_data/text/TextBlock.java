// Stand-in for the missing module ln.base_data: TextBlock, a multi-line text value.
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class TextBlock extends StringData<TextBlock> {

	public static final TextBlock NIL = new TextBlock(null);
	public static final StringDataType<TextBlock> TYPE = new StringDataType<>("TextBlock", "Textblock", TextBlock.class,
			NIL, TextBlock::new, s -> true);

	private TextBlock(String value) {
		super(value);
	}

	public static @NotNull TextBlock valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : new TextBlock(value.toString());
	}

	/** One line per text. */
	public static @NotNull TextBlock valueOf(@NotNull Text @NotNull [] lines) {
		return valueOf(Arrays.stream(lines).map(Text::stringValue).collect(Collectors.joining("\n")));
	}

	@Override
	public @NotNull StringDataType<TextBlock> getDataType() {
		return TYPE;
	}
}
