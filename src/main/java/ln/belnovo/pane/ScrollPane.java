/*
 * Region that shows one content visual inside a UI scroll pane. attachUINode binds the scroll
 * pane's content to the UI node made from that visual, and detachUINode undoes this. Changes to
 * this pane's scene are forwarded to the content.
 */
package ln.belnovo.pane;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.UIScrollPane;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.MinSizePolicy;
import ln.belnovo.Region;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public class ScrollPane extends Region
{
	private final ObjectProperty<Visual> content;
	
	public ScrollPane(@NotNull Identifier identifier)
	{
		super(identifier);
		
		content = new BorderPane.ParentProperty(this);
		// Keeps the content's parent scene in step with this pane each time this pane's scene
		// changes.
		propParentScene().addChangeListener((o, oldValue, newValue) -> BorderPane.setParentScene(content, newValue));
	}
	
	@NotNull
	@Override
	public Symbol getSymbol()
	{
		return Symbol.DRILLDOWN_16;
	}
	
	@NotNull
	@Override
	protected UINode doCreateUINode()
	{
		return register(UINodeService.get().getNodeFactory().newScrollPane(this),
				this::attachUINode, this::detachUINode);
	}
	
	@NotNull
	public ObjectProperty<Visual> propContent()
	{
		return content;
	}
	
	@NotNull
	@Override
	protected MinSizePolicy getDefaultMinSizePolicy()
	{
		return MinSizePolicy.AS_COMPUTED;
	}
	
	@NotNull
	@Override
	protected MaxSizePolicy getDefaultMaxSizePolicy()
	{
		return MaxSizePolicy.UNLIMITED;
	}
	
	private void attachUINode(@NotNull UIScrollPane UIScrollPane)
	{
		install(UIScrollPane);
		installStyling(UIScrollPane);
		
		// Null content maps to null, so the UI scroll pane's content becomes null; otherwise the
		// visual's own UI node is created and shown.
		UIScrollPane.propContent().bindTo(content.boxedObject(x -> (x == null)? null: x.createUINode()));
	}
	
	private void detachUINode(@NotNull UIScrollPane UIScrollPane)
	{
		uninstall(UIScrollPane);
		uninstallStyling(UIScrollPane);
		
		// Ends the content binding made in attachUINode.
		UIScrollPane.propContent().unbind();
	}
}
