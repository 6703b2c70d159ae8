// Stand-in for the missing module ln.ui_node: SymbolAccess, the symbol shown for a model element.
package ln.ui_node.control.access;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.other.Symbol;
import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface SymbolAccess<T> {

	@NotNull ObservableNotNull<Symbol> getSymbol(T element);
}
