// Stand-in for the missing module ln.ui_style: PropertyAssign, a statement setting a style property to a constant or an expression.
package ln.ui_style.stylesheet.statements;

import java.util.Objects;

import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.expression.Expression;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyAssign implements Statement {

	private final Identifier property;
	private final @Nullable Data<?> constant;
	private final @Nullable Expression expression;

	private PropertyAssign(@NotNull Identifier property, @Nullable Data<?> constant, @Nullable Expression expression) {
		this.property = Objects.requireNonNull(property, "property");
		this.constant = constant;
		this.expression = expression;
	}

	public static @NotNull PropertyAssign constant(@NotNull Identifier property, @NotNull Data<?> value) {
		return new PropertyAssign(property, Objects.requireNonNull(value, "value"), null);
	}

	public static @NotNull PropertyAssign expression(@NotNull Identifier property, @NotNull Expression expression) {
		return new PropertyAssign(property, null, Objects.requireNonNull(expression, "expression"));
	}

	public @NotNull Identifier getProperty() {
		return property;
	}

	/** The constant value; null when the property is set by an expression. */
	public @Nullable Data<?> getConstant() {
		return constant;
	}

	@Override
	public String toString() {
		return property.stringValue() + ": " + (constant != null ? constant : expression) + ";";
	}
}
