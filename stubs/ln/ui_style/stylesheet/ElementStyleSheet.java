// Stand-in for the missing module ln.ui_style: ElementStyleSheet, style property values for one element type.
package ln.ui_style.stylesheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_style.stylesheet.statements.PropertyAssign;

import org.jetbrains.annotations.NotNull;

public class ElementStyleSheet extends StyleSheet<PropertyAssign> {

	private final Identifier elementType;
	private final List<PropertyAssign> statements = new ArrayList<>();

	public ElementStyleSheet(@NotNull Identifier elementType, @NotNull Map<Identifier, Data<?>> values) {
		this.elementType = elementType;
		values.forEach((property, value) -> statements.add(PropertyAssign.constant(property, value)));
	}

	public @NotNull Identifier getElementType() {
		return elementType;
	}

	@Override
	public @NotNull List<PropertyAssign> getStatements() {
		return Collections.unmodifiableList(statements);
	}

	/** The property values, by style property identifier, in the order they were set. */
	public @NotNull Map<Identifier, Data<?>> getValues() {
		Map<Identifier, Data<?>> values = new LinkedHashMap<>();
		for (PropertyAssign assign : statements) {
			values.put(assign.getProperty(), assign.getConstant());
		}
		return Collections.unmodifiableMap(values);
	}

	@Override
	public String toString() {
		return "ElementStyleSheet[" + elementType.stringValue() + " " + statements + "]";
	}
}
