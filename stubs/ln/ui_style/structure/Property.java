// Stand-in for the missing module ln.ui_style: Property, a style property of an element type with its initial value.
package ln.ui_style.structure;

import java.util.Objects;

import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

/** @param <T> the type of the property's values */
public final class Property<T extends Data> {

	private final Identifier identifier;
	private final UIName uiName;
	private final T initialValue;

	public Property(@NotNull Identifier identifier, @NotNull UIName uiName, @NotNull T initialValue) {
		this.identifier = Objects.requireNonNull(identifier, "identifier");
		this.uiName = Objects.requireNonNull(uiName, "uiName");
		this.initialValue = Objects.requireNonNull(initialValue, "initialValue");
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	public @NotNull UIName getUIName() {
		return uiName;
	}

	/** The value an element has when no style sheet sets the property. */
	public @NotNull T getInitialValue() {
		return initialValue;
	}

	@Override
	public String toString() {
		return "Property[" + identifier.stringValue() + "]";
	}
}
