// Stand-in for the missing module ln.base_data: DisplayDataFormatContextManager, the current display format context (German by default).
package ln.base_data.locale;

import ln.base_data.Data;
import org.jetbrains.annotations.NotNull;

public final class DisplayDataFormatContextManager {

	private static volatile DataFormatContext context = DefaultDataFormatContext.DE;

	private DisplayDataFormatContextManager() {
	}

	public static @NotNull DataFormatContext getDataFormatContext() {
		return context;
	}

	public static void setDataFormatContext(@NotNull DataFormatContext newContext) {
		context = newContext;
	}

	public static @NotNull String toDisplayString(@NotNull Data<?> value) {
		return value.format(context).stringValue();
	}
}
