// Stand-in for the missing module ln.ui_layout: RowConstraints, the settings of one row of a grid pane.
package ln.ui_layout;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_data.VerticalAlignment;

import org.jetbrains.annotations.NotNull;

public class RowConstraints {

	private final ObjectProperty<VerticalAlignment> vAlign = new SimpleObjectProperty<>(null);

	public RowConstraints() {
	}

	/** @param onChange run whenever a setting changes (the grid re-lays itself out) */
	public RowConstraints(@NotNull Runnable onChange) {
		vAlign.addChangeListener((observable, oldValue, newValue) -> onChange.run());
	}

	public @NotNull ObjectProperty<VerticalAlignment> propVAlign() {
		return vAlign;
	}

	/** Follows the settings of the given constraints. */
	public void bindTo(@NotNull RowConstraints source) {
		vAlign.bindTo(source.vAlign);
	}

	public void unbind() {
		vAlign.unbind();
	}
}
