/*
 * Order pane that tiles its children. Its UI node's children follow the pane's child list through
 * a conversion binding, which creates each child's UI node and maps a UI node back to its visual
 * by owner. Attach installs, styles, attaches to the surface and binds; detach undoes those steps.
 */
package ln.belnovo.pane;

import ln.base_binding.util.ListSetConversionBinding;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIPane;
import ln.ui_node.pane.UITilePane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public class TilePane extends OrderPane<TilePane>
{
	public TilePane(@NotNull Identifier identifier)
	{
		super(identifier);
	}
	
	@NotNull
	@Override
	public Symbol getSymbol()
	{
		return Symbol.FILE_16;
	}
	
	@NotNull
	@Override
	protected UIPane doCreateUINode()
	{
		ListSetConversionBinding<Visual, UINode> listBinding = new ListSetConversionBinding<>(propChildren(),
				Visual::createUINode, (x -> (Visual) x.getOwner()));
		
		return register(UINodeService.get().getNodeFactory().newTilePane(this),
				(x -> attachUINode(listBinding, x)), (x -> detachUINode(listBinding, x)));
	}
	
	private void attachUINode(ListSetConversionBinding<Visual, UINode> listBinding, UITilePane uiTilePane)
	{
		install(uiTilePane);
		installStyling(uiTilePane);
		// detachFromSurface in detachUINode undoes this surface attachment.
		attachToSurface(uiTilePane);
		
		listBinding.bind(uiTilePane.propContainerChildren());
	}
	
	private void detachUINode(ListSetConversionBinding<Visual, UINode> listBinding, UITilePane uiTilePane)
	{
		uninstall(uiTilePane);
		uninstallStyling(uiTilePane);
		detachFromSurface(uiTilePane);
		
		listBinding.unbind(true);
	}
}
