// Stand-in for the missing module ln.ui_node: UIDateChooser, an in-memory node choosing a date.
package ln.ui_node.control.chooser.data;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.time.point.Date;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIDateChooser extends UIRegion {

	private final NotNullProperty<Date> chosenValue = new SimpleNotNullProperty<>(Date.NIL);

	public UIDateChooser(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull NotNullProperty<Date> propChosenValue() {
		return chosenValue;
	}
}
