// Stand-in for the missing module ln.ui_style: OuterRule, a top-level rule styling the elements its element selectors select.
package ln.ui_style.stylesheet.rules;

import java.util.List;
import java.util.StringJoiner;

import ln.ui_style.structure.ElementType;
import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.stylesheet.statements.PropertyAssign;

import org.jetbrains.annotations.NotNull;

public final class OuterRule extends Rule {

	private final List<ElementSelector> elementSelectors;

	OuterRule(@NotNull StyleSheet<?> styleSheet, @NotNull String name, @NotNull List<ElementSelector> elementSelectors,
			@NotNull List<PropertyAssign> assignments) {
		super(styleSheet, name, assignments);
		this.elementSelectors = List.copyOf(elementSelectors);
	}

	/** True when one of the element selectors styles elements of the type. */
	public boolean selects(@NotNull ElementType elementType) {
		return elementSelectors.stream().anyMatch(selector -> selector.getSelectedElementType().equals(elementType));
	}

	@Override
	@NotNull String selectorText() {
		StringJoiner text = new StringJoiner(", ");
		elementSelectors.forEach(selector -> text.add(selector.toString()));
		return text.toString();
	}
}
