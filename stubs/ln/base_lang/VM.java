// Stand-in for the missing module ln.base_lang: VM, the process-wide service registry.
package ln.base_lang;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class VM {

	private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

	private VM() {
	}

	/**
	 * The service of the type: the first instance the supplier's ServiceLoader yields, cached, so every call returns the
	 * same object. Throws IllegalStateException when the loader yields none.
	 */
	public static <T> @NotNull T getServiceThrowError(@NotNull Class<T> type, @NotNull Supplier<ServiceLoader<T>> loader) {
		Object service = SERVICES.get(type);
		if (service == null) {
			synchronized (SERVICES) {
				service = SERVICES.get(type);
				if (service == null) {
					Iterator<T> it = loader.get().iterator();
					if (!it.hasNext()) {
						throw new IllegalStateException("No service provider found for " + type.getName());
					}
					service = it.next();
					SERVICES.put(type, service);
				}
			}
		}
		return type.cast(service);
	}
}
