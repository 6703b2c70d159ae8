// Stand-in for the missing module ln.ui_node: AbstractPerspective, a perspective with a fixed identifier and title.
package ln.ui_node.perspective_pane.perspective;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import org.jetbrains.annotations.NotNull;

public abstract class AbstractPerspective implements PerspectiveModel {

	private final Identifier identifier;
	private final UIText title;

	protected AbstractPerspective(@NotNull Identifier identifier, @NotNull UIText title) {
		this.identifier = identifier;
		this.title = title;
	}

	@Override
	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	@Override
	public @NotNull UIText getTitle() {
		return title;
	}
}
