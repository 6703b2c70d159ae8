// Stand-in for the missing module ln.ui_node: ActionIdentifier, the identity and description of an action (equal by identifier).
package ln.ui_node.event;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public final class ActionIdentifier {

	private final Identifier identifier;
	private final UIText description;

	public ActionIdentifier(@NotNull Identifier identifier, @NotNull UIText description) {
		this.identifier = identifier;
		this.description = description;
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	public @NotNull UIText getDescription() {
		return description;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ActionIdentifier a && a.identifier.equals(identifier);
	}

	@Override
	public int hashCode() {
		return identifier.hashCode();
	}

	@Override
	public String toString() {
		return identifier.stringValue();
	}
}
