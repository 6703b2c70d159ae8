// Stand-in for the missing module ln.ui_layout: ColumnConstraints, the settings of one column of a grid pane.
package ln.ui_layout;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_data.HorizontalAlignment;

import org.jetbrains.annotations.NotNull;

public class ColumnConstraints {

	private final ObjectProperty<HorizontalAlignment> hAlign = new SimpleObjectProperty<>(null);
	private final ObjectProperty<Boolean> hGrow = new SimpleObjectProperty<>(false);

	public ColumnConstraints() {
	}

	/** @param onChange run whenever a setting changes (the grid re-lays itself out) */
	public ColumnConstraints(@NotNull Runnable onChange) {
		hAlign.addChangeListener((observable, oldValue, newValue) -> onChange.run());
		hGrow.addChangeListener((observable, oldValue, newValue) -> onChange.run());
	}

	public @NotNull ObjectProperty<HorizontalAlignment> propHAlign() {
		return hAlign;
	}

	public @NotNull ObjectProperty<Boolean> propHGrow() {
		return hGrow;
	}

	/** Follows the settings of the given constraints. */
	public void bindTo(@NotNull ColumnConstraints source) {
		hAlign.bindTo(source.hAlign);
		hGrow.bindTo(source.hGrow);
	}

	public void unbind() {
		hAlign.unbind();
		hGrow.unbind();
	}
}
