// Stand-in for the missing module ln.ui_node: UICheckBox, an in-memory check box (two-state when mandatory, else NIL too).
package ln.ui_node.control;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UICheckBox extends UIButtonBase {

	private final NotNullProperty<Bool> selected = new SimpleNotNullProperty<>(Bool.FALSE);
	private final W_ObservableBoolean mandatory = W_ObservableBoolean.of(false);

	public UICheckBox(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UICheckBox create() {
		return new UICheckBox(null);
	}

	/** A check box with the given text whose selection is kept in sync with the given flag both ways. */
	public static @NotNull UICheckBox create(@NotNull Data text, @NotNull W_ObservableBoolean selected) {
		UICheckBox box = new UICheckBox(null);
		box.propText().set(text);
		box.propMandatory().set(true);
		box.selected.set(Bool.valueOf(selected.isTrue()));
		box.selected.addChangeListener((value, oldValue, newValue) -> {
			if (newValue.isTrue() != selected.isTrue()) {
				selected.set(newValue.isTrue());
			}
		});
		selected.addChangeListener((value, oldValue, newValue) -> {
			if (newValue.isTrue() != box.selected.get().isTrue()) {
				box.selected.set(Bool.valueOf(newValue.isTrue()));
			}
		});
		return box;
	}

	public @NotNull NotNullProperty<Bool> propSelected() {
		return selected;
	}

	public @NotNull W_ObservableBoolean propMandatory() {
		return mandatory;
	}

	/** A press: a mandatory box toggles between FALSE and TRUE; an optional one cycles NIL, TRUE, FALSE. */
	@Override
	protected void pressed() {
		Bool current = selected.get();
		if (mandatory.isTrue() || !current.isFalse()) {
			selected.set(current.isTrue() ? Bool.FALSE : Bool.TRUE);
		} else {
			selected.set(Bool.NIL);
		}
	}
}
