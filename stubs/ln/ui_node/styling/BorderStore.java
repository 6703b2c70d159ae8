// Stand-in for the missing module ln.ui_node: BorderStore, the named borders of the style sheets.
package ln.ui_node.styling;

import ln.ui_data.Border;
import ln.ui_data.Color;
import ln.ui_data.ColorStore;

/** _UNDERLINE/_OVERLINE/_RIGHTLINE: a line on one side; _THICK(_n): n wide (2 when no n); _Cn: corner radius n. */
public final class BorderStore {

	private BorderStore() {
	}

	public static final Border BERRY_UNDERLINE_THICK_3 = Border.valueOf(Border.solid(ColorStore.BERRY, 0, 0, 3, 0));
	public static final Border BLACK_UNDERLINE = Border.valueOf(Border.solid(ColorStore.BLACK, 0, 0, 1, 0));
	public static final Border BLUE_BORDER_C6 = Border.valueOf(Border.solid(ColorStore.BLUE, 1, 6));
	public static final Border BLUE_UNDERLINE = Border.valueOf(Border.solid(ColorStore.BLUE, 0, 0, 1, 0));
	public static final Border BLUE_UNDERLINE_THICK = Border.valueOf(Border.solid(ColorStore.BLUE, 0, 0, 2, 0));
	public static final Border DARK_BLUE_50_BORDER = Border.valueOf(Border.solid(Color.valueOf(ColorStore.DARK_BLUE, 128), 1, 0));
	public static final Border DARK_BLUE_OVERLINE = Border.valueOf(Border.solid(ColorStore.DARK_BLUE, 1, 0, 0, 0));
	public static final Border DARK_BLUE_RIGHTLINE = Border.valueOf(Border.solid(ColorStore.DARK_BLUE, 0, 1, 0, 0));
	public static final Border DARK_BLUE_UNDERLINE = Border.valueOf(Border.solid(ColorStore.DARK_BLUE, 0, 0, 1, 0));
	public static final Border DARK_GREY_BORDER_C6 = Border.valueOf(Border.solid(ColorStore.DARK_GREY, 1, 6));
	public static final Border GREY_UNDERLINE = Border.valueOf(Border.solid(ColorStore.GREY, 0, 0, 1, 0));
	public static final Border LIGHT_BLUE_50_BORDER = Border.valueOf(Border.solid(ColorStore.LIGHT_BLUE_50, 1, 0));
	public static final Border LIGHT_BLUE_50_DASHED_BORDER_W_BLUE_UNDERLINE = Border.valueOf(Border.dashed(ColorStore.LIGHT_BLUE_50, 1), Border.solid(ColorStore.BLUE, 0, 0, 1, 0));
	public static final Border LIGHT_BLUE_50_OPEN_LEFT = Border.valueOf(Border.solid(ColorStore.LIGHT_BLUE_50, 1, 1, 1, 0));
	public static final Border LIGHT_BLUE_50_OPEN_RIGHT = Border.valueOf(Border.solid(ColorStore.LIGHT_BLUE_50, 1, 0, 1, 1));
	public static final Border LIGHT_BLUE_50_UNDERLINE = Border.valueOf(Border.solid(ColorStore.LIGHT_BLUE_50, 0, 0, 1, 0));
	public static final Border LIGHT_BLUE_50_UNDERLINE_THICK_3 = Border.valueOf(Border.solid(ColorStore.LIGHT_BLUE_50, 0, 0, 3, 0));
	public static final Border LIGHT_GREY_155_UNDERLINE = Border.valueOf(Border.solid(ColorStore.LIGHT_GREY_155, 0, 0, 1, 0));
	public static final Border SPLASH_BORDER = Border.valueOf(Border.solid(ColorStore.DARK_GREY, 1, 0));
	public static final Border STYLE_SHEET_GREY_ROUNDED = Border.valueOf(Border.solid(ColorStore.GREY, 1, 3));
	public static final Border SVG_OPEN_ARROW = Border.valueOf(Border.solid(ColorStore.BLACK_GREY, 0, 1.5, 1.5, 0));
	public static final Border SWITCH_PANE_BORDER_DEFAULT = Border.valueOf(Border.solid(ColorStore.LIGHT_GREY, 1, 2));
	public static final Border SWITCH_PANE_BORDER_SELECTED = Border.valueOf(Border.solid(ColorStore.BLUE, 2, 2));
	public static final Border TRANSPARENT_BORDER = Border.valueOf(Border.solid(ColorStore.TRANSPARENT, 1, 0));
	public static final Border TRANSPARENT_BORDER_BL2 = Border.valueOf(Border.solid(ColorStore.TRANSPARENT, 0, 0, 2, 2));
	public static final Border TRANSPARENT_BORDER_C1 = Border.valueOf(Border.solid(ColorStore.TRANSPARENT, 1, 1));
	public static final Border WHITE_LINE_THICK = Border.valueOf(Border.solid(ColorStore.WHITE, 2, 0));
}
