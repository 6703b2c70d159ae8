// Stand-in for the missing module ln.ui_node: UIRadioButton, an in-memory radio button standing for one value of a group.
package ln.ui_node.control.radiobutton;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.UIButtonBase;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The buttons of a group share one data value (their propData() are synchronized with the same property); a
 * button is selected while that value equals the button's own value, and pressing it sets the value.
 */
public class UIRadioButton<T> extends UIButtonBase implements UIContextMenuOwner {

	private final T value;
	private final ObjectProperty<T> data = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean uiSelected = W_ObservableBoolean.of(false);
	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);

	public UIRadioButton(@Nullable UINodeOwner owner, T value) {
		super(owner);
		this.value = value;
		data.addChangeListener((property, oldValue, newValue) -> uiSelected.set(isValue(newValue)));
	}

	public static <T> @NotNull UIRadioButton<T> create(T value) {
		return new UIRadioButton<>(null, value);
	}

	/** The group's current value. */
	public @NotNull ObjectProperty<T> propData() {
		return data;
	}

	public @NotNull R_ObservableBoolean isUISelected() {
		return uiSelected;
	}

	@Override
	public @NotNull ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}

	/** A press selects this button: the group's value becomes this button's value. */
	@Override
	protected void pressed() {
		data.set(value);
	}

	private boolean isValue(@Nullable T candidate) {
		return value == null ? candidate == null : value.equals(candidate);
	}
}
