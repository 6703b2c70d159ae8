/*
 * Holds a perspective layout made of one root split-pane container and a list of window
 * containers, both built against a shared PerspectiveContext that registers the available
 * perspective models. saveState writes the layout to an XML element, and loadState restores it:
 * the first child is the root split pane and each following sibling is one window container. When
 * the UI node is created, two listeners keep the root property and the UI's root handler in step
 * in both directions. The window-container list is mirrored into the UI while the node is
 * registered.
 */
package ln.belnovo.perspective;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINode;
import ln.ui_node.perspective_pane.UIPerspectivePane;
import ln.ui_node.perspective_pane.container.PerspectivePaneContainer;
import ln.ui_node.perspective_pane.container.SplitPaneContainer;
import ln.ui_node.perspective_pane.container.WindowContainer;
import ln.ui_node.perspective_pane.handler.NodeHandlerCreator;
import ln.ui_node.perspective_pane.handler.SplitPaneNodeHandler;
import ln.ui_node.perspective_pane.perspective.PerspectiveContext;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;
import ln.belnovo.AbstractVisual;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PerspectivePane extends AbstractVisual {

	private final PerspectiveContext context;

	private final NotNullProperty<SplitPaneContainer> root;

	private final W_ObservableList<WindowContainer>	windowContainers = W_ObservableList.of();



	/**
	 * Delegates to the private constructor with a fresh DefaultContext, so the root container
	 * exists before any model is added; a null or empty array leaves the context empty.
	 */
	public PerspectivePane(final PerspectiveModel... models) {
		this(new DefaultContext());

		// cancel, if nothing to create
		if(models == null) return;

		for(final PerspectiveModel model : models) {
			this.context.addPerspective(model);
		}
	}

	/**
	 * Every pane starts with a root split pane that holds exactly one tab pane.
	 */
	private PerspectivePane(@NotNull final PerspectiveContext context) {
		// define context
		this.context = context;

		// create the root container
		this.root = new SimpleNotNullProperty<>(PerspectivePaneContainer.createSplitPane(context));
		this.root.get().add(PerspectivePaneContainer.createTabPane(context));
	}



	@Override
	@NotNull
	public Symbol getSymbol() { return Symbol.VIEW_OVERLAY; }



	public PerspectiveContext getContext() { return this.context; }



	@NotNull
	public NotNullProperty<SplitPaneContainer> getRoot() { return this.root; }

	public W_ObservableList<WindowContainer> propWindowContainers() { return this.windowContainers; }



	public void addPerspective(@NotNull final PerspectiveModel model) {
		this.context.addPerspective(model);
	}


	public void loadState(@NotNull final Element xmlElement) {
		// Each child is cast straight to Element, so the XML must hold only element children: the
		// split-pane element first, then window containers.
		this.root.set((SplitPaneContainer) PerspectivePaneContainer.fromXMLElement(this.context, (Element) xmlElement.getFirstChild()));

		// Clearing first makes the loaded windows replace the current ones rather than add to
		// them.
		this.windowContainers.clear();
		// Starting at the first child's sibling skips the root element already read above.
		for (Node node = xmlElement.getFirstChild().getNextSibling(); node != null; node = node.getNextSibling()) {
			this.windowContainers.inject((WindowContainer) PerspectivePaneContainer.fromXMLElement(this.context, (Element) node));
		}
	}


	@Nullable
	public Object saveState() {
		// A new DOM document is created only to own the new elements; the returned element is
		// never attached to it. Children come out in the order loadState expects, so its result
		// can be passed back in. If the parser cannot be configured, the stack trace is printed
		// and null is returned.
		try {
			final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			final DocumentBuilder db = dbf.newDocumentBuilder();
			final Document doc = db.newDocument();

			final Element elem = doc.createElement("PerspectivePane");
			elem.appendChild(this.root.get().doFillXMLElement(doc));

			for (final WindowContainer container : windowContainers) {
				elem.appendChild(container.doFillXMLElement(doc));
			}

			return elem;
		} catch (final ParserConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}



	@Override
	@NotNull
	protected UINode doCreateUINode() {
		// create ui node
		final UIPerspectivePane uiNode = UIPerspectivePane.create(this, this.context);
		// The UI starts with a handler built from the current model root.
		uiNode.propRoot().set(NodeHandlerCreator.createSplitPane(this.root.get()));

		// create listeners
		final ValueChangeListener<SplitPaneNodeHandler> uiRootChangeListener = (obs, oldPane, newPane) -> {
			this.root.set((SplitPaneContainer) newPane.getContainer());
		};
		final ValueChangeListener<SplitPaneContainer> rootChangeListener = (obs, oldPane, newPane) -> {
			// This check stops the two listeners from feeding each other. A UI change sets the
			// root, and this listener then finds the same container and does nothing. Only a root
			// set from the model side builds a new handler.
			if (! uiNode.propRoot().get().getContainer().equals(newPane))
				uiNode.propRoot().set(NodeHandlerCreator.createSplitPane(newPane));
		};

		// Binding and unbinding are handed to register together, so the listeners are attached and
		// detached as a pair.
		return register(uiNode,
				ui -> bindListeners(ui, uiRootChangeListener, rootChangeListener),
				ui -> unbindListeners(ui, uiRootChangeListener, rootChangeListener));
	}


	private void bindListeners(@NotNull final UIPerspectivePane uiNode,
	                           @NotNull final ValueChangeListener<SplitPaneNodeHandler> uiRootChangeListener,
	                           @NotNull final ValueChangeListener<SplitPaneContainer> rootChangeListener
	) {
		// bind them
		uiNode.propRoot().addChangeListener(uiRootChangeListener);
		this.root.addChangeListener(rootChangeListener);
		// Keeps the UI's window list in line with this pane's list until unsynchronize.
		uiNode.propWindowContainers().synchronizeWith(this.windowContainers);
	}

	private void unbindListeners(@NotNull final UIPerspectivePane uiNode,
	                             @NotNull final ValueChangeListener<SplitPaneNodeHandler> uiRootChangeListener,
	                             @NotNull final ValueChangeListener<SplitPaneContainer> rootChangeListener
	) {
		// unbind them
		uiNode.propRoot().removeChangeListener(uiRootChangeListener);
		this.root.removeChangeListener(rootChangeListener);
		uiNode.propWindowContainers().unsynchronize();
	}


	/**
	 * Keeps perspectives both in a list for display and in a map for lookup, and sorts the list by
	 * title only when it is next read.
	 */
	public static final class DefaultContext implements PerspectiveContext {

		/**
		 * Titles are compared using the locale manager's data-format context.
		 */
		private final Comparator<PerspectiveModel> titleComparator = (p1, p2) ->
			p1.getTitle().compareTo(p2.getTitle(), BaseLocaleManager.getDataFormatContext());

		private final Map<Identifier, PerspectiveModel> perspectivesByIdentifier = new HashMap<>();

		/**
		 * If two models share an identifier, the list keeps both and the map keeps the later one.
		 */
		private @NotNull final WList<PerspectiveModel> perspectives = WList.of();

		private boolean dirty	= false;



		@Override @NotNull
		public void addPerspective(@NotNull final PerspectiveModel model) {
			// Marks the list as unsorted so the next read sorts it again.
			this.dirty = true;
			this.perspectives.inject(model);
			this.perspectivesByIdentifier.put(model.getIdentifier(), model);
		}

		@NotNull
		public PerspectiveModel loadPerspective(@NotNull final Identifier identifier) {
			// Looks up a model that addPerspective put into the map.
			return this.perspectivesByIdentifier.get(identifier);
		}

		@NotNull
		public RList<PerspectiveModel> getAvailablePerspectives() {
			// Sorting happens only after an addition, so repeated reads do not sort again. Callers
			// get the live list itself.
			if (this.dirty) {
				this.perspectives.sort(titleComparator);
				this.dirty = false;
			}
			return this.perspectives;
		}

	}

}
