// Stand-in for the missing module ln.ui_node: UIItemChooser, an in-memory drop-down choosing one of a model's items.
package ln.ui_node.control.chooser.item;

import ln.ui_node.UINodeOwner;
import ln.ui_node.control.chooser.UIChooserBase;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Starts with the model's default value chosen; choosing an item sets the chosen value. */
public class UIItemChooser<T> extends UIChooserBase<T> {

	private final DefaultUIChooserModel<T> model;

	public UIItemChooser(@Nullable UINodeOwner owner, @NotNull DefaultUIChooserModel<T> model) {
		super(owner);
		this.model = model;
		propChosenValue().set(model.getDefaultValue());
	}

	public static <T> @NotNull UIItemChooser<T> create(@NotNull DefaultUIChooserModel<T> model) {
		return new UIItemChooser<>(null, model);
	}

	/** Chooses the item at the given index of the model's items, as a click in the open list does. */
	public void choose(int index) {
		propChosenValue().set(model.getItems().get(index));
	}
}
