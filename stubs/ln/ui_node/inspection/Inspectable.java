// Stand-in for the missing module ln.ui_node: Inspectable, what the inspector shows with a symbol.
package ln.ui_node.inspection;

import ln.base_data.other.Symbol;

import org.jetbrains.annotations.NotNull;

public interface Inspectable {

	/** The symbol shown for this object in the inspector's trees. */
	default @NotNull Symbol getSymbol() {
		return Symbol.EMPTY_16;
	}
}
