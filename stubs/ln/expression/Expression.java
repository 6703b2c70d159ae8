// Stand-in for the missing module ln.expression: an expression of the style language: a typed constant, or a variable with method calls applied to it.
package ln.expression;

import java.util.List;
import java.util.Objects;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A plain value: it keeps its parts (no evaluation in the stand-in). */
public final class Expression {

	@Nullable
	private final DataType<?> type;
	@Nullable
	private final Data<?> constant;
	@Nullable
	private final Identifier variable;
	private final List<MethodCall> methodCalls;

	private Expression(@Nullable final DataType<?> type, @Nullable final Data<?> constant,
	                   @Nullable final Identifier variable, @NotNull final List<MethodCall> methodCalls) {
		this.type = type;
		this.constant = constant;
		this.variable = variable;
		this.methodCalls = methodCalls;
	}

	@NotNull
	public static <T extends Data<?>> Expression createConstExpression(@NotNull final DataType<T> type, @NotNull final T value) {
		return new Expression(Objects.requireNonNull(type, "type"), Objects.requireNonNull(value, "value"), null, List.of());
	}

	/** The variable's value, each method call applied in turn to the result of the one before. */
	@NotNull
	public static Expression createVariableExpression(@NotNull final Identifier variable, @NotNull final MethodCall... methodCalls) {
		return new Expression(null, null, Objects.requireNonNull(variable, "variable"), List.of(methodCalls));
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof Expression other && Objects.equals(type, other.type) && Objects.equals(constant, other.constant)
				&& Objects.equals(variable, other.variable) && methodCalls.equals(other.methodCalls);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, constant, variable, methodCalls);
	}

	@Override
	public String toString() {
		final StringBuilder text = new StringBuilder(variable != null ? "$" + variable : String.valueOf(constant));
		for (MethodCall call : methodCalls) {
			text.append('.').append(call);
		}
		return text.toString();
	}
}
