// Stand-in for the missing module ln.ui_node: UIButton, an in-memory push button.
package ln.ui_node.control;

import ln.base_data.Data;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.ui_node.UIImageView;
import ln.ui_node.UINodeOwner;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIButton extends UIButtonBase {

	public UIButton(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIButton create(@NotNull Data text) {
		UIButton button = new UIButton(null);
		button.propText().set(text);
		return button;
	}

	public static @NotNull UIButton create(@NotNull Data text, @Nullable UIEventHandler<ActionUIEvent> onAction) {
		UIButton button = create(text);
		button.propOnAction().set(onAction);
		return button;
	}

	/** A button showing only the symbol. */
	public static @NotNull UIButton createSymbolButton(@NotNull Symbol symbol) {
		return createSymbolButton(null, symbol);
	}

	public static @NotNull UIButton createSymbolButton(@Nullable UINodeOwner owner, @NotNull Symbol symbol) {
		UIButton button = new UIButton(owner);
		button.propGraphic().set(UIImageView.create(Image.valueOf(symbol)));
		return button;
	}

	public static @NotNull UIButton create(@NotNull Data text, @NotNull Symbol symbol,
			@Nullable UIEventHandler<ActionUIEvent> onAction) {
		UIButton button = create(text, onAction);
		button.propGraphic().set(UIImageView.create(Image.valueOf(symbol)));
		return button;
	}
}
