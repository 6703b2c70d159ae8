/*
 * Helpers for node navigation and paths. navigateToAddress searches the application's registered
 * windows, then their child windows, for a node matching a URI; it focuses that node on success
 * and otherwise shows an error dialog. buildUINodePath records the ancestors and toolboxes above a
 * node.
 */
package ln.belnovo._impl;

import com.lucanet.base.collection.list.WList;

import java.util.ArrayList;
import java.util.List;

import ln.address.NavigationResult;
import ln.address.NavigationResult.ResultType;
import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UITextBlock;
import ln.base_data.text.Text;
import ln.base_data.uri.URIPath;
import ln.ui_node.UIApplication;
import ln.ui_node.UINode;
import ln.ui_node.event.UINodePath;
import ln.ui_node.window.UIParentWindow;
import ln.ui_node.window.UIWindow;
import ln.belnovo.dialog.DialogFactory;

import org.jetbrains.annotations.NotNull;

public final class UIVisualUtil {
	private UIVisualUtil() {
		throw new AssertionError();
	}
	
	public static void navigateToAddress(URIPath uri, @NotNull UIWindow currentWindow) {
		UIApplication app = currentWindow.getApplication();
		
		// A mutable copy used as a queue: windows are taken from the front and the children of
		// parent windows are appended at the back.
		List<UIWindow> openWindows = new ArrayList<>(app.getRegisteredFrames());
		NavigationResult<UINode> findResult = null;
		WList<NavigationResult<UINode>> errorResults = WList.of();
		
		// The loop ends when the queue is empty or the latest result is not ERROR; a success has
		// already returned inside the loop.
		while(!openWindows.isEmpty() && (findResult == null || findResult.getResultType() == ResultType.ERROR)) {
			UIWindow nextWindow = openWindows.remove(0);
			UINode root = nextWindow.propRoot().get();
			if(root != null) {
				findResult = root.propAddressConsumer().get().navigateToURI(root, uri);
				if(findResult.getResultType() == ResultType.SUCCESS) {
					// Focuses the deepest node the navigation reached and skips every dialog.
					findResult.getLastNodes().last().requestFocusAndCheck();
					return;
				}else {
					if(nextWindow instanceof UIParentWindow) {
						openWindows.addAll(((UIParentWindow) nextWindow).getChildren());
						errorResults.inject(findResult);
					}
				}
			}
		}
		
		// Exactly one collected failure gets the detailed dialog; zero or several failures get a
		// generic message shown over currentWindow.
		if(errorResults.size() == 1) {
			showNavigationError(errorResults.get(0));
		}else {
			DialogFactory.newErrorDialog(currentWindow, UIText.DE("Fehler"), UIText.NIL, 
				UITextBlock.textDE("Die Navigationsadresse '%1' konnte für kein Fenster oder Dialog der Anwendung gefunden werden.")
				.param("%1", uri).build()
			).display();
		}
	}
	
	public static UINodePath buildUINodePath(UINode fromNode) {
		UINodePath path = new UINodePath(fromNode);
		UINode node = fromNode;
		
		// The start node's toolbox comes first. If only the parent has a toolbox, the path order
		// is: parent's toolbox, then parent.
		if(node.hasToolbox()) {
			path.addParentNode(node.getToolbox());
		}
		
		// Climbs until the parent value is null, adding each ancestor's toolbox just before the
		// ancestor itself.
		while(node.getUIParent().getValueAsObject() != null) {
			node = node.getUIParent().getValueAsObject();
			assert node != null;
			if(node.hasToolbox()) {
				path.addParentNode(node.getToolbox());
			}
			path.addParentNode(node);
		}
		
		return path;
	}
	
	private static void showNavigationError(NavigationResult<UINode> errorResult) {
		if(errorResult.getResultType() == ResultType.ERROR) {
			// The dialog belongs to the window of the deepest node reached, not to the window that
			// started the search.
			UIWindow lastWindow = errorResult.getLastNodes().last().getUIWindow().get();
			UIText reason = errorResult.getErrorDescription().isNIL() ? UIText.NIL : errorResult.getErrorDescription();
			
			DialogFactory.newErrorDialog(lastWindow, UIText.DE("Fehler"), reason, UITextBlock.textDE("Die Navigations-URI '%1' konnte für den Knoten '%2' nicht aufgelöst werden.")
				.param("%1", errorResult.getRestPath())
				.param("%2", Text.valueOf(errorResult.getLastNodes().toString()))
				.build()
			).display();
		}
	}
	
}
