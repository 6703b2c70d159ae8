// Stand-in for the missing module ln.ui_node: UIRegion, a node with a size (min, preferred and max width and height).
package ln.ui_node;

import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.float64.SimpleDoubleProperty;
import ln.base_data.num.Float64;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIRegion extends UINodeImpl {

	/** The toolkit's marker for "computed from the content". */
	public static final double USE_COMPUTED_SIZE = -1;

	private final DoubleProperty minWidth = new SimpleDoubleProperty(USE_COMPUTED_SIZE);
	private final DoubleProperty prefWidth = new SimpleDoubleProperty(USE_COMPUTED_SIZE);
	private final DoubleProperty maxWidth = new SimpleDoubleProperty(USE_COMPUTED_SIZE);
	private final DoubleProperty minHeight = new SimpleDoubleProperty(USE_COMPUTED_SIZE);
	private final DoubleProperty prefHeight = new SimpleDoubleProperty(USE_COMPUTED_SIZE);
	private final DoubleProperty maxHeight = new SimpleDoubleProperty(USE_COMPUTED_SIZE);

	public UIRegion(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public @NotNull DoubleProperty propMinWidth() {
		return minWidth;
	}

	public @NotNull DoubleProperty propPrefWidth() {
		return prefWidth;
	}

	public @NotNull DoubleProperty propMaxWidth() {
		return maxWidth;
	}

	public @NotNull DoubleProperty propMinHeight() {
		return minHeight;
	}

	public @NotNull DoubleProperty propPrefHeight() {
		return prefHeight;
	}

	public @NotNull DoubleProperty propMaxHeight() {
		return maxHeight;
	}

	public void setPrefWidth(double width) {
		prefWidth.set(width);
	}

	/** Without a layout pass the laid-out size is the preferred size (0 when computed). */
	@Override
	public double getLayoutWidth() {
		return layoutSize(prefWidth);
	}

	@Override
	public double getLayoutHeight() {
		return layoutSize(prefHeight);
	}

	private static double layoutSize(@NotNull DoubleProperty size) {
		Float64 value = size.getValueAsObject();
		return value.isNIL() ? 0 : Math.max(0, value.doubleValue());
	}
}
