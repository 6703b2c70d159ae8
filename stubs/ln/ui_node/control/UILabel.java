// Stand-in for the missing module ln.ui_node: UILabel, an in-memory node holding a non-interactive text.
package ln.ui_node.control;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.Data;
import ln.base_data.text.Text;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UILabel extends UILabeled {

	/** Width of one character of the default font, used instead of real font metrics. */
	private static final double CHAR_WIDTH = 7.0;

	public UILabel(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UILabel create() {
		return new UILabel(null);
	}

	public static @NotNull UILabel create(@NotNull Data text) {
		UILabel label = new UILabel(null);
		label.propText().set(text);
		return label;
	}

	/** A label whose text follows the given value. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static @NotNull UILabel create(@NotNull ObservableNotNull<? extends Data> text) {
		UILabel label = new UILabel(null);
		label.propText().bindTo((ObservableNotNull) text);
		return label;
	}

	/** The width the text needs, estimated from its length (the stand-in has no font metrics). */
	public double getCalculatedLabelWidth() {
		Data text = propText().get();
		if (text.isNIL()) {
			return 0.0;
		}
		Text formatted = text.format(BaseLocaleManager.getDataFormatContext());
		return formatted.isNIL() ? 0.0 : formatted.stringValue().length() * CHAR_WIDTH;
	}
}
