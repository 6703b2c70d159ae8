// Stand-in for the missing module ln.ui_node: UIChooserContainer, the cell node of a node chooser row: symbol, name and
// comment of an item.
package ln.ui_node.control.tree;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Symbol;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIChooserContainer extends UIRegion {

	private final NotNullProperty<UIName> name = new SimpleNotNullProperty<>(UIName.NIL);
	private final ObjectProperty<Symbol> symbol = new SimpleObjectProperty<>(null);
	private final NotNullProperty<UIText> comment = new SimpleNotNullProperty<>(UIText.NIL);

	public UIChooserContainer(@Nullable UINodeOwner owner) {
		super(owner);
	}

	@NotNull
	public static UIChooserContainer create() {
		return new UIChooserContainer(null);
	}

	@NotNull
	public NotNullProperty<UIName> propName() {
		return name;
	}

	@NotNull
	public ObjectProperty<Symbol> propSymbol() {
		return symbol;
	}

	@NotNull
	public NotNullProperty<UIText> propComment() {
		return comment;
	}
}
