// Stand-in for the missing module ln.ui_node: ActionManager, keeps each node's executable actions and the shortcuts, and executes actions.
package ln.ui_node.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.event.actionproxy.ActionProxy;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActionManager {

	public static final ActionIdentifier APP_SHOW_UI_TREE =
			new ActionIdentifier(Identifier.valueOf("appShowUITree"), UIText.DE("Anwendung: Oberflächenbaum ausgeben"));
	public static final ActionIdentifier APP_INSPECT_UI_NODES =
			new ActionIdentifier(Identifier.valueOf("appInspectUINodes"), UIText.DE("Anwendung: Oberfläche untersuchen"));

	private final Map<UINode, List<Action>> actionsByNode = new WeakHashMap<>();
	private final Map<Identifier, KeyStroke> shortcuts = new LinkedHashMap<>();

	public void addExecutableActionsTo(@NotNull UINode node, @NotNull Action action, @NotNull Action... more) {
		List<Action> actions = actionsByNode.computeIfAbsent(node, n -> new ArrayList<>());
		actions.add(action);
		actions.addAll(List.of(more));
	}

	public void removeExecutableActionsFrom(@NotNull UINode node, @NotNull Action action, @NotNull Action... more) {
		List<Action> actions = actionsByNode.get(node);
		if (actions == null) return;
		actions.remove(action);
		actions.removeAll(List.of(more));
		if (actions.isEmpty()) actionsByNode.remove(node);
	}

	public @NotNull List<Action> getExecutableActions(@NotNull UINode node) {
		List<Action> actions = actionsByNode.get(node);
		return actions == null ? List.of() : List.copyOf(actions);
	}

	public void registerShortCut(@NotNull Identifier actionIdentifier, @NotNull KeyStroke keyStroke) {
		shortcuts.put(actionIdentifier, keyStroke);
	}

	public @Nullable KeyStroke getShortCut(@NotNull Identifier actionIdentifier) {
		return shortcuts.get(actionIdentifier);
	}

	/**
	 * Executes the action with the given identifier as if triggered on the node: the node and then its parents are
	 * searched for it (last the actions of the node's window); the holding node's action proxy runs it.
	 * @return whether an action was found and the event consumed
	 */
	public boolean executeAction(@NotNull UINode node, @NotNull Identifier actionIdentifier) {
		for (UINode n = node; n != null; n = n.getUIParent().get()) {
			for (Action action : getExecutableActions(n)) {
				if (action.getActionIdentifier().getIdentifier().equals(actionIdentifier)) {
					return execute(n.propActionProxy().get(), action, node);
				}
			}
		}
		UIWindow window = node.getUIWindow().get();
		if (window != null) {
			for (Action action : window.getActions()) {
				if (action.getActionIdentifier().getIdentifier().equals(actionIdentifier)) {
					return execute(node.propActionProxy().get(), action, node);
				}
			}
		}
		return false;
	}

	private static boolean execute(@NotNull ActionProxy proxy, @NotNull Action action, @NotNull UINode node) {
		proxy.startExecution();
		return proxy.executeAction(action, new ActionContext(node));
	}

	/** Presses a key on the node: executes the first action reachable from the node whose shortcut it is. */
	public boolean pressKey(@NotNull UINode node, @NotNull KeyStroke keyStroke) {
		for (Map.Entry<Identifier, KeyStroke> shortcut : shortcuts.entrySet()) {
			if (shortcut.getValue().equals(keyStroke) && executeAction(node, shortcut.getKey())) {
				return true;
			}
		}
		return false;
	}
}
