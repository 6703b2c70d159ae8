/*
 * Test double for a styleable UI element that stores every style value pushed to it, so a test can
 * read back what the styling code applied. Tags and states live in observable sets that the
 * styling code reads. Each mock also carries a table of expected values per tag/state combination
 * and a list of child mocks, so a tree of mocks can be checked node by node. A test sets tags or
 * states, lets styling run, then compares getPropertyValue(Identifier) against the expectation
 * table.
 */
package ln.belnovo.style;

import com.lucanet.base.collection.set.RSet;
import com.lucanet.binding.collection.set.R_ObservableSet;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.ui_node.styling.StyleableDisplayed;
import ln.ui_node.styling.UINodeStyleSheetManager;
import ln.ui_node.styling.UINodeStyleWorld;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;

import org.jetbrains.annotations.NotNull;

public class StyleableDisplayedMock implements StyleableDisplayed{
	private final Identifier elementIdentifier;
	private final Identifier styleIdentifier;
	
	// outer key: tags and states, value: key: Property Identifier, Value: expected result
	private final Map<TagStateContainer, Map<Identifier, Data>> stateToPropertyExpectation;
	
	private final W_ObservableSet<State>	 	states = W_ObservableSet.of();
	private final W_ObservableSet<Identifier> 	tags   = W_ObservableSet.of();
	private final Map<Identifier, Data>   		propertyValues 		  	   	   = new HashMap<>();
	private final List<StyleableDisplayedMock> 	children 		 = new ArrayList<>();
	
	private final UINodeStyleSheetManager styleSheetManager;
	
	/**
	 * Turns identifier sets into resolved State and Tag objects once, at construction, through the
	 * given style world, so the expectation table can be keyed by the real style objects.
	 */
	public static class TagStateContainer{
		private final Set<State> states = new HashSet<>();
		private final Set<Tag>	 tags   = new HashSet<>();
		
		public TagStateContainer(Set<Identifier> newStates, Set<Identifier> newTags, UINodeStyleWorld styleWorld) {
			for (Identifier identifier : newStates) {
				states.add(styleWorld.getState(identifier));
			}
			
			for (Identifier identifier : newTags) {
				tags.add(styleWorld.getElementTag(identifier));
			}
		}

		Set<State> getStates() {
			return states;
		}

		Set<Tag> getTags() {
			return tags;
		}
	}
	
	StyleableDisplayedMock(Identifier newStyleIdentifier, 
						   Identifier newElementId,
						   Map<TagStateContainer, Map<Identifier, Data>> newStateToPropertyExpectation,
						   UINodeStyleSheetManager newStyleSheetManager) {
		elementIdentifier 	 			= newElementId;
		styleIdentifier 	 			= newStyleIdentifier;
		stateToPropertyExpectation    	= newStateToPropertyExpectation;
		styleSheetManager 	 			= newStyleSheetManager;
	}

	public void addChildren(StyleableDisplayedMock... newElements) {
		// Children are appended in argument order and never checked for duplicates, so the same
		// mock passed twice appears twice in the tree.
		children.addAll(Arrays.asList(newElements));
	}
	
	public Map<TagStateContainer, Map<Identifier, Data>> getStateToPropertyExpectation() {
		return stateToPropertyExpectation;
	}
	
	public void setTagsAndStates(RSet<Tag> newTags, RSet<State> newStates) {
		// Tags are held as identifiers, so each Tag is reduced to its identifier. The old tags are
		// cleared first, so the set ends up matching newTags exactly rather than growing.
		tags.clear().injectAll(newTags.map(tag -> tag.getIdentifier()));
		setStates(newStates);
	}
	
	public void setStates(RSet<State> newStates) {
		states.clear().injectAll(newStates);
	}
	
	public List<StyleableDisplayedMock> getChildren() {
		return children;
	}
	
	public Data getPropertyValue(Identifier propertyIdentifier) {
		// Gives null for any property that neither setStyleProperty nor setDefaultValue has
		// written.
		return propertyValues.get(propertyIdentifier);
	}
	
	@Override
	public void setStyleProperty(@NotNull Identifier theIdentifier, @NotNull Data theValue) {
		// Shares the map with setDefaultValue, so the later of the two calls for a property
		// decides the stored value.
		propertyValues.put(theIdentifier, theValue);
	}

	@Override
	public void setDefaultValue(@NotNull Identifier property, @NotNull Data value) {
		propertyValues.put(property, value);
	}

	@Override
	public @NotNull ObjectProperty<StyleSheet> propSubStyleSheet() {
		// Each call builds a new property holding null, so a value set on the returned object is
		// not seen by later calls.
		return new SimpleObjectProperty<>(null);
	}

	@Override
	public @NotNull ObjectProperty<ElementStyleSheet> propElementStyleSheet() {
		return new SimpleObjectProperty<>(null);
	}

	@Override
	public @NotNull R_ObservableSet<State> getStates() {
		return states;
	}

	@Override
	public @NotNull R_ObservableSet<Identifier> getTags() {
		return tags;
	}

	@Override
	public void addTags(Identifier... newTags) {
		tags.inject(newTags);
	}

	@Override
	public void removeTags(Identifier... tagsToRemove) {
		
	}

	@Override
	public void addTag(Identifier e) {
		tags.inject(e);
	}

	@Override
	public boolean hasTag(Identifier e) {
		return tags.contains(e);
	}

	@Override
	public @NotNull Identifier getStyleIdentifier() {
		return styleIdentifier;
	}

	@Override
	public @NotNull ElementType getElementType() {
		// The element type is looked up in the manager's style world on every call rather than
		// being stored.
		return styleSheetManager.getStyleWorld().getElementType(elementIdentifier);
	}

	@Override
	public @NotNull Data getPropertyValue(@NotNull Property property) {
		throw new UnsupportedOperationException("snh - not implemented yet: getPropertyValue");
	}
}
