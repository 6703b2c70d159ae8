// Stand-in for the missing module ln.ui_style: ElementStyleSheet, style property values for one element type.
package ln.ui_style.stylesheet;

import java.util.LinkedHashMap;
import java.util.Map;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public class ElementStyleSheet extends StyleSheet {

	private final Identifier elementType;
	private final Map<Identifier, Object> values;

	public ElementStyleSheet(@NotNull Identifier elementType, @NotNull Map<Identifier, Object> values) {
		this.elementType = elementType;
		this.values = new LinkedHashMap<>(values);
	}

	public @NotNull Identifier getElementType() {
		return elementType;
	}

	/** The property values, by style property identifier. */
	public @NotNull Map<Identifier, Object> getValues() {
		return Map.copyOf(values);
	}

	@Override
	public String toString() {
		return "ElementStyleSheet[" + elementType.stringValue() + " " + values + "]";
	}
}
