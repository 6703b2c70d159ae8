/*
 * Order pane that stacks its children and keeps an alignment for each child in an observable map.
 * Creating the UI node sets up a children conversion binding and a map listener that writes each
 * alignment into the matching UI child's layout properties through StackLayout. Attach binds the
 * children first and then activates the listener with a lookup from visual to UI child. Detach
 * unbinds the children and deactivates the listener.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.map.W_ObservableMap;

import java.util.Objects;

import ln.base_binding.function.LNFunction;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_binding.util.ObjectInMapListener;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_layout.LayoutAlignment;
import ln.ui_layout.StackLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIPane;
import ln.ui_node.pane.UIStackPane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public class StackPane extends OrderPane<StackPane>
{
	private final W_ObservableMap<Visual, LayoutAlignment> childAlignments;
	
	public StackPane(@NotNull Identifier identifier)
	{
		super(identifier);
		
		childAlignments = W_ObservableMap.of();
	}
	
	public void alignChild(Visual visual, LayoutAlignment alignment)
	{
		// This check runs only when assertions are enabled; otherwise an alignment can be stored
		// for a visual that is not a child.
		assert (getChildren().contains(visual)) : "Visual not found in StackPane!";
		
		childAlignments.force(visual, alignment);
	}
	
	@NotNull
	@Override
	public Symbol getSymbol()
	{
		return Symbol.TABLES;
	}
	
	@NotNull
	@Override
	protected UIPane doCreateUINode()
	{
		ListSetConversionBinding<Visual, UINode> listBinding = new ListSetConversionBinding<>(propChildren(), Visual::createUINode, (x -> (Visual) x.getOwner()));
		ObjectInMapListener<Visual, LayoutAlignment, UINode> listener = new ObjectInMapListener<>(childAlignments,
				(x, a) -> StackLayout.setAlign(x.getLayoutPropertiesStore(), a), null);
		
		return register(UINodeService.get().getNodeFactory().newStackPane(this),
				(x -> attachUINode(x, listBinding, listener)), (x -> detachUINode(x, listBinding, listener)));
	}
	
	private void attachUINode(@NotNull UIStackPane uiStackPane, @NotNull ListSetConversionBinding<Visual, UINode> listBinding,
							  @NotNull ObjectInMapListener<Visual, LayoutAlignment, UINode> listener)
	{
		LNFunction<Visual, UINode> function = (x) ->
		{
			// Finds the first UI child whose owner equals the visual; this is how the listener
			// maps a visual key to its UI node.
			return (UINode) uiStackPane.children().filter(y -> (Objects.equals(y.getOwner(), x))).first();
		};
		
		install(uiStackPane);
		installStyling(uiStackPane);
		attachToSurface(uiStackPane);
		
		// Binding comes first, so the UI children that the lookup searches are filled before the
		// listener is activated.
		listBinding.bind(uiStackPane.propContainerChildren());
		listener.activate(function);
	}
	
	private void detachUINode(@NotNull UIStackPane uiStackPane, @NotNull ListSetConversionBinding<Visual, UINode> listBinding,
							  ObjectInMapListener<Visual, LayoutAlignment, UINode> listener)
	{
		uninstall(uiStackPane);
		uninstallStyling(uiStackPane);
		detachFromSurface(uiStackPane);
		
		listBinding.unbind(true);
		listener.deactivate();
	}
}
