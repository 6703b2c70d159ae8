// Stand-in for the missing module ln.ui_node: UITimeChooser, an in-memory node choosing a time of day.
package ln.ui_node.control;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.time.period.Time;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UITimeChooser extends UIRegion {

	private final NotNullProperty<Time> time = new SimpleNotNullProperty<>(Time.NIL);

	public UITimeChooser(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UITimeChooser create() {
		return new UITimeChooser(null);
	}

	public @NotNull NotNullProperty<Time> propTime() {
		return time;
	}
}
