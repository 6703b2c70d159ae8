/*
 * Base for visual services that finds the VisualService implementation through ServiceLoader,
 * sends work to the visual thread and holds one shared data-format property, which starts at
 * DefaultDataFormatContext.DE.
 */
package ln.belnovo._impl;

import java.util.ServiceLoader;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_lang.VM;
import ln.belnovo.VisualService;

public abstract class AbstractVisualService implements VisualService{
	/**
	 * Subclasses queue the runnable on the visual thread; runInVisualThread calls this only when
	 * the caller is on another thread.
	 */
	protected abstract void runLater(Runnable run);
	
	public static VisualService doGet() {
		return VM.getServiceThrowError(VisualService.class, () -> ServiceLoader.load(VisualService.class, AbstractVisualService.class.getClassLoader()));
	}
	
	private final ObjectProperty<DataFormatContext> dataFormatContext = new SimpleObjectProperty<>(DefaultDataFormatContext.DE);
	
	@Override
	public final void runInVisualThread(Runnable run) {
		// On the visual thread the runnable finishes before this method returns; on any other
		// thread it runs later, after the method has returned.
		if(isVisualThread()) {
			run.run();
		}else {
			runLater(run);
		}
	}

	@Override
	public final ObjectProperty<DataFormatContext> propDataFormatContext() {
		return dataFormatContext;
	}
	
}
