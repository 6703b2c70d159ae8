// Stand-in for the missing module ln.ui_node: UIColorChooser, an in-memory node choosing a colour (from a palette, or any colour when custom).
package ln.ui_node.control.chooser.data;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.ui_data.Color;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIColorChooser extends UIRegion {

	private final boolean custom;
	private final NotNullProperty<Color> chosenValue = new SimpleNotNullProperty<>(Color.NIL);

	public UIColorChooser(@Nullable UINodeOwner owner, boolean custom) {
		super(owner);
		this.custom = custom;
	}

	public @NotNull NotNullProperty<Color> propChosenValue() {
		return chosenValue;
	}

	@Override
	public String toString() {
		return super.toString() + (custom ? " (custom)" : "");
	}
}
