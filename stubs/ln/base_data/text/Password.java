// Stand-in for the missing module ln.base_data: Password, a secret text that does not show itself in toString.
package ln.base_data.text;

import ln.base_data.DataType;
import org.jetbrains.annotations.NotNull;

public final class Password extends StringData<Password> {

	public static final Password NIL = new Password(null);
	public static final StringDataType<Password> TYPE = new StringDataType<>("Password", "Passwort", Password.class, NIL,
			Password::new, s -> true);

	private Password(String value) {
		super(value);
	}

	public static @NotNull Password valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : new Password(value.toString());
	}

	@Override
	public @NotNull DataType<Password> getDataType() {
		return TYPE;
	}

	@Override
	public String toString() {
		return isNIL() ? "Password.NIL" : "Password[***]";
	}
}
