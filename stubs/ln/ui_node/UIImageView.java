// Stand-in for the missing module ln.ui_node: UIImageView, an in-memory node holding an image.
package ln.ui_node;

import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Image;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIImageView extends UINodeImpl {

	private final NotNullProperty<Image> imageData = new SimpleNotNullProperty<>(Image.NIL);
	/** -1: the image's bottom is the baseline. */
	private final IntProperty customBaseline = new SimpleIntProperty(-1);
	/** 0: the image's own size. */
	private final IntProperty fitWidth = new SimpleIntProperty(0);
	private final IntProperty fitHeight = new SimpleIntProperty(0);

	public UIImageView(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIImageView create() {
		return new UIImageView(null);
	}

	public static @NotNull UIImageView create(@NotNull Image image) {
		UIImageView view = new UIImageView(null);
		view.imageData.set(image);
		return view;
	}

	public @NotNull NotNullProperty<Image> propImageData() {
		return imageData;
	}

	public @NotNull IntProperty propCustomBaseline() {
		return customBaseline;
	}

	public @NotNull IntProperty propFitWidth() {
		return fitWidth;
	}

	public @NotNull IntProperty propFitHeight() {
		return fitHeight;
	}
}
