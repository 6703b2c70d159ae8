// Stand-in for the missing module ln.ui_style: ElementType, a kind of styled element with the style properties it has.
package ln.ui_style.structure;

import java.util.ArrayList;
import java.util.List;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public final class ElementType {

	private final Identifier identifier;
	private final List<Property<?>> properties = new ArrayList<>();

	public ElementType(@NotNull Identifier identifier) {
		this.identifier = identifier;
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	public @NotNull List<Property<?>> getProperties() {
		return List.copyOf(properties);
	}

	/** The element type's property with the identifier, added with the initial value if it has none yet. */
	@SuppressWarnings("unchecked")
	public <T> @NotNull Property<T> property(@NotNull Identifier propertyIdentifier, @NotNull ln.base_data.i18n.UIName uiName, T initialValue) {
		for (Property<?> p : properties) {
			if (p.getIdentifier().equals(propertyIdentifier)) return (Property<T>) p;
		}
		Property<T> p = new Property<>(propertyIdentifier, uiName, initialValue);
		properties.add(p);
		return p;
	}

	@Override
	public String toString() {
		return "ElementType[" + identifier.stringValue() + "]";
	}
}
