// Stand-in for the missing module ln.ui_node: UIWebView, an in-memory web view: it "loads" the address it is given (no browser).
package ln.ui_node;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.uri.URI;
import ln.base_data.uri.URIData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIWebView extends UIRegion {

	private final NotNullProperty<URIData> address = new SimpleNotNullProperty<>(URI.NIL);
	private final ObjectProperty<String> location = new SimpleObjectProperty<>("");
	private final W_ObservableBoolean javascriptEnabled = W_ObservableBoolean.of(false);
	private final W_ObservableBoolean contextMenuEnabled = W_ObservableBoolean.of(true);

	public UIWebView(@Nullable UINodeOwner owner) {
		super(owner);
		address.addChangeListener((observable, oldAddress, newAddress) -> location.set(newAddress.isNIL() ? "" : newAddress.toString()));
	}

	/** The address to show; setting it loads the page (its location follows at once). */
	public @NotNull NotNullProperty<URIData> propAddress() {
		return address;
	}

	/** The location of the loaded page ("" when none). */
	public @NotNull ObservableObject<String> propLocation() {
		return location;
	}

	public @NotNull W_ObservableBoolean propJavascriptEnabled() {
		return javascriptEnabled;
	}

	public @NotNull W_ObservableBoolean propContextMenuEnabled() {
		return contextMenuEnabled;
	}
}
