// Stand-in for the missing module ln.ui_node: UIChooserBase, the in-memory base of nodes that choose one value from a popup.
package ln.ui_node.control.chooser;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The popup is not drawn: show() only marks it showing; setting propShowing() to false closes it. */
public class UIChooserBase<T> extends UIRegion {

	private final ObjectProperty<T> chosenValue = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean showing = W_ObservableBoolean.of(false);

	public UIChooserBase(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull ObjectProperty<T> propChosenValue() {
		return chosenValue;
	}

	/** Opens the popup listing the choices. */
	public void show() {
		showing.set(true);
	}

	/** Whether the popup is open. */
	public @NotNull W_ObservableBoolean propShowing() {
		return showing;
	}
}
