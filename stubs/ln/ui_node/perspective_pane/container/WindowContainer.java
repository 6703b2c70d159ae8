// Stand-in for the missing module ln.ui_node: WindowContainer, a perspective pane part shown in a window of its own.
package ln.ui_node.perspective_pane.container;

import ln.ui_node.UINode;
import ln.ui_node.perspective_pane.perspective.PerspectiveContext;
import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WindowContainer extends PerspectivePaneContainer {

	private final SplitPaneContainer root;

	public WindowContainer(@NotNull SplitPaneContainer root) {
		super(root.getContext());
		this.root = root;
	}

	WindowContainer(@NotNull PerspectiveContext context, @NotNull Element element) {
		this(new SplitPaneContainer(context, (Element) element.getFirstChild()));
	}

	@Override
	public @NotNull Element doFillXMLElement(@NotNull Document document) {
		Element element = document.createElement("Window");
		element.appendChild(root.doFillXMLElement(document));
		return element;
	}

	@Override
	public @NotNull UINode createUINode() {
		return root.createUINode();
	}
}
