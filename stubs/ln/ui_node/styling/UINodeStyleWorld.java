// Stand-in for the missing module ln.ui_node: UINodeStyleWorld, the style world of the UI nodes (its expressions know the UI data types).
package ln.ui_node.styling;

import ln.base_data.text.Identifier;
import ln.ui_data.UIDataExpressionWorld;
import ln.ui_style.styleworld.StyleWorld;

public class UINodeStyleWorld extends StyleWorld {

	public static final Identifier VARIABLE_DEFAULT_FONT_FAMILY = Identifier.valueOf("defaultFontFamily");
	public static final Identifier VARIABLE_DEFAULT_FONT_SIZE = Identifier.valueOf("defaultFontSize");
	public static final Identifier VARIABLE_DEFAULT_FONT_SIZE_FACTOR = Identifier.valueOf("defaultFontSizeFactor");

	public UINodeStyleWorld() {
		super(new UIDataExpressionWorld());
	}
}
