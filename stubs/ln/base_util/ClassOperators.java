// Stand-in for the missing module ln.base_util: ClassOperators, operations registered per class, kept by class.
package ln.base_util;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class ClassOperators<T, R> {

	private final Map<Class<?>, Function<?, ? extends R>> operators = new LinkedHashMap<>();

	public <S extends T> void add(@NotNull Class<S> type, @NotNull Function<? super S, ? extends R> operator) {
		operators.put(type, operator);
	}
}
