// Stand-in for the missing module ln.ui_data: Orientation, the orientation of split panes, sliders, separators and flow panes.
package ln.ui_data;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public enum Orientation implements Data<Orientation> {
	HORIZONTAL,
	VERTICAL,
	NIL;

	public static final UIDataType<Orientation> TYPE = UIDataType.ofEnum("Orientation", "Orientierung", Orientation.class);

	public boolean isHorizontal() {
		return this == HORIZONTAL;
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Orientation> getDataType() {
		return TYPE;
	}
}
