// Stand-in for the missing module ln.ui_style: Property, a style property of an element type with its initial value.
package ln.ui_style.structure;

import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** @param <T> the type of the property's values */
public final class Property<T> {

	private final Identifier identifier;
	private final UIName uiName;
	private final @Nullable T initialValue;

	public Property(@NotNull Identifier identifier, @NotNull UIName uiName, @Nullable T initialValue) {
		this.identifier = identifier;
		this.uiName = uiName;
		this.initialValue = initialValue;
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	public @NotNull UIName getUIName() {
		return uiName;
	}

	/** The initial value as data (a value that is no data shows as its text). */
	public @NotNull Data getInitialValue() {
		return asData(initialValue);
	}

	public @Nullable T getInitialObject() {
		return initialValue;
	}

	/** Style values are data or plain values (paddings, colours, ...); the latter show as their text. */
	public static @NotNull Data asData(@Nullable Object value) {
		if (value instanceof Data<?> data) return data;
		return value == null ? Text.NIL : Text.valueOf(value.toString());
	}

	@Override
	public String toString() {
		return "Property[" + identifier.stringValue() + "]";
	}
}
