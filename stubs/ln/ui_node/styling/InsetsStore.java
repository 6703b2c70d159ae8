// Stand-in for the missing module ln.ui_node: InsetsStore, the named paddings, margins, gaps and opacities of the style sheets.
package ln.ui_node.styling;

import ln.base_data.num.Float64;
import ln.ui_data.geom.Margin;
import ln.ui_data.geom.Padding;
import ln.ui_data.geom.Spacing;

/** PADDING_a_b: a above and below, b left and right. */
public final class InsetsStore {

	private InsetsStore() {
	}

	public static final Padding PADDING_0_2 = Padding.valueOf(0, 2, 0, 2);
	public static final Padding PADDING_0_4 = Padding.valueOf(0, 4, 0, 4);
	public static final Padding PADDING_0_5 = Padding.valueOf(0, 5, 0, 5);
	public static final Padding PADDING_12_0 = Padding.valueOf(12, 0, 12, 0);
	public static final Padding PADDING_1_3 = Padding.valueOf(1, 3, 1, 3);
	public static final Padding PADDING_1_4 = Padding.valueOf(1, 4, 1, 4);
	public static final Padding PADDING_1_5 = Padding.valueOf(1, 5, 1, 5);
	public static final Padding PADDING_2_4 = Padding.valueOf(2, 4, 2, 4);
	public static final Padding PADDING_3_1 = Padding.valueOf(3, 1, 3, 1);
	public static final Padding PADDING_4_8 = Padding.valueOf(4, 8, 4, 8);
	public static final Padding PADDING_5_0 = Padding.valueOf(5, 0, 5, 0);
	public static final Padding PADDING_5_1 = Padding.valueOf(5, 1, 5, 1);
	public static final Padding PADDING_5_10 = Padding.valueOf(5, 10, 5, 10);
	public static final Padding PADDING_5_8 = Padding.valueOf(5, 8, 5, 8);
	public static final Padding PADDING_BASE_CELL = Padding.valueOf(2, 4, 2, 4);
	public static final Padding PADDING_BOTTOM_1 = Padding.valueOf(0, 0, 1, 0);
	public static final Padding PADDING_BOTTOM_2 = Padding.valueOf(0, 0, 2, 0);
	public static final Padding PADDING_BREADCRUMB = Padding.valueOf(2, 6, 2, 6);
	public static final Padding PADDING_CHART_LEGEND = Padding.valueOf(4, 8, 4, 8);
	public static final Padding PADDING_CHECKBOX_LABEL = Padding.valueOf(0, 0, 0, 4);
	public static final Padding PADDING_CHOOSER_CONTAINER = Padding.valueOf(4, 4, 4, 4);
	public static final Padding PADDING_CLOSED_MINUS = Padding.valueOf(4, 1, 4, 1);
	public static final Padding PADDING_CLOSED_PLUS = Padding.valueOf(1, 1, 1, 1);
	public static final Padding PADDING_COLOR_CHOOSER = Padding.valueOf(2, 4, 2, 4);
	public static final Padding PADDING_COLOR_CHOOSER_ARROW_BUTTON = Padding.valueOf(2, 3, 2, 3);
	public static final Padding PADDING_DATE_PICKER_ARROW = Padding.valueOf(3, 4, 3, 4);
	public static final Padding PADDING_DATE_PICKER_FIELD = Padding.valueOf(2, 2, 2, 4);
	public static final Padding PADDING_MENU_ARROW = Padding.valueOf(4, 3, 4, 3);
	public static final Padding PADDING_MENU_LABEL_50 = Padding.valueOf(0, 0, 0, 50);
	public static final Padding PADDING_MENU_UP_ARROW = Padding.valueOf(3, 4, 3, 4);
	public static final Padding PADDING_OPEN_BOTTOM = Padding.valueOf(2, 4, 0, 4);
	public static final Padding PADDING_PERSPECTIVE_PANE_TAB_HEADER_OPEN_BOTTOM = Padding.valueOf(4, 8, 0, 8);
	public static final Padding PADDING_POPOVER_ABOVE = Padding.valueOf(8, 8, 16, 8);
	public static final Padding PADDING_POPOVER_BELOW = Padding.valueOf(16, 8, 8, 8);
	public static final Padding PADDING_POPOVER_RIGHT = Padding.valueOf(8, 8, 8, 16);
	public static final Padding PADDING_RIGHT_2 = Padding.valueOf(0, 2, 0, 0);
	public static final Padding PADDING_RIGHT_9 = Padding.valueOf(0, 9, 0, 0);
	public static final Padding PADDING_SEPARATOR = Padding.valueOf(1, 0, 0, 0);
	public static final Padding PADDING_TITLEDPANE_TITLE = Padding.valueOf(4, 8, 4, 8);
	public static final Padding PADDING_TOGGLE_BUTTON = Padding.valueOf(4, 8, 4, 8);
	public static final Padding PADDING_TOP_4 = Padding.valueOf(4, 0, 0, 0);
	public static final Padding PADDING_TREE_SELECTION_ARROW = Padding.valueOf(2, 4, 2, 4);

	public static final Margin MARGIN_3_1 = Margin.valueOf(3, 1, 3, 1);
	public static final Margin MARGIN_LEFT_1 = Margin.valueOf(0, 0, 0, 1);
	public static final Margin MARGIN_TOP_5 = Margin.valueOf(5, 0, 0, 0);
	public static final Margin MARGIN_MENU_ARROW = Margin.valueOf(0, 4, 0, 4);
	public static final Margin MARGIN_TREE = Margin.valueOf(0, 4, 0, 2);
	public static final Margin MARGIN_TREE_CELL = Margin.valueOf(0, 4, 0, 2);
	public static final Margin SPLASH_IMAGE_MARGIN = Margin.valueOf(10, 10, 0, 10);
	public static final Margin SPLASH_PROGRESS_MARGIN = Margin.valueOf(5, 10, 10, 10);

	public static final Spacing NO_GAP = Spacing.valueOf(0);
	public static final Spacing SMALLER_GAP = Spacing.valueOf(2);
	public static final Spacing SMALL_GAP = Spacing.valueOf(4);
	public static final Spacing DEFAULT_GAP = Spacing.valueOf(5);

	public static final Float64 ENABLED_OPACITY_VALUE = Float64.valueOf(1.0);
	public static final Float64 DISABLE_OPACITY_VALUE = Float64.valueOf(0.4);
}
