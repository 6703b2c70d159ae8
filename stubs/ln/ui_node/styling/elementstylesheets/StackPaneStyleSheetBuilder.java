// Stand-in for the missing module ln.ui_node: StackPaneStyleSheetBuilder, builds element style sheets for stack panes.
package ln.ui_node.styling.elementstylesheets;

import java.util.LinkedHashMap;
import java.util.Map;

import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.geom.Padding;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.ElementStyleSheet;

import org.jetbrains.annotations.NotNull;

public class StackPaneStyleSheetBuilder {

	private final Map<Identifier, Data<?>> values = new LinkedHashMap<>();

	public @NotNull StackPaneStyleSheetBuilder alignment(@NotNull Alignment alignment) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, alignment);
		return this;
	}

	public @NotNull StackPaneStyleSheetBuilder padding(@NotNull Padding padding) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_PADDING, padding);
		return this;
	}

	public @NotNull ElementStyleSheet create() {
		return new ElementStyleSheet(StyleIdentifiers.ELEMENT_TYPE_STACK_PANE, values);
	}
}
