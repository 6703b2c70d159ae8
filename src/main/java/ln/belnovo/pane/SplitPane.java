/*
 * Control that places child visuals side by side or stacked, keeping orientation and divider
 * positions in its own observable state. doCreateUINode wires a UI split pane to that state. On
 * attach, orientation is bound, the divider list is synchronized, children go through a conversion
 * binding, and the stored divider positions are replayed later via runLater. Detach reverses each
 * of these steps.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Orientation;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UISplitPane;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.Visual;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

public final class SplitPane extends Control
{
	private final W_ObservableList<Visual> children;
	private final W_ObservableList<Double> dividerPositions;
	private final NotNullProperty<Orientation> orientation;
	
	public SplitPane(@NotNull Identifier identifier)
	{
		super(identifier);
		
		// The child list is created from this pane and each visual's parent property.
		this.children = W_ObservableList.ofParent(this, Visual::propParent);
		this.dividerPositions = W_ObservableList.of();
		this.orientation = new SimpleNotNullProperty<>(Orientation.HORIZONTAL);
		
		propParentScene().addChangeListener((o, oldValue, newValue) ->
		{
			// Each current child receives the pane's new scene.
			for (Visual visual : children)
			{
				visual.propParentScene().set(newValue);
			}
		});
		
		setMaxWidthPolicy(MaxSizePolicy.UNLIMITED);
		setMaxHeightPolicy(MaxSizePolicy.UNLIMITED);
	}
	
	public static SplitPane createHorizontal(@NotNull Identifier identifier)
	{
		return new SplitPane(identifier);
	}
	
	public static SplitPane createVertical(@NotNull Identifier identifier)
	{
		SplitPane splitPane = new SplitPane(identifier);
		splitPane.propOrientation().set(Orientation.VERTICAL);
		return splitPane;
	}
	
	public void add(Visual visual)
	{
		propChildren().inject(visual);
	}
	
	public void addAll(Visual... visuals)
	{
		propChildren().inject(visuals);
	}
	
	public void remove(Visual visual)
	{
		propChildren().extract(visual);
	}
	
	@Override
	@NotNull
	public Symbol getSymbol()
	{
		return Symbol.FILE_16;
	}
	
	public NotNullProperty<Orientation> propOrientation()
	{
		return orientation;
	}
	
	@NotNull
	public W_ObservableList<Visual> propChildren()
	{
		return children;
	}
	
	@Override
	@NotNull
	protected UINode doCreateUINode()
	{
		// Converts each child to its UI node with createUINode, and maps a UI node back to its
		// visual through its owner.
		ListSetConversionBinding<Visual, UINode> listBinding = new ListSetConversionBinding<>(children, Visual::createUINode, (x -> (Visual) x.getOwner()));
		UISplitPane uiSplitPane = UINodeService.get().getNodeFactory().newSplitPane(this);
		ValueChangeListener<Bool> enableListener
				= createEnableListener(uiSplitPane);
		
		return register(uiSplitPane, (x -> attachUINode(x, listBinding, enableListener)),
				(x -> detachUINode(x, listBinding, enableListener)));
	}
	
	public void setDividerPositions(int index, double value)
	{
		// Pads the list with copies of value until index is valid, then writes value at index. For
		// example, an empty list with index 2 and value 0.5 gets three entries of 0.5, and index 2
		// is then replaced with 0.5. A negative index skips both steps.
		while (dividerPositions.size() <= index)
		{
			dividerPositions.inject(value);
		}
		if (index >= 0)
		{
			dividerPositions.replaceAt(index, value);
		}
	}
	
	private void attachUINode(@NotNull UISplitPane uiSplitPane, @NotNull ListSetConversionBinding<Visual, UINode> listBinding,
							  ValueChangeListener<Bool> enableListener)
	{
		// The snapshot is taken before synchronizing, so the runLater task replays the positions
		// held at attach time, whatever the synchronization does to the list.
		List<Double> startPositions = new ArrayList<>();
		for (Double value : dividerPositions)
		{
			startPositions.add(value);
		}
		
		install(uiSplitPane);
		installStyling(uiSplitPane);
		installEnableSupport(uiSplitPane, enableListener);
		
		uiSplitPane.propOrientation().bindTo(orientation);
		uiSplitPane.propDividerPositions().synchronizeWith(dividerPositions);
		listBinding.bind(uiSplitPane.propItemList());
		
		UINodeService.get().runLater(() ->
		{
			int index = 0;
			for (Double startPosition : startPositions)
			{
				// Writes each saved position back by index, starting at 0.
				uiSplitPane.propDividerPositions().replaceAt(index++, startPosition);
			}
		});
	}
	
	private void detachUINode(@NotNull UISplitPane uiSplitPane, @NotNull ListSetConversionBinding<Visual, UINode> listBinding,
							  ValueChangeListener<Bool> enableListener)
	{
		uninstall(uiSplitPane);
		uninstallStyling(uiSplitPane);
		uninstallEnableSupport(uiSplitPane, enableListener);
		
		listBinding.unbind(true);
		uiSplitPane.propOrientation().unbind();
		uiSplitPane.propDividerPositions().unsynchronize();
	}
}
