// Stand-in for the missing module ln.ui_data: FontStyle, the style (posture) of a font.
package ln.ui_data.font;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public enum FontStyle implements Data<FontStyle> {
	NORMAL,
	NIL;

	public static final UIDataType<FontStyle> TYPE = UIDataType.ofEnum("FontStyle", "Schriftstil", FontStyle.class);

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<FontStyle> getDataType() {
		return TYPE;
	}
}
