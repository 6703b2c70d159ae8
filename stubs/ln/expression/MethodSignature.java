// Stand-in for the missing module ln.expression: a method of the expression world, parsed from "ResultType: ReceiverType name(ParamType, ...)".
package ln.expression;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

record MethodSignature(@NotNull String resultType, @NotNull String receiverType, @NotNull String name,
                              @NotNull List<String> parameterTypes) {

	private static final Pattern FORMAT = Pattern.compile("\\s*(\\w+)\\s*:\\s*(\\w+)\\s+(\\w+)\\s*\\(([^)]*)\\)\\s*");

	/** @throws IllegalArgumentException when the text is not of the form "ResultType: ReceiverType name(ParamType, ...)" */
	@NotNull
	static MethodSignature parse(@NotNull final String text) {
		final Matcher matcher = FORMAT.matcher(text);
		if (!matcher.matches()) {
			throw new IllegalArgumentException("not a method signature: " + text);
		}
		final String parameters = matcher.group(4).strip();
		return new MethodSignature(matcher.group(1), matcher.group(2), matcher.group(3),
				parameters.isEmpty() ? List.of() : List.of(parameters.split("\\s*,\\s*")));
	}

	@Override
	public String toString() {
		return resultType + ": " + receiverType + " " + name + "(" + String.join(", ", parameterTypes) + ")";
	}
}
