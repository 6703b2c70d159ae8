// Stand-in for the missing module ln.ui_data: FontFamily, the name of a font family.
package ln.ui_data.font;

import ln.base_data.Data;
import ln.ui_data.UIDataType;

import org.jetbrains.annotations.NotNull;

public final class FontFamily implements Data<FontFamily> {

	public static final FontFamily NIL = new FontFamily("");

	/** Text form: the family name. */
	public static final UIDataType<FontFamily> TYPE = new UIDataType<>("FontFamily", "Schriftart", FontFamily.class, () -> NIL,
			FontFamily::new, f -> f.name);

	public static final FontFamily SEGOE_UI = new FontFamily("Segoe UI");

	private final String name;

	private FontFamily(@NotNull String name) {
		this.name = name;
	}

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<FontFamily> getDataType() {
		return TYPE;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FontFamily f && f.name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return isNIL() ? "FontFamily.NIL" : "FontFamily[" + name + "]";
	}
}
