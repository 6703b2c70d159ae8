// Stand-in for the missing module ln.ui_node: HorizontalPaneStyleSheetBuilder, builds element style sheets for horizontal panes.
package ln.ui_node.styling.elementstylesheets;

import java.util.LinkedHashMap;
import java.util.Map;

import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.geom.Spacing;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.ElementStyleSheet;

import org.jetbrains.annotations.NotNull;

public class HorizontalPaneStyleSheetBuilder {

	/** A row whose children sit on the right (button rows). */
	public static final ElementStyleSheet HORIZONTAL_PANE_RIGHT =
			new HorizontalPaneStyleSheetBuilder().alignment(Alignment.RIGHT_CENTER).create();

	private final Map<Identifier, Data<?>> values = new LinkedHashMap<>();

	public @NotNull HorizontalPaneStyleSheetBuilder alignment(@NotNull Alignment alignment) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, alignment);
		return this;
	}

	public @NotNull HorizontalPaneStyleSheetBuilder spacing(@NotNull Spacing spacing) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_SPACING, spacing);
		return this;
	}

	public @NotNull HorizontalPaneStyleSheetBuilder fillHeight(boolean fillHeight) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_FILL_HEIGHT, Bool.valueOf(fillHeight));
		return this;
	}

	public @NotNull ElementStyleSheet create() {
		return new ElementStyleSheet(StyleIdentifiers.ELEMENT_TYPE_HORIZONTAL_PANE, values);
	}
}
