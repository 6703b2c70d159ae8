// Stand-in for the missing module ln.ui_node: GridPaneStyleSheetBuilder, builds element style sheets for grid panes.
package ln.ui_node.styling.elementstylesheets;

import java.util.LinkedHashMap;
import java.util.Map;

import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_data.geom.Spacing;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_style.stylesheet.ElementStyleSheet;

import org.jetbrains.annotations.NotNull;

public class GridPaneStyleSheetBuilder {

	/** A grid with small gaps between its rows and columns. */
	public static final ElementStyleSheet GRID_PANE_MINOR_GAP =
			new GridPaneStyleSheetBuilder().gap(Spacing.TWO).create();

	private final Map<Identifier, Data<?>> values = new LinkedHashMap<>();

	public @NotNull GridPaneStyleSheetBuilder alignment(@NotNull Alignment alignment) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_ALIGNMENT, alignment);
		return this;
	}

	private @NotNull GridPaneStyleSheetBuilder gap(@NotNull Spacing gap) {
		values.put(StyleIdentifiers.STYLE_PROPERTY_H_GAP, gap);
		values.put(StyleIdentifiers.STYLE_PROPERTY_V_GAP, gap);
		return this;
	}

	public @NotNull ElementStyleSheet create() {
		return new ElementStyleSheet(StyleIdentifiers.ELEMENT_TYPE_GRID_PANE, values);
	}
}
