/*
 * Fixed holder that pairs a display text and a symbol with the handler passed in as the click
 * event; all three are set once in the constructor and only read afterward.
 */
package ln.belnovo.perspective;

import ln.base_data.i18n.UIText;
import ln.base_data.other.Symbol;
import ln.ui_node.event.UIEventHandler;

import org.jetbrains.annotations.NotNull;

public class SymbolBarContainer {

	private final UIText 		text;
	private final Symbol 		symbol;
	private final UIEventHandler 	eventHandler;

	public SymbolBarContainer(@NotNull final UIText text, @NotNull final Symbol symbol, @NotNull final UIEventHandler clickEvent) {
		this.text 		= text;
		this.symbol 		= symbol;
		this.eventHandler 	= clickEvent;
	}

	@NotNull public UIText getText() 			{ return this.text; }
	@NotNull public Symbol getSymbol() 			{ return this.symbol; }
	@NotNull public UIEventHandler getEventHandler() 	{ return this.eventHandler; }

}
