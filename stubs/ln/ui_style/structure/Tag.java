// Stand-in for the missing module ln.ui_style: Tag, a style tag known to the style world.
package ln.ui_style.structure;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public record Tag(@NotNull Identifier identifier) {

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}
}
