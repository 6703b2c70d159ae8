// Stand-in for the missing module ln.ui_node: TooltipManager, the tooltip text of one node.
package ln.ui_node;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.text.Text;

import org.jetbrains.annotations.NotNull;

public class TooltipManager {

	private final NotNullProperty<Data> tooltipText = new SimpleNotNullProperty<>(Text.NIL);

	public @NotNull NotNullProperty<Data> propTooltipText() {
		return tooltipText;
	}
}
