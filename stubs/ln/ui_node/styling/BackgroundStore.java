// Stand-in for the missing module ln.ui_node: BackgroundStore, the named backgrounds of the style sheets.
package ln.ui_node.styling;

import ln.ui_data.Background;
import ln.ui_data.Color;
import ln.ui_data.ColorStore;

import org.jetbrains.annotations.NotNull;

/** X_W_Y_BORDER: fill X inside a one-pixel frame of colour Y; _R1/_CR2/_ROUNDED: corner radius; _P4: frame 4 wide. */
public final class BackgroundStore {

	private BackgroundStore() {
	}

	private static @NotNull Background bordered(@NotNull Color fill, @NotNull Color border, double radius) {
		return Background.valueOf(new Background.Fill(border, 0, radius), new Background.Fill(fill, 1, radius));
	}

	public static final Background ALABASTER_GREY_W_BLUE_BORDER = bordered(Color.valueOf(250, 250, 250, 255), ColorStore.BLUE, 0);
	public static final Background ALABASTER_GREY_W_GREY_BORDER = bordered(Color.valueOf(250, 250, 250, 255), ColorStore.GREY, 0);
	public static final Background BLACK_BACKGROUND = Background.valueOf(ColorStore.BLACK);
	public static final Background BLUE_100_BACKGROUND = Background.valueOf(Color.valueOf(ColorStore.BLUE, 100));
	public static final Background BLUE_76_BACKGROUND = Background.valueOf(Color.valueOf(ColorStore.BLUE, 194));
	public static final Background BLUE_76_W_LIGHT_GREY_90_BORDER_CR2 = bordered(Color.valueOf(ColorStore.BLUE, 194), Color.valueOf(230, 230, 230, 255), 2);
	public static final Background BLUE_BACKGROUND = Background.valueOf(ColorStore.BLUE);
	public static final Background BLUE_NEGATIVE_PADDING_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.BLUE, -1, 0));
	public static final Background BLUE_W_DARK_BLUE_BORDER = bordered(ColorStore.BLUE, ColorStore.DARK_BLUE, 0);
	public static final Background BLUE_W_GREY_BORDER = bordered(ColorStore.BLUE, ColorStore.GREY, 0);
	public static final Background BLUE_W_LIGHT_GREY_90_BORDER_CR2 = bordered(ColorStore.BLUE, Color.valueOf(230, 230, 230, 255), 2);
	public static final Background CHECKBOX_BOX = bordered(ColorStore.WHITE, ColorStore.DARK_GREY, 2);
	public static final Background CHECKBOX_BOX_HOVERED = bordered(ColorStore.LIGHT_BLUE, ColorStore.BLUE, 2);
	public static final Background CORNFLOWER_BLUE_BACKGROUND = Background.valueOf(ColorStore.CORNFLOWER_BLUE);
	public static final Background CORNFLOWER_BLUE_W_BLUE_BORDER = bordered(ColorStore.CORNFLOWER_BLUE, ColorStore.BLUE, 0);
	public static final Background DANUBE_BLUE_BACKGROUND = Background.valueOf(Color.valueOf(91, 146, 229, 255));
	public static final Background DARK_BLUE_25_W_DARK_GREY_75_BORDER = bordered(Color.valueOf(ColorStore.DARK_BLUE, 64), Color.valueOf(191, 191, 191, 255), 0);
	public static final Background DARK_BLUE_50_W_LIGHT_GREY_90_BORDER_CR2 = bordered(Color.valueOf(ColorStore.DARK_BLUE, 128), Color.valueOf(230, 230, 230, 255), 2);
	public static final Background DARK_BLUE_75_BACKGROUND = Background.valueOf(Color.valueOf(ColorStore.DARK_BLUE, 191));
	public static final Background DARK_BLUE_W_BLUE_BORDER = bordered(ColorStore.DARK_BLUE, ColorStore.BLUE, 0);
	public static final Background DARK_BLUE_W_LIGHT_GREY_90_BORDER_CR2 = bordered(ColorStore.DARK_BLUE, Color.valueOf(230, 230, 230, 255), 2);
	public static final Background DARK_GREY_35_BACKGROUND = Background.valueOf(ColorStore.DARK_GREY_35);
	public static final Background DARK_GREY_40_BACKGROUND = Background.valueOf(Color.valueOf(102, 102, 102, 255));
	public static final Background DARK_GREY_75_150_BORDER_CR2 = bordered(Color.valueOf(191, 191, 191, 255), Color.valueOf(150, 150, 150, 255), 2);
	public static final Background DARK_GREY_BACKGROUND = Background.valueOf(ColorStore.DARK_GREY);
	public static final Background ERROR_RED_BACKGROUND = Background.valueOf(Color.valueOf(248, 215, 218, 255));
	public static final Background GAINSBORO_GREY_W_BLUE_BORDER = bordered(Color.valueOf(220, 220, 220, 255), ColorStore.BLUE, 0);
	public static final Background GAINSBORO_GREY_W_GREY_BORDER = bordered(Color.valueOf(220, 220, 220, 255), ColorStore.GREY, 0);
	public static final Background GREEN_W_WHITE_GREEN_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.GREEN, 0, 0), new Background.Fill(ColorStore.WHITE, 1, 0), new Background.Fill(ColorStore.GREEN, 2, 0));
	public static final Background H_SLIDER_DARK_GREY_35_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.DARK_GREY_35, 2, 2));
	public static final Background H_SLIDER_LIGHT_BLUE_50_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.LIGHT_BLUE_50, 2, 2));
	public static final Background H_SPLITPANE_SEPARATOR_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.LIGHT_BLUE, 0, 0), new Background.Fill(ColorStore.BLUE, 2, 0));
	public static final Background LIGHT_BLUE_50_BACKGROUND = Background.valueOf(ColorStore.LIGHT_BLUE_50);
	public static final Background LIGHT_BLUE_50_W_BLACK_BORDER = bordered(ColorStore.LIGHT_BLUE_50, ColorStore.BLACK, 0);
	public static final Background LIGHT_BLUE_50_W_BLUE_76_BORDER = bordered(ColorStore.LIGHT_BLUE_50, Color.valueOf(ColorStore.BLUE, 194), 0);
	public static final Background LIGHT_BLUE_50_W_DARK_BLUE_75_BORDER = bordered(ColorStore.LIGHT_BLUE_50, Color.valueOf(ColorStore.DARK_BLUE, 191), 0);
	public static final Background LIGHT_BLUE_BACKGROUND = Background.valueOf(ColorStore.LIGHT_BLUE);
	public static final Background LIGHT_BLUE_W_BLACK_BORDER = bordered(ColorStore.LIGHT_BLUE, ColorStore.BLACK, 0);
	public static final Background LIGHT_BLUE_W_BLUE_BORDER = bordered(ColorStore.LIGHT_BLUE, ColorStore.BLUE, 0);
	public static final Background LIGHT_BLUE_W_BLUE_BORDER_R1 = bordered(ColorStore.LIGHT_BLUE, ColorStore.BLUE, 1);
	public static final Background LIGHT_BLUE_W_BLUE_BORDER_ROUNDED = bordered(ColorStore.LIGHT_BLUE, ColorStore.BLUE, 4);
	public static final Background LIGHT_BLUE_W_GREY_BORDER = bordered(ColorStore.LIGHT_BLUE, ColorStore.GREY, 0);
	public static final Background LIGHT_BLUE_W_LIGHT_BLUE_BORDER_P4 = Background.valueOf(new Background.Fill(ColorStore.LIGHT_BLUE, 0, 0), new Background.Fill(ColorStore.LIGHT_BLUE, 4, 0));
	public static final Background LIGHT_BLUE_W_WHITE_BORDER_P4 = Background.valueOf(new Background.Fill(ColorStore.WHITE, 0, 0), new Background.Fill(ColorStore.LIGHT_BLUE, 4, 0));
	public static final Background LIGHT_GREY_88_BACKGROUND = Background.valueOf(ColorStore.LIGHT_GREY_88);
	public static final Background LIGHT_GREY_BACKGROUND = Background.valueOf(ColorStore.LIGHT_GREY);
	public static final Background LIGHT_RED_2_W_LIGHT_BLUE_BORDER = bordered(ColorStore.LIGHT_RED_2, ColorStore.LIGHT_BLUE, 0);
	public static final Background LIGHT_RED_BACKGROUND = Background.valueOf(ColorStore.LIGHT_RED_1);
	public static final Background TRANSPARENT_BACKGROUND = Background.valueOf(ColorStore.TRANSPARENT);
	public static final Background V_SLIDER_DARK_GREY_35_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.DARK_GREY_35, 2, 2));
	public static final Background V_SLIDER_LIGHT_BLUE_50_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.LIGHT_BLUE_50, 2, 2));
	public static final Background V_SPLITPANE_SEPARATOR_BACKGROUND = Background.valueOf(new Background.Fill(ColorStore.LIGHT_BLUE, 0, 0), new Background.Fill(ColorStore.BLUE, 2, 0));
	public static final Background WARNING_YELLOW_BACKGROUND = Background.valueOf(Color.valueOf(255, 243, 205, 255));
	public static final Background WHITE_150_BACKGROUND = Background.valueOf(Color.valueOf(ColorStore.WHITE, 150));
	public static final Background WHITE_BACKGROUND = Background.valueOf(ColorStore.WHITE);
	public static final Background WHITE_W_BERRY_BORDER = bordered(ColorStore.WHITE, ColorStore.BERRY, 0);
	public static final Background WHITE_W_BLACK_BORDER = bordered(ColorStore.WHITE, ColorStore.BLACK, 0);
	public static final Background WHITE_W_BLUE_BORDER = bordered(ColorStore.WHITE, ColorStore.BLUE, 0);
	public static final Background WHITE_W_DARK_BLUE_50_BORDER = bordered(ColorStore.WHITE, Color.valueOf(ColorStore.DARK_BLUE, 128), 0);
	public static final Background WHITE_W_DARK_BLUE_75_BORDER = bordered(ColorStore.WHITE, Color.valueOf(ColorStore.DARK_BLUE, 191), 0);
	public static final Background WHITE_W_DARK_BLUE_BORDER = bordered(ColorStore.WHITE, ColorStore.DARK_BLUE, 0);
	public static final Background WHITE_W_DARK_GREY_35_BORDER = bordered(ColorStore.WHITE, ColorStore.DARK_GREY_35, 0);
	public static final Background WHITE_W_DARK_GREY_75_BORDER = bordered(ColorStore.WHITE, Color.valueOf(191, 191, 191, 255), 0);
	public static final Background WHITE_W_DARK_GREY_BORDER = bordered(ColorStore.WHITE, ColorStore.DARK_GREY, 0);
	public static final Background WHITE_W_GREEN_BORDER = bordered(ColorStore.WHITE, ColorStore.GREEN, 0);
	public static final Background WHITE_W_GREY_BORDER = bordered(ColorStore.WHITE, ColorStore.GREY, 0);
	public static final Background WHITE_W_LIGHT_BLUE_75_BORDER = bordered(ColorStore.WHITE, ColorStore.LIGHT_BLUE_75, 0);
	public static final Background WHITE_W_LIGHT_BLUE_BORDER = bordered(ColorStore.WHITE, ColorStore.LIGHT_BLUE, 0);
	public static final Background WHITE_W_LIGHT_GREY_88_BORDER = bordered(ColorStore.WHITE, ColorStore.LIGHT_GREY_88, 0);
	public static final Background WHITE_W_LIGHT_GREY_90_BORDER = bordered(ColorStore.WHITE, Color.valueOf(230, 230, 230, 255), 0);
	public static final Background WHITE_W_LIGHT_GREY_92_BORDER = bordered(ColorStore.WHITE, Color.valueOf(235, 235, 235, 255), 0);
	public static final Background WHITE_W_LIGHT_GREY_BORDER = bordered(ColorStore.WHITE, ColorStore.LIGHT_GREY, 0);
	public static final Background WHITE_W_RED_BORDER = bordered(ColorStore.WHITE, ColorStore.RED, 0);
}
