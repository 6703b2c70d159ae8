/*
 * Static helpers that build panes tagged with TAG_INNER; the button variant reuses the inner
 * horizontal pane and then gives it an element style sheet whose spacing is TWO.
 */
package ln.belnovo.pane;

import ln.base_data.text.Identifier;
import ln.ui_data.geom.Spacing;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.HorizontalPaneStyleSheetBuilder;

public final class PaneFactory
{
	// prevent external instantiation
	private PaneFactory()
	{
		// Throwing here means that even a reflective call to the constructor fails.
		throw new AssertionError();
	}
	
	public static HorizontalPane createInnerHorizontalPane(Identifier identifier)
	{
		HorizontalPane pane = new HorizontalPane(identifier);
		pane.addTags(TagIdentifiers.TAG_INNER);
		return pane;
	}
	
	public static HorizontalPane createButtonHorizontalPane(Identifier identifier)
	{
		HorizontalPane pane = createInnerHorizontalPane(identifier);
		// Replaces the pane's element style sheet property with one built with only the spacing
		// set, to TWO.
		pane.propElementStyleSheet().set(new HorizontalPaneStyleSheetBuilder().spacing(Spacing.TWO).create());
		return pane;
	}
	
	public static VerticalPane createInnerVerticalPane(Identifier identifier)
	{
		VerticalPane pane = new VerticalPane(identifier);
		pane.addTags(TagIdentifiers.TAG_INNER);
		return pane;
	}
	
	public static GridPane createInnerGridPane(Identifier identifier)
	{
		GridPane pane = new GridPane(identifier);
		pane.addTags(TagIdentifiers.TAG_INNER);
		return pane;
	}
}
