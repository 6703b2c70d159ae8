/*
 * Shows a selection pane's child visuals as tabs on a platform tab-pane node and keeps the
 * selection in sync in both directions. When a node is created, the children are wrapped into tab
 * containers through a list conversion binding. The listeners are built once and passed to both
 * attach and detach, so the same instances that are added are the ones later removed. The selected
 * visual and the node's selected index feed each other, and optional left and right parent visuals
 * get their own nodes placed beside the tabs.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.list.ListCollectionChangeListener;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.function.LNFunction;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.nullable.NullableProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_data.Data;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.tabpane.SimpleTabContainer;
import ln.ui_node.tabpane.UITabPane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public class TabPane extends SelectionPane<TabPane>
{
	/**
	 * Mirrors the node's selected index once attached; it starts at -1, which the index listener
	 * treats as no selection.
	 */
	private final IntProperty selectedIndex;
	private final NullableProperty<ParentVisual> leftContainer;
	private final NullableProperty<ParentVisual> rightContainer;
	/**
	 * Starts false; on attach the node's focusable-tabs property is bound to it.
	 */
	private final W_ObservableBoolean focusableTabs;
	
	public TabPane(@NotNull Identifier identifier)
	{
		super(identifier, true);
		
		this.selectedIndex = new SimpleIntProperty(-1);
		this.leftContainer = new SimpleObjectProperty<>(null);
		this.rightContainer = new SimpleObjectProperty<>(null);
		
		focusableTabs = W_ObservableBoolean.of(false);
	}
	
	@NotNull
	@Override
	public Symbol getSymbol()
	{
		return Symbol.TAB_PANE;
	}
	
	@NotNull
	@Override
	protected UITabPane doCreateUINode()
	{
		// Each child becomes a tab container that holds the child's label data as its header and a
		// newly created node as its content; the reverse function below recovers the visual from
		// that content's owner.
		LNFunction<Visual, SimpleTabContainer> functionWrapVisual = (x) ->
		{
			return new SimpleTabContainer((Data) x.propLabel().get(), x.createUINode());
		};
		
		ListSetConversionBinding<Visual, SimpleTabContainer> listBinding = new ListSetConversionBinding<>(propChildren(),
				functionWrapVisual, (y -> (Visual) y.getContent().getOwner()));
		
		UITabPane uiTabPane = UINodeService.get().getNodeFactory().newTabPane(this);
		ValueChangeListener<Bool> enableListener = createEnableListener(uiTabPane);
		ValueChangeListener<ParentVisual> leftContainerListener = createLeftContainerListener(uiTabPane);
		ValueChangeListener<ParentVisual> rightContainerListener = createRightContainerListener(uiTabPane);
		ValueChangeListener<Visual> selectedVisualListener = createSelectedVisualListener(uiTabPane);
		ValueChangeListener<Int32> indexListener = createIndexListener();
		// Any change to the children re-runs the selected-visual listener with the current
		// selection, so the node's index is recomputed when tabs shift. For example, with the
		// selected visual at index 2, removing the child at index 0 makes the node's index 1.
		ListCollectionChangeListener<Visual> childrenListener = (list, change, oldItems, newItems) ->
				selectedVisualListener.changed(propSelectedVisual(), null, propSelectedVisual().get());
		
		// Both lambdas capture the same listener objects, so detach removes exactly what attach
		// added.
		return register(uiTabPane, (x -> attachUINode(x, enableListener, listBinding,
				leftContainerListener, rightContainerListener, selectedVisualListener, indexListener, childrenListener)),
				(x -> detachUINode(x, enableListener, listBinding, leftContainerListener,
						rightContainerListener, selectedVisualListener, indexListener, childrenListener)));
	}
	
	public NullableProperty<ParentVisual> propLeftContainer()
	{
		return leftContainer;
	}
	
	public NullableProperty<ParentVisual> propRightContainer()
	{
		return rightContainer;
	}
	
	public W_ObservableBoolean propFocusableTabs()
	{
		return focusableTabs;
	}
	
	private void attachUINode(@NotNull UITabPane uiTabPane, @NotNull ValueChangeListener<Bool> enableListener,
							  @NotNull ListSetConversionBinding<Visual, SimpleTabContainer> listBinding,
							  @NotNull ValueChangeListener<ParentVisual> leftContainerListener,
							  @NotNull ValueChangeListener<ParentVisual> rightContainerListener,
							  @NotNull ValueChangeListener<Visual> selectedVisualListener,
							  @NotNull ValueChangeListener<Int32> indexListener,
							  @NotNull ListCollectionChangeListener<Visual> childrenListener)
	{
		install(uiTabPane);
		installStyling(uiTabPane);
		installEnableSupport(uiTabPane, enableListener);
		
		listBinding.bind(uiTabPane.propContainerChildren());
		// The node's index is seeded from the current selected visual before selectedIndex is
		// bound to it; indexOf yields -1 when nothing is selected or the visual is not a child.
		uiTabPane.selectionModel().propSelectedIndex().set(getChildren().indexOf(propSelectedVisual().get()));
		selectedIndex.bindTo(uiTabPane.selectionModel().propSelectedIndex());
		uiTabPane.propFocusableTabs().bindTo(focusableTabs);
		
		// The current container values are pushed to the node here; the listeners added below
		// react only to changes made after this point.
		ParentVisual leftContainerValue = (ParentVisual) leftContainer.getValueAsObject();
		if (leftContainerValue != null)
		{
			uiTabPane.propLeftContainer().set(leftContainerValue.createUINode());
		}
		
		ParentVisual rightContainerValue = (ParentVisual) rightContainer.getValueAsObject();
		if (rightContainerValue != null)
		{
			uiTabPane.propRightContainer().set(rightContainerValue.createUINode());
		}
		
		// Listeners are added only after the initial sync above, so that sync does not trigger
		// them.
		leftContainer.addChangeListener(leftContainerListener);
		rightContainer.addChangeListener(rightContainerListener);
		selectedIndex.addChangeListener(indexListener);
		propSelectedVisual().addChangeListener(selectedVisualListener);
		getChildren().addCollectionListener(childrenListener);
	}
	
	private void detachUINode(@NotNull UITabPane uiTabPane, @NotNull ValueChangeListener<Bool> enableListener,
							  @NotNull ListSetConversionBinding<Visual, SimpleTabContainer> listBinding,
							  @NotNull ValueChangeListener<ParentVisual> leftContainerListener,
							  @NotNull ValueChangeListener<ParentVisual> rightContainerListener,
							  @NotNull ValueChangeListener<Visual> selectedVisualListener,
							  @NotNull ValueChangeListener<Int32> indexListener,
							  @NotNull ListCollectionChangeListener<Visual> childrenListener)
	{
		uninstall(uiTabPane);
		uninstallStyling(uiTabPane);
		uninstallEnableSupport(uiTabPane, enableListener);
		
		// Detach reverses attach: it drops the bindings and clears both side containers on the
		// node, then removes every listener that attach added.
		listBinding.unbind();
		selectedIndex.unbind();
		uiTabPane.propFocusableTabs().unbind();
		uiTabPane.propRightContainer().set(null);
		uiTabPane.propLeftContainer().set(null);
		
		leftContainer.removeChangeListener(leftContainerListener);
		rightContainer.removeChangeListener(rightContainerListener);
		selectedIndex.removeChangeListener(indexListener);
		propSelectedVisual().removeChangeListener(selectedVisualListener);
		getChildren().removeCollectionListener(childrenListener);
	}
	
	private ValueChangeListener<ParentVisual> createLeftContainerListener(UITabPane uiTabPane)
	{
		return (o, oldValue, newValue) ->
		{
			// Each new container value gets a freshly created node, and a null value clears the
			// slot.
			uiTabPane.propLeftContainer().set(newValue == null ? null : newValue.createUINode());
		};
	}
	
	private ValueChangeListener<ParentVisual> createRightContainerListener(UITabPane uiTabPane)
	{
		return (o, oldValue, newValue) ->
		{
			// Same handling as the left slot, applied to the right container.
			uiTabPane.propRightContainer().set(newValue == null ? null : newValue.createUINode());
		};
	}
	
	private ValueChangeListener<Visual> createSelectedVisualListener(UITabPane uiTabPane)
	{
		return (o, oldValue, newValue) ->
		{
			// Writes the visual's position among the children, or -1 if it is not found.
			uiTabPane.selectionModel().propSelectedIndex().set(getChildren().indexOf(newValue));
		};
	}
	
	private ValueChangeListener<Int32> createIndexListener()
	{
		return (o, oldValue, newValue) ->
		{
			// An index of -1 leaves the selected visual unchanged, so clearing the node's
			// selection never clears the pane's selection; an index of 3 selects
			// getChildren().get(3).
			if (newValue.intValue() > -1)
			{
				propSelectedVisual().set(getChildren().get(newValue.intValue()));
			}
		};
	}
}
