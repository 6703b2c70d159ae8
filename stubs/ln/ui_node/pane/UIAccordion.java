// Stand-in for the missing module ln.ui_node: UIAccordion, an in-memory stack of titled panes of which one is expanded.
package ln.ui_node.pane;

import com.lucanet.binding.collection.list.W_ObservableList;
import java.util.ArrayList;
import java.util.List;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.Data;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The entries' contents are the node's children. The displayed index is the expanded entry (-1: all collapsed);
 * it is cleared when its entry goes.
 */
public class UIAccordion extends UIPane<UIAccordion.AccordionPaneTab> implements UISelectablePane<UIAccordion.AccordionPaneTab> {

	private final IntProperty expandedIndex = new SimpleIntProperty(-1);

	public UIAccordion(@Nullable UINodeOwner owner) {
		super(owner, W_ObservableList.of());
		propContainerChildren().addCollectionListener((list, change, oldItems, newItems) -> entriesChanged());
	}

	@Override
	public @NotNull IntProperty propDisplayedIndex() {
		return expandedIndex;
	}

	private void entriesChanged() {
		List<UINode> contents = new ArrayList<>();
		for (AccordionPaneTab tab : propContainerChildren()) {
			contents.add(tab.getContent());
		}
		NodeSlots.mirror(getModifiableChildren(), contents);
		if (expandedIndex.get() >= contents.size()) {
			expandedIndex.set(-1);
		}
	}

	/** One entry: a title and the content shown when it is expanded. */
	public static class AccordionPaneTab {

		private final UINode content;
		private final ObservableNotNull<? extends Data> title;

		public AccordionPaneTab(@NotNull UINode content, @NotNull ObservableNotNull<? extends Data> title) {
			this.content = content;
			this.title = title;
		}

		public @NotNull UINode getContent() {
			return content;
		}

		@Override
		public String toString() {
			return "AccordionPaneTab[" + title.getValueAsObject() + "]";
		}
	}
}
