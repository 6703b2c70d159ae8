// Stand-in for the missing module ln.base_data: Text, a single-line text value.
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

public final class Text extends StringData<Text> {

	public static final Text NIL = new Text(null);
	public static final StringDataType<Text> TYPE = new StringDataType<>("Text", "Text", Text.class, NIL, Text::new,
			s -> true);

	private Text(String value) {
		super(value);
	}

	public static @NotNull Text valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : new Text(value.toString());
	}

	public @NotNull Text concat(@NotNull String suffix) {
		return valueOf(stringValue() + suffix);
	}

	@Override
	public @NotNull StringDataType<Text> getDataType() {
		return TYPE;
	}
}
