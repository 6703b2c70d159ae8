// Stand-in for the missing module ln.ui_node: UIPasswordField, an in-memory field taking a Password (any typed text is one).
package ln.ui_node.control;

import java.nio.CharBuffer;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Password;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIPasswordField extends UIRegion implements UIContextMenuOwner {

	private final NotNullProperty<Password> value = new SimpleNotNullProperty<>(Password.NIL);
	private final NotNullProperty<UIText> promptText = new SimpleNotNullProperty<>(UIText.NIL);
	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);

	public UIPasswordField(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIPasswordField create() {
		return new UIPasswordField(null);
	}

	public @NotNull NotNullProperty<Password> propValue() {
		return value;
	}

	public @NotNull NotNullProperty<UIText> propPromptText() {
		return promptText;
	}

	@Override
	public @NotNull ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}

	/** The user's typing: the typed text becomes the password (empty text: NIL). */
	public void setDisplayedText(@NotNull String text) {
		value.set(text.isEmpty() ? Password.NIL : Password.valueOf(CharBuffer.wrap(text)));
	}
}
