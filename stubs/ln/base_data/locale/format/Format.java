// Stand-in for the missing module ln.base_data: Format, a date format pattern (java.time pattern letters).
package ln.base_data.locale.format;

import org.jetbrains.annotations.NotNull;

import java.time.format.DateTimeFormatter;
import java.util.Objects;

public final class Format {

	private final String pattern;

	public Format(@NotNull String pattern) {
		this.pattern = pattern;
	}

	public @NotNull String getPattern() {
		return pattern;
	}

	public @NotNull DateTimeFormatter toFormatter() {
		return DateTimeFormatter.ofPattern(pattern);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Format f && f.pattern.equals(pattern);
	}

	@Override
	public int hashCode() {
		return Objects.hash(pattern);
	}

	@Override
	public String toString() {
		return pattern;
	}
}
