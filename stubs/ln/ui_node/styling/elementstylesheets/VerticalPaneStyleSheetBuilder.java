// Stand-in for the missing module ln.ui_node: VerticalPaneStyleSheetBuilder, builds element style sheets for vertical panes.
package ln.ui_node.styling.elementstylesheets;

import java.util.LinkedHashMap;
import java.util.Map;

import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.ElementStyleSheet;

import org.jetbrains.annotations.NotNull;

public class VerticalPaneStyleSheetBuilder {

	private final Map<Identifier, Data<?>> values = new LinkedHashMap<>();

	public @NotNull VerticalPaneStyleSheetBuilder alignment(@NotNull Alignment alignment) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, alignment);
		return this;
	}

	public @NotNull VerticalPaneStyleSheetBuilder spacing(@NotNull Spacing spacing) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_SPACING, spacing);
		return this;
	}

	public @NotNull VerticalPaneStyleSheetBuilder padding(@NotNull Padding padding) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_PADDING, padding);
		return this;
	}

	public @NotNull VerticalPaneStyleSheetBuilder fillWidth(boolean fillWidth) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_FILL_WIDTH, Bool.valueOf(fillWidth));
		return this;
	}

	public @NotNull ElementStyleSheet create() {
		return new ElementStyleSheet(StyleIdentifiers.ELEMENT_TYPE_VERTICAL_PANE, values);
	}
}
