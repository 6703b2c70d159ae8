// Stand-in for the missing module ln.ui_node: AbstractColumnBasedLayoutModel, a layout model whose columns size the grid.
package ln.ui_node.control.grid.layout;

import ln.base_data.text.Identifier;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractColumnBasedLayoutModel extends AbstractGridLayoutModel {

	protected AbstractColumnBasedLayoutModel(@NotNull Identifier elementType) {
		super(elementType);
	}

	@Override
	@NotNull
	public LayoutControllerType getLayoutControllerType() {
		return LayoutControllerType.DEFAULT;
	}
}
