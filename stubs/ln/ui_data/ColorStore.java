// Stand-in for the missing module ln.ui_data: ColorStore, the named colours of the style sheets.
package ln.ui_data;

public final class ColorStore {

	private ColorStore() {
	}

	public static final Color BLACK = Color.valueOf(0, 0, 0, 255);
	public static final Color WHITE = Color.valueOf(255, 255, 255, 255);
	public static final Color TRANSPARENT = Color.valueOf(0, 0, 0, 0);
	public static final Color BLACK_GREY = Color.valueOf(51, 51, 51, 255);
	public static final Color DIM_GREY = Color.valueOf(105, 105, 105, 255);
	public static final Color GREY = Color.valueOf(128, 128, 128, 255);
	public static final Color DARK_GREY = Color.valueOf(89, 89, 89, 255);
	public static final Color DARK_GREY_35 = Color.valueOf(89, 89, 89, 255);
	public static final Color LIGHT_GREY = Color.valueOf(211, 211, 211, 255);
	public static final Color LIGHT_GREY_88 = Color.valueOf(224, 224, 224, 255);
	public static final Color LIGHT_GREY_151 = Color.valueOf(151, 151, 151, 255);
	public static final Color LIGHT_GREY_155 = Color.valueOf(155, 155, 155, 255);
	public static final Color BLUE = Color.valueOf(0, 94, 184, 255);
	public static final Color DARK_BLUE = Color.valueOf(0, 51, 102, 255);
	public static final Color LIGHT_BLUE = Color.valueOf(204, 228, 247, 255);
	public static final Color LIGHT_BLUE_5 = Color.valueOf(204, 228, 247, 13);
	public static final Color LIGHT_BLUE_50 = Color.valueOf(204, 228, 247, 128);
	public static final Color LIGHT_BLUE_75 = Color.valueOf(204, 228, 247, 191);
	public static final Color CORNFLOWER_BLUE = Color.valueOf(100, 149, 237, 255);
	public static final Color BERRY = Color.valueOf(158, 28, 91, 255);
	public static final Color DARK_BERRY = Color.valueOf(110, 18, 64, 255);
	public static final Color RED = Color.valueOf(220, 0, 0, 255);
	public static final Color LIGHT_RED_1 = Color.valueOf(255, 204, 204, 255);
	public static final Color LIGHT_RED_2 = Color.valueOf(255, 230, 230, 255);
	public static final Color DANGER_RED = Color.valueOf(200, 35, 51, 255);
	public static final Color GREEN = Color.valueOf(0, 150, 60, 255);
	public static final Color SUCCESS_GREEN = Color.valueOf(40, 167, 69, 255);
	public static final Color BULLET_CHART_DARK_GREEN = Color.valueOf(0, 110, 50, 255);
	public static final Color BULLET_CHART_LIGHT_GREEN = Color.valueOf(140, 200, 120, 255);
	public static final Color BULLET_CHART_YELLOW = Color.valueOf(250, 210, 60, 255);
	public static final Color BULLET_CHART_LIGHT_ORANGE = Color.valueOf(250, 180, 100, 255);
	public static final Color BULLET_CHART_DARK_ORANGE = Color.valueOf(230, 120, 20, 255);
	public static final Color BULLET_CHART_LIGHT_RED = Color.valueOf(240, 120, 120, 255);
	public static final Color BULLET_CHART_DARK_RED = Color.valueOf(180, 20, 20, 255);
}
