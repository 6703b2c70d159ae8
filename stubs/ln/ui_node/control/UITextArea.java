// Stand-in for the missing module ln.ui_node: UITextArea, an in-memory multi-line text node with a scroll state.
package ln.ui_node.control;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.float64.DoubleProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.num.Float64;
import ln.base_data.text.TextBlock;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Nothing is drawn, so the scroll state is plain data: the vertical scroll bar shows while the text has more lines
 * than fit into the area's height (pref height, else min height, else DEFAULT_ROWS rows of LINE_HEIGHT); its
 * position goes from 0.0 (top) to 1.0 (bottom). A run scrolls by setting the position.
 */
public class UITextArea extends UIRegion implements UIContextMenuOwner {

	private final NotNullProperty<TextBlock> value = new SimpleNotNullProperty<>(TextBlock.NIL);
	private final NotNullProperty<UIText> promptText = new SimpleNotNullProperty<>(UIText.NIL);
	private final W_ObservableBoolean editable = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean wrapText = W_ObservableBoolean.of(false);
	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean verticalScrollBarVisible = W_ObservableBoolean.of(false);
	private final NotNullProperty<Float64> verticalScrollPosition = new SimpleNotNullProperty<>(Float64.valueOf(0.0));

	private static final double LINE_HEIGHT = 16.0;
	private static final int DEFAULT_ROWS = 10;

	public UITextArea(@Nullable UINodeOwner owner) {
		super(owner);
		value.addChangeListener((property, oldValue, newValue) -> updateScrollBar());
		propMinHeight().addChangeListener((property, oldValue, newValue) -> updateScrollBar());
		propPrefHeight().addChangeListener((property, oldValue, newValue) -> updateScrollBar());
	}

	public static @NotNull UITextArea create() {
		return new UITextArea(null);
	}

	public @NotNull NotNullProperty<TextBlock> propValue() {
		return value;
	}

	public @NotNull NotNullProperty<UIText> propPromptText() {
		return promptText;
	}

	public @NotNull W_ObservableBoolean propEditable() {
		return editable;
	}

	public @NotNull W_ObservableBoolean propWrapText() {
		return wrapText;
	}

	@Override
	public @NotNull ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}

	public @NotNull W_ObservableBoolean getVerticalScrollBarVisibility() {
		return verticalScrollBarVisible;
	}

	public @NotNull NotNullProperty<Float64> getVerticalScrollPosition() {
		return verticalScrollPosition;
	}

	private void updateScrollBar() {
		TextBlock text = value.get();
		int lines = text.isNIL() ? 0 : text.stringValue().split("\n", -1).length;
		double pref = valueOf(propPrefHeight());
		double min = valueOf(propMinHeight());
		double height = pref > 0 ? pref : min > 0 ? min : DEFAULT_ROWS * LINE_HEIGHT;
		boolean visible = lines > Math.max(1, (int) (height / LINE_HEIGHT));
		verticalScrollBarVisible.set(visible);
		if (!visible) {
			verticalScrollPosition.set(Float64.valueOf(0.0));
		}
	}

	private static double valueOf(@NotNull DoubleProperty property) {
		Float64 value = property.getValueAsObject();
		return value.isNIL() ? -1 : value.doubleValue();
	}
}
