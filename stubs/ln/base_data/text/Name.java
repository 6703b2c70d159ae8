// Stand-in for the missing module ln.base_data: Name, a single-line name (no line breaks).
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

public final class Name extends StringData<Name> {

	public static final Name NIL = new Name(null);
	public static final StringDataType<Name> TYPE = new StringDataType<>("Name", "Name", Name.class, NIL, Name::new,
			s -> s.indexOf('\n') < 0 && s.indexOf('\r') < 0);

	private Name(String value) {
		super(value);
	}

	public static @NotNull Name valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : TYPE.parse(value.toString(), ln.base_data.locale.DefaultDataFormatContext.DE);
	}

	@Override
	public @NotNull StringDataType<Name> getDataType() {
		return TYPE;
	}
}
