// Stand-in for the missing module ln.ui_node: UIFilteredItemChooser, an in-memory filter box: typed text narrows a model's items, one is chosen.
package ln.ui_node.control.chooser.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_data.i18n.UIName;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.chooser.UIChooserBase;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed text ({@link #setFilterText}) keeps the items whose name (in the current format context) contains it,
 * ignoring case; {@link #choose} picks one of those as a click in the open list does.
 */
public class UIFilteredItemChooser<T> extends UIChooserBase<T> {

	private final ItemChooserModel<T> model;
	private final W_ObservableBoolean arrowButtonVisibility = W_ObservableBoolean.of(true);
	private @NotNull String filterText = "";

	public UIFilteredItemChooser(@Nullable UINodeOwner owner, @NotNull ItemChooserModel<T> model) {
		super(owner);
		this.model = model;
	}

	public static <T> @NotNull UIFilteredItemChooser<T> create(@NotNull ItemChooserModel<T> model) {
		return new UIFilteredItemChooser<>(null, model);
	}

	/** Whether the button opening the full list shows. */
	public @NotNull W_ObservableBoolean propArrowButtonVisibility() {
		return arrowButtonVisibility;
	}

	/** The text typed into the box; opens the list of matching items. */
	public void setFilterText(@NotNull String text) {
		filterText = text;
		show();
	}

	/** The model's items whose name contains the typed text. */
	public @NotNull List<T> getFilteredItems() {
		String wanted = filterText.toLowerCase(Locale.ROOT);
		List<T> result = new ArrayList<>();
		for (T item : model.getItemList()) {
			UIName name = model.getUINameAccess().getUIName(item).getValueAsObject();
			String text = name.isNIL() ? String.valueOf(item) : name.resolve(BaseLocaleManager.getDataFormatContext());
			if (text.toLowerCase(Locale.ROOT).contains(wanted)) {
				result.add(item);
			}
		}
		return result;
	}

	/** Chooses the item at the index of the filtered items; the list closes and the filter is cleared. */
	public void choose(int index) {
		propChosenValue().set(getFilteredItems().get(index));
		filterText = "";
		propShowing().set(false);
	}
}
