// Stand-in for the missing module ln.ui_data: UIDataExpressionWorld, the expression world knowing the UI data types.
package ln.ui_data;

import ln.expression.ExpressionWorld;
import ln.ui_data.font.FontFamily;
import ln.ui_data.font.FontSize;

public class UIDataExpressionWorld extends ExpressionWorld {

	public static final UIDataType<FontFamily> FONT_FAMILY = FontFamily.TYPE;
	public static final UIDataType<FontSize> FONT_SIZE = FontSize.TYPE;
}
