// Stand-in for the missing module ln.ui_node: Styleable, what hands its style (tags and style sheets) to its nodes.
package ln.ui_node.styling;

import com.lucanet.binding.collection.set.W_ObservableSet;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.text.Identifier;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;

import org.jetbrains.annotations.NotNull;

public interface Styleable {

	@NotNull Identifier getIdentifier();

	@NotNull ObjectProperty<ElementStyleSheet> propElementStyleSheet();

	@NotNull ObjectProperty<StyleSheet> propSubStyleSheet();

	@NotNull W_ObservableSet<Identifier> getTagIdentifiers();
}
