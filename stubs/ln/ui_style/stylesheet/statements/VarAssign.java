// Stand-in for the missing module ln.ui_style: VarAssign, a style sheet statement giving a style variable the value of an expression.
package ln.ui_style.stylesheet.statements;

import java.util.Objects;

import ln.base_data.text.Identifier;
import ln.expression.Expression;

import org.jetbrains.annotations.NotNull;

public final class VarAssign implements Statement {

	private final Identifier variable;
	private final Expression expression;

	public VarAssign(@NotNull Identifier variable, @NotNull Expression expression) {
		this.variable = Objects.requireNonNull(variable, "variable");
		this.expression = Objects.requireNonNull(expression, "expression");
	}

	@Override
	public String toString() {
		return "$" + variable.stringValue() + " = " + expression + ";";
	}
}
