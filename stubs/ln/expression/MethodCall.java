// Stand-in for the missing module ln.expression: a call of a method of the expression world, with its arguments (variables).
package ln.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

/** Made by {@link ExpressionWorld#methodCallBuilder(String)}. */
public final class MethodCall {

	private final MethodSignature method;
	private final List<Identifier> arguments;

	private MethodCall(@NotNull final MethodSignature method, @NotNull final List<Identifier> arguments) {
		this.method = method;
		this.arguments = List.copyOf(arguments);
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof MethodCall other && method.equals(other.method) && arguments.equals(other.arguments);
	}

	@Override
	public int hashCode() {
		return Objects.hash(method, arguments);
	}

	@Override
	public String toString() {
		final StringBuilder text = new StringBuilder(method.name()).append('(');
		for (int i = 0; i < arguments.size(); i++) {
			text.append(i == 0 ? "$" : ", $").append(arguments.get(i));
		}
		return text.append(')').toString();
	}

	/** Collects the arguments, one per parameter of the method. */
	public static final class Builder {

		private final MethodSignature method;
		private final List<Identifier> arguments = new ArrayList<>();

		Builder(@NotNull final MethodSignature method) {
			this.method = method;
		}

		/** The next argument is the value of the variable. */
		@NotNull
		public Builder varArgValue(@NotNull final Identifier variable) {
			if (arguments.size() == method.parameterTypes().size()) {
				throw new IllegalStateException("too many arguments for " + method);
			}
			arguments.add(Objects.requireNonNull(variable, "variable"));
			return this;
		}

		@NotNull
		public MethodCall build() {
			if (arguments.size() != method.parameterTypes().size()) {
				throw new IllegalStateException(arguments.size() + " arguments given for " + method);
			}
			return new MethodCall(method, arguments);
		}
	}
}
