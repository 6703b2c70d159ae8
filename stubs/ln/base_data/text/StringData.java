// Stand-in for the missing module ln.base_data: StringData, base of the stand-in string value types (empty string = NIL), usable as CharSequence.
package ln.base_data.text;

import ln.base_data.Data;
import ln.base_data.ValueData;
import org.jetbrains.annotations.NotNull;

public abstract class StringData<T extends Data> extends ValueData<T, String> implements UnicodeData<T>, Comparable<T>,
		CharSequence {

	protected StringData(String value) {
		super(value == null || value.isEmpty() ? null : value);
	}

	@Override
	public @NotNull String stringValue() {
		return value == null ? "" : value;
	}

	@Override
	public int compareTo(@NotNull T o) {
		return stringValue().compareTo(((StringData<?>) o).stringValue());
	}

	@Override
	public int length() {
		return stringValue().length();
	}

	@Override
	public char charAt(int index) {
		return stringValue().charAt(index);
	}

	@Override
	public @NotNull CharSequence subSequence(int start, int end) {
		return stringValue().subSequence(start, end);
	}

	@Override
	public @NotNull String toString() {
		return stringValue();
	}
}
