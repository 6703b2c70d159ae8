// Stand-in for the missing module ln.ui_node: SplitPaneContainer, a perspective pane part splitting its space among its containers.
package ln.ui_node.perspective_pane.container;

import java.util.ArrayList;
import java.util.List;
import ln.ui_node.UINode;
import ln.ui_node.control.UISplitPane;
import ln.ui_node.perspective_pane.perspective.PerspectiveContext;
import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SplitPaneContainer extends PerspectivePaneContainer {

	private final List<PerspectivePaneContainer> containers = new ArrayList<>();

	SplitPaneContainer(@NotNull PerspectiveContext context) {
		super(context);
	}

	SplitPaneContainer(@NotNull PerspectiveContext context, @NotNull Element element) {
		super(context);
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			containers.add(fromXMLElement(context, (Element) child));
		}
	}

	public void add(@NotNull PerspectivePaneContainer container) {
		containers.add(container);
	}

	@Override
	public @NotNull Element doFillXMLElement(@NotNull Document document) {
		Element element = document.createElement("SplitPane");
		for (PerspectivePaneContainer container : containers) {
			element.appendChild(container.doFillXMLElement(document));
		}
		return element;
	}

	@Override
	public @NotNull UINode createUINode() {
		UISplitPane splitPane = new UISplitPane(null);
		for (PerspectivePaneContainer container : containers) {
			splitPane.propItemList().inject(container.createUINode());
		}
		return splitPane;
	}
}
