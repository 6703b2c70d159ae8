// Stand-in for the missing module ln.ui_data: Cursor, the mouse cursor shown over a node.
package ln.ui_data;

import ln.base_data.Data;

import org.jetbrains.annotations.NotNull;

public enum Cursor implements Data<Cursor> {
	HAND,
	NIL;

	public static final UIDataType<Cursor> TYPE = UIDataType.ofEnum("Cursor", "Mauszeiger", Cursor.class);

	@Override
	public boolean isNIL() {
		return this == NIL;
	}

	@Override
	public @NotNull UIDataType<Cursor> getDataType() {
		return TYPE;
	}
}
