// Stand-in for the missing module ln.ui_node: PerspectivePaneContainer, a part of a perspective pane's layout tree.
package ln.ui_node.perspective_pane.container;

import java.util.ArrayList;
import java.util.List;
import ln.base_data.text.Identifier;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINode;
import ln.ui_node.perspective_pane.perspective.PerspectiveContext;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;
import ln.ui_node.tabpane.SimpleTabContainer;
import ln.ui_node.tabpane.UITabPane;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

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

	/** Reads a container back from the element its doFillXMLElement wrote. */
	public static @NotNull PerspectivePaneContainer fromXMLElement(@NotNull PerspectiveContext context, @NotNull Element element) {
		switch (element.getTagName()) {
			case "SplitPane":
				return new SplitPaneContainer(context, element);
			case "Window":
				return new WindowContainer(context, element);
			default:
				return new TabPaneContainer(context, element);
		}
	}

	public @NotNull PerspectiveContext getContext() {
		return context;
	}

	public abstract @NotNull Element doFillXMLElement(@NotNull Document document);

	/** Makes the node showing this container. */
	public abstract @NotNull UINode createUINode();

	private static final class TabPaneContainer extends PerspectivePaneContainer {

		/** The perspectives read from a saved state; null: the context's available perspectives. */
		private final @Nullable List<PerspectiveModel> perspectives;

		private TabPaneContainer(@NotNull PerspectiveContext context) {
			super(context);
			this.perspectives = null;
		}

		/** The perspectives the element names, looked up by their identifiers through the context. */
		private TabPaneContainer(@NotNull PerspectiveContext context, @NotNull Element element) {
			super(context);
			this.perspectives = new ArrayList<>();
			for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
				perspectives.add(context.loadPerspective(Identifier.valueOf(((Element) child).getAttribute("identifier"))));
			}
		}

		private @NotNull Iterable<PerspectiveModel> getPerspectives() {
			return perspectives != null ? perspectives : getContext().getAvailablePerspectives();
		}

		@Override
		public @NotNull Element doFillXMLElement(@NotNull Document document) {
			Element element = document.createElement("TabPane");
			for (PerspectiveModel model : getPerspectives()) {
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
			for (PerspectiveModel model : getPerspectives()) {
				tabPane.propContainerChildren().inject(new SimpleTabContainer(model.getTitle(), model.createContent()));
			}
			return tabPane;
		}
	}
}
