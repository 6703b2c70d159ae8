// Stand-in for the missing module ln.ui_data: Alignment, where content sits in its area (a horizontal and a vertical alignment).
package ln.ui_data;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public enum Alignment implements Data<Alignment> {
	LEFT_TOP,
	RIGHT_TOP,
	LEFT_CENTER,
	CENTER_CENTER,
	RIGHT_CENTER,
	LEFT_BASELINE,
	CENTER_BASELINE,
	RIGHT_BASELINE,
	NIL;

	public static final UIDataType<Alignment> TYPE = UIDataType.ofEnum("Alignment", "Ausrichtung", Alignment.class);

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Alignment> getDataType() {
		return TYPE;
	}
}
