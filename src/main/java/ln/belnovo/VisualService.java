/*
 * Access point for the visual layer: get() obtains the instance from AbstractVisualService.doGet,
 * and implementations start an application, run work on the visual or a background thread, and
 * expose a data-format property.
 */
package ln.belnovo;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.locale.DataFormatContext;
import ln.base_lang.VMService;
import ln.belnovo._impl.AbstractVisualService;

public interface VisualService extends VMService {
	static VisualService get() {
		return AbstractVisualService.doGet();
	}

	void start(VisualApplication startApplication);
	
	VisualApplication getVisualApplication();
	
	boolean isVisualThread();
	void runInVisualThread(Runnable runnable);
	void runInBackground(Runnable runnable);

	ObjectProperty<DataFormatContext> propDataFormatContext();
}
