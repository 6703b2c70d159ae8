// Stand-in for the missing module ln.expression: the world of types and methods that expressions are made of.
package ln.expression;

import org.jetbrains.annotations.NotNull;

/** The stand-in keeps no method table: a method is named by its signature text and checked for form only. */
public class ExpressionWorld {

	/** @param signature e.g. "FontSize: FontSize multiplyValue(double)" */
	@NotNull
	public MethodCall.Builder methodCallBuilder(@NotNull final String signature) {
		return new MethodCall.Builder(MethodSignature.parse(signature));
	}
}
