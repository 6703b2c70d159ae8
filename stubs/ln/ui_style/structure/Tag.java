// Stand-in for the missing module ln.ui_style: Tag, a style tag known to the style world.
package ln.ui_style.structure;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public final class Tag {

	private final Identifier identifier;

	public Tag(@NotNull Identifier identifier) {
		this.identifier = identifier;
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Tag t && t.identifier.equals(identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}

	@Override
	public String toString() {
		return "Tag[" + identifier.stringValue() + "]";
	}
}
