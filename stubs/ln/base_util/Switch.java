// Stand-in for the missing module ln.base_util: Switch, a value switch as an expression (first matching case wins).
package ln.base_util;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;
import java.util.Optional;

public final class Switch<T> {

	private final T value;
	private boolean matched;
	private Object result;

	private Switch(T value) {
		this.value = value;
	}

	public static <T> @NotNull Switch<T> create(T value) {
		return new Switch<>(value);
	}

	public @NotNull Case when(T candidate) {
		return new Case(!matched && Objects.equals(value, candidate));
	}

	/** The result of the first matching case, empty when none matched. */
	public @NotNull Optional<Object> evaluate() {
		return matched ? Optional.ofNullable(result) : Optional.empty();
	}

	public final class Case {

		private final boolean matches;

		private Case(boolean matches) {
			this.matches = matches;
		}

		public @NotNull Switch<T> then(Object caseResult) {
			if (matches) {
				matched = true;
				result = caseResult;
			}
			return Switch.this;
		}
	}
}
