// Stand-in for the missing module ln.base_data: CharBuffer, a growable character buffer.
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

public final class CharBuffer implements CharSequence {

	private final StringBuilder chars = new StringBuilder();

	public static @NotNull CharBuffer wrap(char @NotNull [] array) {
		CharBuffer buffer = new CharBuffer();
		buffer.chars.append(array);
		return buffer;
	}

	public @NotNull CharBuffer append(@NotNull CharSequence text) {
		chars.append(text);
		return this;
	}

	@Override
	public int length() {
		return chars.length();
	}

	@Override
	public char charAt(int index) {
		return chars.charAt(index);
	}

	@Override
	public @NotNull CharSequence subSequence(int start, int end) {
		return chars.subSequence(start, end);
	}

	@Override
	public @NotNull String toString() {
		return chars.toString();
	}
}
