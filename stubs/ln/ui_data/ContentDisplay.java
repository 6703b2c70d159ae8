// Stand-in for the missing module ln.ui_data: ContentDisplay, where a labeled's graphic sits relative to its text.
package ln.ui_data;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public enum ContentDisplay implements Data<ContentDisplay> {
	GRAPHIC_ONLY,
	RIGHT,
	NIL;

	public static final UIDataType<ContentDisplay> TYPE = UIDataType.ofEnum("ContentDisplay", "Inhaltsanzeige", ContentDisplay.class);

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<ContentDisplay> getDataType() {
		return TYPE;
	}
}
