// Stand-in for the missing module ln.ui_node: StateIdentifiers, the identifiers of the style states a node can be in.
package ln.ui_node.styling;

import ln.base_data.text.Identifier;

public final class StateIdentifiers {

	private StateIdentifiers() {
	}

	public static final Identifier STATE_ARMED = Identifier.valueOf("armed");
	public static final Identifier STATE_COLLAPSED = Identifier.valueOf("collapsed");
	public static final Identifier STATE_DISABLED = Identifier.valueOf("disabled");
	public static final Identifier STATE_EXPANDED = Identifier.valueOf("expanded");
	public static final Identifier STATE_FOCUSED = Identifier.valueOf("focused");
	public static final Identifier STATE_HOVERED = Identifier.valueOf("hovered");
	public static final Identifier STATE_INDETERMINATE = Identifier.valueOf("indeterminate");
	public static final Identifier STATE_INVALID = Identifier.valueOf("invalid");
	public static final Identifier STATE_LEAD_SELECTED = Identifier.valueOf("leadSelected");
	public static final Identifier STATE_PRESSED = Identifier.valueOf("pressed");
	public static final Identifier STATE_SELECTED = Identifier.valueOf("selected");
	public static final Identifier STATE_SHOWING = Identifier.valueOf("showing");
}
