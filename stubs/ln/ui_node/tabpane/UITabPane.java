// Stand-in for the missing module ln.ui_node: UITabPane, an in-memory tab pane keeping its tabs and the selected one.
package ln.ui_node.tabpane;

import com.lucanet.binding.collection.list.W_ObservableList;
import java.util.ArrayList;
import java.util.List;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.pane.UIPane;
import ln.ui_node.pane.UISelectablePane;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The tabs' contents and the left/right container nodes form the node's children. The selected index stays
 * within the tabs: it moves to the first tab when tabs appear, and to -1 when the last tab goes.
 */
public class UITabPane extends UIPane<SimpleTabContainer> implements UISelectablePane<SimpleTabContainer> {

	private final TabSelectionModel selectionModel = new TabSelectionModel();
	private final W_ObservableBoolean focusableTabs = W_ObservableBoolean.of(false);
	private final ObjectProperty<UINode> leftContainer = new SimpleObjectProperty<>(null);
	private final ObjectProperty<UINode> rightContainer = new SimpleObjectProperty<>(null);

	public UITabPane(@Nullable UINodeOwner owner) {
		super(owner, W_ObservableList.of());
		propContainerChildren().addCollectionListener((list, change, oldItems, newItems) -> tabsChanged());
		leftContainer.addChangeListener((value, oldValue, newValue) -> mirrorChildren());
		rightContainer.addChangeListener((value, oldValue, newValue) -> mirrorChildren());
	}

	public @NotNull TabSelectionModel selectionModel() {
		return selectionModel;
	}

	@Override
	public @NotNull IntProperty propDisplayedIndex() {
		return selectionModel.propSelectedIndex();
	}

	public @NotNull W_ObservableBoolean propFocusableTabs() {
		return focusableTabs;
	}

	public @NotNull ObjectProperty<UINode> propLeftContainer() {
		return leftContainer;
	}

	public @NotNull ObjectProperty<UINode> propRightContainer() {
		return rightContainer;
	}

	private void tabsChanged() {
		mirrorChildren();
		int size = propContainerChildren().size();
		int index = selectionModel.selectedIndex.get();
		if (size == 0) {
			selectionModel.selectedIndex.set(-1);
		} else if (index < 0) {
			selectionModel.selectedIndex.set(0);
		} else if (index >= size) {
			selectionModel.selectedIndex.set(size - 1);
		}
	}

	/** Brings the node's children in line with the tabs, touching only the nodes that come or go. */
	private void mirrorChildren() {
		List<UINode> wanted = new ArrayList<>();
		if (leftContainer.get() != null) {
			wanted.add(leftContainer.get());
		}
		for (SimpleTabContainer tab : propContainerChildren()) {
			wanted.add(tab.getContent());
		}
		if (rightContainer.get() != null) {
			wanted.add(rightContainer.get());
		}
		W_ObservableList<UINode> children = getModifiableChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			if (!wanted.contains(children.get(i))) {
				children.extractAt(i);
			}
		}
		for (int i = 0; i < wanted.size(); i++) {
			UINode node = wanted.get(i);
			int current = children.indexOf(node);
			if (current != i) {
				if (current >= 0) {
					children.extractAt(current);
				}
				children.injectAt(i, node);
			}
		}
	}

	/** The tab pane's selection: the index of the selected tab, -1 for none. */
	public static final class TabSelectionModel {

		private final IntProperty selectedIndex = new SimpleIntProperty(-1);

		public @NotNull IntProperty propSelectedIndex() {
			return selectedIndex;
		}
	}
}
