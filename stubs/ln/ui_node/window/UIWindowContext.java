// Stand-in for the missing module ln.ui_node: UIWindowContext, what the windows of one application share.
package ln.ui_node.window;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.locale.DataFormatContext;
import ln.ui_node.UIApplication;

import org.jetbrains.annotations.NotNull;

public class UIWindowContext {

	private final UIApplication application;
	private final NotNullProperty<DataFormatContext> dataFormatContext;

	public UIWindowContext(@NotNull UIApplication application, @NotNull NotNullProperty<DataFormatContext> dataFormatContext) {
		this.application = application;
		this.dataFormatContext = dataFormatContext;
	}

	public @NotNull UIApplication getApplication() {
		return application;
	}

	public @NotNull NotNullProperty<DataFormatContext> getDataFormatContext() {
		return dataFormatContext;
	}
}
