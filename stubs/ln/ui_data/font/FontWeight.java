// Stand-in for the missing module ln.ui_data: FontWeight, the weight of a font.
package ln.ui_data.font;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public enum FontWeight implements Data<FontWeight> {
	NORMAL,
	BOLD,
	NIL;

	public static final UIDataType<FontWeight> TYPE = UIDataType.ofEnum("FontWeight", "Schriftstärke", FontWeight.class);

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<FontWeight> getDataType() {
		return TYPE;
	}
}
