// Stand-in for the missing module ln.base_data: VarChar, a text of any length (e.g. an exception message).
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

public final class VarChar extends StringData<VarChar> {

	public static final VarChar NIL = new VarChar(null);
	public static final StringDataType<VarChar> TYPE = new StringDataType<>("VarChar", "Zeichenkette", VarChar.class, NIL,
			VarChar::new, s -> true);

	private VarChar(String value) {
		super(value);
	}

	public static @NotNull VarChar valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : new VarChar(value.toString());
	}

	@Override
	public @NotNull StringDataType<VarChar> getDataType() {
		return TYPE;
	}
}
