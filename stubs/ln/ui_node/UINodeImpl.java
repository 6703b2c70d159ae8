// Stand-in for the missing module ln.ui_node: UINodeImpl, the in-memory state and behaviour behind every node (owner, parent, children, window, properties).
package ln.ui_node;

import com.lucanet.binding.collection.list.ListChangeListener;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_layout.LayoutPropertiesStore;
import ln.ui_node.control.toolbox.UIToolbox;
import ln.ui_node.event.Action;
import ln.ui_node.event.actionproxy.ActionProxy;
import ln.ui_node.styling.StyleOrganizer;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIMasterWindow;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeImpl implements StyleableUINode {


	private final @Nullable UINodeOwner owner;
	private final ObjectProperty<UINode> parent = new SimpleObjectProperty<>(null);
	private final ObjectProperty<UIWindow> window = new SimpleObjectProperty<>(null);
	private final W_ObservableList<UINode> children = W_ObservableList.of();
	/** The children whose parent is set to this node (compared with {@link #children} after every change). */
	private final List<UINodeImpl> adopted = new ArrayList<>();

	private final StyleOrganizer styleOrganizer = new StyleOrganizer(this);
	private final LayoutPropertiesStore layoutPropertiesStore = new LayoutPropertiesStore();

	private final W_ObservableBoolean visible = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean managed = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean internal = W_ObservableBoolean.of(false);
	private final W_ObservableBoolean enableFlag = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean focusTraversable = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean focusCycleRoot = W_ObservableBoolean.of(false);
	private final NotNullProperty<EnabledPolicy> enablingPolicy = new SimpleNotNullProperty<>(EnabledPolicy.AS_ENABLE_OR_PARENT);
	private final W_ObservableBoolean enabledState = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean focused = W_ObservableBoolean.of(false);
	private final NotNullProperty<ActionProxy> actionProxy = new SimpleNotNullProperty<>(ActionProxy.DEFAULT);
	private final NotNullProperty<AddressConsumer> addressConsumer = new SimpleNotNullProperty<>(AddressConsumer.DEFAULT);
	private final TooltipManager tooltipManager = new TooltipManager();
	private @Nullable UIToolbox toolbox;

	public UINodeImpl(@Nullable UINodeOwner owner) {
		this.owner = owner;
		children.addChangeListener((ListChangeListener<UINode>) (list, change, from, to, oldElement, newElement) -> adoptChildren());
		ValueChangeListener<Bool> updateEnabled = (observable, oldValue, newValue) -> updateEnabledState();
		enableFlag.addChangeListener(updateEnabled);
		enablingPolicy.addChangeListener((observable, oldValue, newValue) -> updateEnabledState());
		parent.addChangeListener((observable, oldParent, newParent) -> {
			if (oldParent != null) oldParent.isEnabledState().removeChangeListener(updateEnabled);
			if (newParent != null) newParent.isEnabledState().addChangeListener(updateEnabled);
			updateEnabledState();
		});
	}

	//==========================================================================
	// Owner, parent, window
	//==========================================================================

	/** The visual (or other owner) that created this node; {@code null} for a free node. */
	@SuppressWarnings("unchecked")
	public <O extends UINodeOwner> O getOwner() {
		return (O) owner;
	}

	public @NotNull ObservableObject<UINode> getUIParent() {
		return parent;
	}

	/** The window showing this node; changes from {@code null} to the window when the subtree is shown. */
	public @NotNull ObservableObject<UIWindow> getUIWindow() {
		return window;
	}

	public @Nullable UIMasterWindow getMasterWindow() {
		UIWindow w = window.get();
		while (w != null && !(w instanceof UIMasterWindow)) {
			w = w.getParentWindow();
		}
		return (UIMasterWindow) w;
	}

	/** The child nodes (the node tree). */
	public @NotNull R_ObservableList<UINode> children() {
		return children;
	}

	public @NotNull W_ObservableList<UINode> getChildren() {
		return children;
	}

	/** For containers: the writable child list; changing it sets and clears the children's parent and window. */
	protected @NotNull W_ObservableList<UINode> getModifiableChildren() {
		return children;
	}

	private void adoptChildren() {
		for (UINodeImpl old : new ArrayList<>(adopted)) {
			if (!children.contains(old)) {
				adopted.remove(old);
				if (old.parent.get() == this) {
					old.parent.set(null);
					old.attachWindow(null);
				}
			}
		}
		for (UINode node : children) {
			UINodeImpl child = (UINodeImpl) node;
			if (!adopted.contains(child)) {
				UINodeImpl oldParent = (UINodeImpl) child.parent.get();
				if (oldParent != null && oldParent != this) {
					oldParent.children.extract(child);
				}
				adopted.add(child);
				child.parent.set(this);
				child.attachWindow(window.get());
			}
		}
	}

	/** Passes the window down the subtree ({@code null} detaches); listeners of getUIWindow() fire on each node. */
	public void attachWindow(@Nullable UIWindow newWindow) {
		if (window.get() == newWindow) return;
		if (newWindow == null && focused.isTrue()) {
			focused.set(false);
		}
		window.set(newWindow);
		for (UINodeImpl child : new ArrayList<>(adopted)) {
			child.attachWindow(newWindow);
		}
		if (toolbox != null) {
			toolbox.attachWindow(newWindow);
		}
	}

	//==========================================================================
	// Identifier and styling
	//==========================================================================

	@Override
	public @NotNull Identifier getIdentifier() {
		return styleOrganizer.getIdentifier();
	}

	public void setIdentifier(@NotNull Identifier identifier) {
		styleOrganizer.setIdentifier(identifier);
	}

	@Override
	public @NotNull StyleOrganizer getStyleOrganizer() {
		return styleOrganizer;
	}

	@Override
	public @NotNull ElementType getElementType() {
		return styleOrganizer.getElementType();
	}

	public void setElementType(@NotNull Identifier elementType) {
		styleOrganizer.setElementType(elementType);
	}

	@Override
	public @NotNull Data getPropertyValue(@NotNull Property<?> property) {
		return styleOrganizer.getPropertyValue(property);
	}

	@Override
	public @NotNull W_ObservableSet<Identifier> getTags() {
		return styleOrganizer.getTags();
	}

	@Override
	public @NotNull W_ObservableSet<State> getStates() {
		return styleOrganizer.getStates();
	}

	public void addTag(@NotNull Identifier tag) {
		styleOrganizer.addTag(tag);
	}

	public void addTags(@NotNull Identifier... tags) {
		for (Identifier tag : tags) {
			styleOrganizer.addTag(tag);
		}
	}

	public void removeTags(@NotNull Identifier... tags) {
		for (Identifier tag : tags) {
			styleOrganizer.getTags().absent(tag);
		}
	}

	public @NotNull ObjectProperty<ElementStyleSheet> propElementStyleSheet() {
		return styleOrganizer.propElementStyleSheet();
	}

	public @NotNull ObjectProperty<StyleSheet> propSubStyleSheet() {
		return styleOrganizer.propSubStyleSheet();
	}

	//==========================================================================
	// State properties
	//==========================================================================

	public @NotNull W_ObservableBoolean propVisible() {
		return visible;
	}

	public @NotNull W_ObservableBoolean propManaged() {
		return managed;
	}

	/** Internal nodes are parts of other nodes (e.g. the cells of a grid). */
	public @NotNull W_ObservableBoolean propInternal() {
		return internal;
	}

	public @NotNull W_ObservableBoolean propEnableFlag() {
		return enableFlag;
	}

	public @NotNull NotNullProperty<EnabledPolicy> propEnablingPolicy() {
		return enablingPolicy;
	}

	public @NotNull W_ObservableBoolean propFocusTraversable() {
		return focusTraversable;
	}

	/** Whether focus traversal cycles inside this node's subtree. */
	public @NotNull W_ObservableBoolean propFocusCycleRoot() {
		return focusCycleRoot;
	}

	/** Whether the node is enabled: its own flag is set and (policy AS_ENABLE_OR_PARENT) its parent is enabled. */
	public boolean isEnabled() {
		return enabledState.isTrue();
	}

	/** The node's effective enabled state (see {@link #isEnabled()}); follows its flag and its parent. */
	public @NotNull R_ObservableBoolean isEnabledState() {
		return enabledState;
	}

	private void updateEnabledState() {
		UINode p = parent.get();
		enabledState.set(enableFlag.isTrue() && (p == null || p.isEnabled()));
	}

	//==========================================================================
	// Focus
	//==========================================================================

	/** TRUE while this node or a node below it is the focus owner of its window. */
	public @NotNull R_ObservableBoolean isUIFocused() {
		return focused;
	}

	/** Makes this node the focus owner of its window (ignored while the node is not shown). */
	public void requestFocus() {
		UIWindow w = window.get();
		if (w != null) {
			w.setFocusOwner(this);
		}
	}

	/** Requests the focus and tells whether this node got it (it must be shown, visible and enabled). */
	public boolean requestFocusAndCheck() {
		if (visible.isTrue() && isEnabled()) {
			requestFocus();
		}
		return focused.isTrue();
	}

	/** Called by the window when the focus owner changes. */
	public void setFocused(boolean value) {
		focused.set(value);
	}

	//==========================================================================
	// Tooltip, toolbox, layout, actions
	//==========================================================================

	public @NotNull TooltipManager getTooltipManager() {
		return tooltipManager;
	}

	public boolean hasToolbox() {
		return toolbox != null;
	}

	public @NotNull UIToolbox createToolbox() {
		if (toolbox == null) {
			toolbox = new UIToolbox(this);
			toolbox.attachWindow(window.get());
		}
		return toolbox;
	}

	public @Nullable UIToolbox getToolbox() {
		return toolbox;
	}

	public @NotNull LayoutPropertiesStore getLayoutPropertiesStore() {
		return layoutPropertiesStore;
	}

	@Override
	public void requestLayout() {
		// no layout pass in the in-memory toolkit
	}

	@Override
	public double getLayoutWidth() {
		return 0;
	}

	@Override
	public double getLayoutHeight() {
		return 0;
	}

	/** Decides whether (and how) an action executed on this node runs. */
	public @NotNull NotNullProperty<ActionProxy> propActionProxy() {
		return actionProxy;
	}

	/** Resolves navigation addresses below this node (see UIVisualUtil.navigateToAddress). */
	public @NotNull NotNullProperty<AddressConsumer> propAddressConsumer() {
		return addressConsumer;
	}

	/** The actions executable on this node (see ActionManager). */
	public @NotNull List<Action> actionList() {
		return UINodeService.get().getActionManager().getExecutableActions(this);
	}

	//==========================================================================
	// Inspection
	//==========================================================================

	/** The node's values shown by the inspector, one row a value. */
	public @NotNull List<ValueRow> getSpecificValuesForInspection() {
		List<ValueRow> rows = new ArrayList<>();
		rows.add(new ValueRow("class", getClass().getName()));
		rows.add(new ValueRow("identifier", getIdentifier().stringValue()));
		rows.add(new ValueRow("owner", String.valueOf((Object) getOwner())));
		rows.add(new ValueRow("children", String.valueOf(children.size())));
		rows.add(new ValueRow("visible", String.valueOf(visible.isTrue())));
		rows.add(new ValueRow("managed", String.valueOf(managed.isTrue())));
		rows.add(new ValueRow("enabled", enabledState));
		rows.add(new ValueRow("focused", focused));
		rows.add(new ValueRow("layout", layoutPropertiesStore.toString()));
		return rows;
	}

	@Override
	public String toString() {
		String id = getIdentifier().stringValue();
		return getClass().getSimpleName() + (id.isEmpty() ? "" : " '" + id + "'");
	}
}
