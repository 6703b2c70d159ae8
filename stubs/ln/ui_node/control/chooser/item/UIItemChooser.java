// Stand-in for the missing module ln.ui_node: UIItemChooser, an in-memory drop-down choosing one of a model's items.
package ln.ui_node.control.chooser.item;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.chooser.UIChooserBase;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The chosen value is whatever its owner sets (the model's default is the owner's business); a pick sets it. */
public class UIItemChooser<T> extends UIChooserBase<T> {

	private final ItemChooserModel<T> model;
	private final NotNullProperty<UIName> promptText = new SimpleNotNullProperty<>(UIName.NIL);

	public UIItemChooser(@Nullable UINodeOwner owner, @NotNull ItemChooserModel<T> model) {
		super(owner);
		this.model = model;
	}

	public static <T> @NotNull UIItemChooser<T> create(@NotNull ItemChooserModel<T> model) {
		return new UIItemChooser<>(null, model);
	}

	/** Shown while nothing is chosen. */
	public @NotNull NotNullProperty<UIName> propPromptText() {
		return promptText;
	}

	/** Chooses the item at the given index of the model's items, as a click in the open list does; closes the list. */
	public void choose(int index) {
		propChosenValue().set(model.getItemList().get(index));
		propShowing().set(false);
	}
}
