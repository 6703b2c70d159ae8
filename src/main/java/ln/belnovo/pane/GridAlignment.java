package ln.belnovo.pane;

import ln.ui_data.HorizontalAlignment;
import ln.ui_data.VerticalAlignment;

/**
 * Holds one cell's placement: a horizontal alignment and a vertical alignment, each paired with a
 * flag for whether the cell grows along that axis. The preset constants cover common cases.
 * HORIZONTAL_FILL grows along one axis and BOTH_FILL grows along both, while every other preset
 * grows along neither.
 */
public class GridAlignment {

    /**
     * LABEL and BASELINE_LEFT carry the same four values but are distinct instances. No equals is
     * declared here, so comparing them yields identity results only.
     */
    public static GridAlignment LABEL =
            new GridAlignment(HorizontalAlignment.LEFT, false, VerticalAlignment.BASELINE, false);
    public static GridAlignment LABEL_RIGHT =
            new GridAlignment(HorizontalAlignment.RIGHT, false, VerticalAlignment.BASELINE, false);
    public static GridAlignment HORIZONTAL_FILL =
            new GridAlignment(HorizontalAlignment.LEFT, true, VerticalAlignment.BASELINE, false);
    public static GridAlignment BOTH_FILL =
            new GridAlignment(HorizontalAlignment.LEFT, true, VerticalAlignment.BASELINE, true);
    public static GridAlignment TOP_LEFT =
            new GridAlignment(HorizontalAlignment.LEFT, false, VerticalAlignment.TOP, false);
    public static GridAlignment TOP_RIGHT =
            new GridAlignment(HorizontalAlignment.RIGHT, false, VerticalAlignment.TOP, false);
    public static GridAlignment BASELINE_LEFT =
            new GridAlignment(HorizontalAlignment.LEFT, false, VerticalAlignment.BASELINE, false);
    public static GridAlignment CENTER =
            new GridAlignment(HorizontalAlignment.CENTER, false, VerticalAlignment.CENTER, false);

    private final HorizontalAlignment horizontalAlignment;
    /**
     * When true, the cell grows horizontally; the horizontal alignment is kept as given either
     * way.
     */
    private final boolean hGrow;
    private final VerticalAlignment verticalAlignment;
    private final boolean vGrow;

    public GridAlignment(HorizontalAlignment horizontalAlignment, boolean hGrow,
            VerticalAlignment verticalAlignment, boolean vGrow) {
        this.horizontalAlignment = horizontalAlignment;
        this.hGrow = hGrow;
        this.verticalAlignment = verticalAlignment;
        this.vGrow = vGrow;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public boolean isHGrow() {
        return hGrow;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public boolean isVGrow() {
        return vGrow;
    }
}
