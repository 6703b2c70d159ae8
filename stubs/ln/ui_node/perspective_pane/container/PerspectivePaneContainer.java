// Stand-in for the missing module ln.ui_node: PerspectivePaneContainer, a part of a perspective pane's layout tree.
package ln.ui_node.perspective_pane.container;

import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINode;
import ln.ui_node.perspective_pane.perspective.PerspectiveContext;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;
import ln.ui_node.tabpane.SimpleTabContainer;
import ln.ui_node.tabpane.UITabPane;
import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The layout tree: split panes holding further containers, tab panes showing perspectives. Each container
 * writes itself as an XML element (the pane's saved state) and makes the nodes that show it.
 */
public abstract class PerspectivePaneContainer {

	private final PerspectiveContext context;

	protected PerspectivePaneContainer(@NotNull PerspectiveContext context) {
		this.context = context;
	}

	public static @NotNull SplitPaneContainer createSplitPane(@NotNull PerspectiveContext context) {
		return new SplitPaneContainer(context);
	}

	/** A tab pane showing the context's available perspectives, one tab each. */
	public static @NotNull PerspectivePaneContainer createTabPane(@NotNull PerspectiveContext context) {
		return new TabPaneContainer(context);
	}

	public @NotNull PerspectiveContext getContext() {
		return context;
	}

	public abstract @NotNull Element doFillXMLElement(@NotNull Document document);

	/** Makes the node showing this container. */
	public abstract @NotNull UINode createUINode();

	private static final class TabPaneContainer extends PerspectivePaneContainer {

		private TabPaneContainer(@NotNull PerspectiveContext context) {
			super(context);
		}

		@Override
		public @NotNull Element doFillXMLElement(@NotNull Document document) {
			Element element = document.createElement("TabPane");
			for (PerspectiveModel model : getContext().getAvailablePerspectives()) {
				Element perspective = document.createElement("Perspective");
				perspective.setAttribute("identifier", model.getIdentifier().stringValue());
				perspective.setAttribute("title",
						model.getTitle().format(BaseLocaleManager.getDataFormatContext()).stringValue());
				element.appendChild(perspective);
			}
			return element;
		}

		@Override
		public @NotNull UINode createUINode() {
			UITabPane tabPane = new UITabPane(null);
			for (PerspectiveModel model : getContext().getAvailablePerspectives()) {
				tabPane.propContainerChildren().inject(new SimpleTabContainer(model.getTitle(), model.createContent()));
			}
			return tabPane;
		}
	}
}
