// Stand-in for the missing module ln.ui_style: State, a style state a node can be in (focused, selected, ...).
package ln.ui_style.structure;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public final class State {

	private final Identifier identifier;

	public State(@NotNull Identifier identifier) {
		this.identifier = identifier;
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof State s && s.identifier.equals(identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}

	@Override
	public String toString() {
		return "State[" + identifier.stringValue() + "]";
	}
}
