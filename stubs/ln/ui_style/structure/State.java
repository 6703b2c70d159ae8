// Stand-in for the missing module ln.ui_style: State, a style state a node can be in (focused, selected, ...).
package ln.ui_style.structure;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public record State(@NotNull Identifier identifier) {

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}
}
