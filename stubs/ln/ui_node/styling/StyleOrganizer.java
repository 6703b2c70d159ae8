// Stand-in for the missing module ln.ui_node: StyleOrganizer, a node's style state (identifier, element type, tags, states, style sheets, values).
package ln.ui_node.styling;

import com.lucanet.binding.collection.map.W_ObservableMap;
import com.lucanet.binding.collection.set.SetCollectionChangeListener;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_node.StyleService;
import ln.ui_node.UINode;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StyleOrganizer {

	private final UINode node;
	private Identifier identifier = Identifier.NIL;
	private Identifier elementType;
	private final W_ObservableSet<Identifier> tags = W_ObservableSet.of();
	private final W_ObservableSet<State> states = W_ObservableSet.of();
	private final W_ObservableMap<Identifier, Data> propertyValues = W_ObservableMap.of();
	private final ObjectProperty<ElementStyleSheet> elementStyleSheet = new SimpleObjectProperty<>(null);
	private final ObjectProperty<StyleSheet> subStyleSheet = new SimpleObjectProperty<>(null);

	/** The styleable bound by bindTo, the tags it put on the node and the listener following its tags. */
	private @Nullable Styleable boundStyleable;
	private final List<Identifier> boundTags = new ArrayList<>();
	private final SetCollectionChangeListener<Identifier> boundTagsListener = (set, change, removed, added) -> syncBoundTags();

	public StyleOrganizer(@NotNull UINode node) {
		this.node = node;
		this.elementType = Identifier.valueOf(node.getClass().getSimpleName());
		elementStyleSheet.addChangeListener((observable, oldSheet, newSheet) -> applyElementStyleSheet(oldSheet, newSheet));
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	public void setIdentifier(@NotNull Identifier identifier) {
		this.identifier = identifier;
	}

	public void setElementType(@NotNull Identifier elementType) {
		this.elementType = elementType;
	}

	public @NotNull Identifier getElementTypeIdentifier() {
		return elementType;
	}

	/** The node's element type in the style world of the style service. */
	public @NotNull ElementType getElementType() {
		return StyleService.get().getUINodeStyleSheetManager().getStyleWorld().getElementType(elementType);
	}

	public @NotNull W_ObservableSet<Identifier> getTags() {
		return tags;
	}

	public void addTag(@NotNull Identifier tag) {
		tags.present(tag);
	}

	public @NotNull W_ObservableSet<State> getStates() {
		return states;
	}

	/** The style property values set on the node, by property identifier. */
	public @NotNull W_ObservableMap<Identifier, Data> getPropertyValues() {
		return propertyValues;
	}

	public @NotNull Data getPropertyValue(@NotNull Property<?> property) {
		Data value = propertyValues.getOrNull(property.getIdentifier());
		return value != null ? value : property.getInitialValue();
	}

	public @NotNull ObjectProperty<ElementStyleSheet> propElementStyleSheet() {
		return elementStyleSheet;
	}

	public @NotNull ObjectProperty<StyleSheet> propSubStyleSheet() {
		return subStyleSheet;
	}

	private void applyElementStyleSheet(@Nullable ElementStyleSheet oldSheet, @Nullable ElementStyleSheet newSheet) {
		if (oldSheet != null) {
			for (Identifier key : oldSheet.getValues().keySet()) {
				propertyValues.absent(key);
			}
		}
		if (newSheet != null) {
			for (Map.Entry<Identifier, Data<?>> e : newSheet.getValues().entrySet()) {
				propertyValues.force(e.getKey(), e.getValue());
			}
		}
	}

	//==========================================================================
	// Binding to the owner's style
	//==========================================================================

	/** Follows the styleable's style sheets and tags until unbind. */
	public void bindTo(@NotNull Styleable styleable) {
		if (boundStyleable != null) unbind(boundStyleable);
		boundStyleable = styleable;
		elementStyleSheet.bindTo(styleable.propElementStyleSheet());
		subStyleSheet.bindTo(styleable.propSubStyleSheet());
		styleable.getTagIdentifiers().addCollectionListener(boundTagsListener);
		syncBoundTags();
	}

	public void unbind(@NotNull Styleable styleable) {
		if (boundStyleable != styleable) return;
		elementStyleSheet.unbind();
		subStyleSheet.unbind();
		styleable.getTagIdentifiers().removeCollectionListener(boundTagsListener);
		for (Identifier tag : boundTags) {
			tags.absent(tag);
		}
		boundTags.clear();
		boundStyleable = null;
	}

	private void syncBoundTags() {
		Styleable styleable = boundStyleable;
		if (styleable == null) return;
		for (Identifier tag : new ArrayList<>(boundTags)) {
			if (!styleable.getTagIdentifiers().contains(tag)) {
				boundTags.remove(tag);
				tags.absent(tag);
			}
		}
		for (Identifier tag : styleable.getTagIdentifiers()) {
			if (!boundTags.contains(tag)) {
				boundTags.add(tag);
				tags.present(tag);
			}
		}
	}

	@Override
	public String toString() {
		return "StyleOrganizer[" + node + "]";
	}
}
