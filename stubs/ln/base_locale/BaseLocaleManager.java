// Stand-in for the missing module ln.base_locale: BaseLocaleManager, the process-wide format context (German by default).
package ln.base_locale;

import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.DisplayDataFormatContextManager;
import org.jetbrains.annotations.NotNull;

public final class BaseLocaleManager {

	private BaseLocaleManager() {
	}

	public static @NotNull DataFormatContext getDataFormatContext() {
		return DisplayDataFormatContextManager.getDataFormatContext();
	}
}
