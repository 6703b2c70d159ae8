/*
 * Visual that wraps a native web-view node: register connects the properties here to the node
 * through the bindView callback and releases them through unbindView. The address and the
 * JavaScript and context-menu flags flow from this visual to the node, while the node's location
 * flows back and is offered read-only through getLocation.
 */
package ln.belnovo;

import ln.base_binding.ObservableValue;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Symbol;
import ln.base_data.uri.URI;
import ln.base_data.uri.URIData;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.UIWebView;

import org.jetbrains.annotations.NotNull;

public class WebView extends AbstractVisual {
	
	/**
	 * Starts empty and changes only through its binding to the native node's location.
	 */
	private final ObjectProperty<String> location = new SimpleObjectProperty<>("");
	private final W_ObservableBoolean javaScriptEnabled = W_ObservableBoolean.of(false);
	private final W_ObservableBoolean contextMenuEnabled = W_ObservableBoolean.of(true);
	/**
	 * Starts as URI.NIL until a caller sets an address.
	 */
	private final NotNullProperty<URIData> address = new SimpleNotNullProperty<>(URI.NIL);

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.FILE_16;
	}
	
	@NotNull
	@Override
	protected UINode doCreateUINode() {
		// register receives the new native node together with the bind and unbind callbacks below.
		return register(UINodeService.get().getNodeFactory().newWebView(this), this::bindView, this::unbindView);
	}


	/** Uri-address that the contained web-view should point to.
	 */
	@NotNull
	public NotNullProperty<URIData> propAddress() {
		return address;
	}

	
	@NotNull
	public ObservableValue<String> getLocation() {
		return location;
	}
	
	@NotNull
	public W_ObservableBoolean propJavaScriptEnabled() {
		return javaScriptEnabled;
	}
	
	@NotNull
	public W_ObservableBoolean propContextMenuEnabled() {
		return contextMenuEnabled;
	}
	
	
	private void bindView(UIWebView nativeNode) {
		location.bindTo(nativeNode.propLocation());
		// The flags are cast to the raw ObservableNullsafe type so they fit the native bindTo.
		nativeNode.propJavascriptEnabled().bindTo((ObservableNullsafe) javaScriptEnabled);
		nativeNode.propContextMenuEnabled().bindTo((ObservableNullsafe) contextMenuEnabled);

		// Bind URL  (Component -> WebView)
		nativeNode.propAddress().bindTo(address);
	}
	/**
	 * Undoes each binding made in bindView, so neither side keeps following the other.
	 */
	private void unbindView(UIWebView nativeNode) {
		location.unbind();
		nativeNode.propJavascriptEnabled().unbind();
		nativeNode.propContextMenuEnabled().unbind();

		nativeNode.propAddress().unbind();
	}
	
	
	
}
