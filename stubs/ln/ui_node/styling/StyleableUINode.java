// Stand-in for the missing module ln.ui_node: StyleableUINode, a node as the style engine sees it.
package ln.ui_node.styling;

import com.lucanet.binding.collection.set.W_ObservableSet;

import ln.base_data.Data;
import ln.ui_node.UINode;
import ln.base_data.text.Identifier;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;

import org.jetbrains.annotations.NotNull;

public interface StyleableUINode extends UINode {

	@NotNull Identifier getIdentifier();

	@NotNull StyleOrganizer getStyleOrganizer();

	@NotNull ElementType getElementType();

	/** The node's current value of the style property (its initial value when no style sheet sets it). */
	@NotNull Data getPropertyValue(@NotNull Property<?> property);

	@NotNull W_ObservableSet<Identifier> getTags();

	@NotNull W_ObservableSet<State> getStates();
}
