// Stand-in for the missing module ln.ui_node: StyleableDisplayed, an element the style engine styles: it is told the values of its style properties.
package ln.ui_node.styling;

import com.lucanet.binding.collection.set.R_ObservableSet;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;

import org.jetbrains.annotations.NotNull;

public interface StyleableDisplayed {

	void setStyleProperty(@NotNull Identifier property, @NotNull Data value);

	void setDefaultValue(@NotNull Identifier property, @NotNull Data value);

	@NotNull ObjectProperty<StyleSheet> propSubStyleSheet();

	@NotNull ObjectProperty<ElementStyleSheet> propElementStyleSheet();

	@NotNull R_ObservableSet<State> getStates();

	@NotNull R_ObservableSet<Identifier> getTags();

	void addTags(Identifier... tags);

	void removeTags(Identifier... tags);

	void addTag(Identifier tag);

	boolean hasTag(Identifier tag);

	@NotNull Identifier getStyleIdentifier();

	@NotNull ElementType getElementType();

	@NotNull Data getPropertyValue(@NotNull Property property);
}
