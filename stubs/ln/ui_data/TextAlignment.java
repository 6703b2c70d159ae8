// Stand-in for the missing module ln.ui_data: TextAlignment, the alignment of the lines of a text.
package ln.ui_data;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public enum TextAlignment implements Data<TextAlignment> {
	LEFT,
	CENTER,
	RIGHT,
	NIL;

	public static final UIDataType<TextAlignment> TYPE = UIDataType.ofEnum("TextAlignment", "Textausrichtung", TextAlignment.class);

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<TextAlignment> getDataType() {
		return TYPE;
	}
}
