// Stand-in for the missing module ln.ui_node: UIChooserBase, the in-memory base of nodes that choose one value.
package ln.ui_node.control.chooser;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIChooserBase<T> extends UIRegion {

	private final ObjectProperty<T> chosenValue = new SimpleObjectProperty<>(null);

	public UIChooserBase(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull ObjectProperty<T> propChosenValue() {
		return chosenValue;
	}
}
