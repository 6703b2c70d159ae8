// Stand-in for the missing module ln.ui_style: StyleUtil, shorthands for the common element selectors and backgrounds.
package ln.ui_style;

import com.lucanet.base.collection.set.ISet;

import java.util.Objects;

import ln.base_data.text.Identifier;
import ln.ui_data.Background;
import ln.ui_data.Color;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;
import ln.ui_style.stylesheet.rules.ElementSelector;
import ln.ui_style.stylesheet.rules.PathOperation;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.stylesheet.rules.SingleElementSelector;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

/** Element types, tags and states are given by identifier; the last element named is the one styled. */
public final class StyleUtil {

	private StyleUtil() {
	}

	/** An element type with states, as the child of a parent-child selector. */
	public static final class ElementWithStates {

		private final Identifier elementType;
		private final Identifier[] states;

		public ElementWithStates(@NotNull Identifier elementType, @NotNull Identifier... states) {
			this.elementType = Objects.requireNonNull(elementType, "elementType");
			this.states = states.clone();
		}

		public @NotNull Identifier getElementType() {
			return elementType;
		}

		public @NotNull Identifier @NotNull [] getStates() {
			return states.clone();
		}
	}

	public static @NotNull Background createBackground(@NotNull Color color) {
		return Background.valueOf(color);
	}

	public static @NotNull ElementSelector createSimpleElementSelector(@NotNull StyleWorld world, @NotNull Identifier elementType,
			@NotNull Identifier... states) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(elementType).statesIdentifiers(states).build();
	}

	public static @NotNull ElementSelector createTaggedSimpleElementSelector(@NotNull StyleWorld world, @NotNull Identifier elementType,
			@NotNull Identifier tag, @NotNull Identifier... states) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(elementType).tagIdentifiers(tag).statesIdentifiers(states).build();
	}

	public static @NotNull ElementSelector createParentChildSelector(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier childType) {
		return createParentChildSelectorWithChildStates(world, parentType, childType);
	}

	public static @NotNull ElementSelector createParentChildSelectorWithChildStates(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier childType, @NotNull Identifier... childStates) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(parentType)
				.pathSelectors(step(world, PathOperation.IS_PARENT, childType, new Identifier[0], childStates)).build();
	}

	public static @NotNull ElementSelector createParentChildSelectorWithChildTag(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier childType, @NotNull Identifier childTag, @NotNull Identifier... childStates) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(parentType)
				.pathSelectors(step(world, PathOperation.IS_PARENT, childType, new Identifier[] {childTag}, childStates)).build();
	}

	/** The child of a parent carrying the tags. */
	public static @NotNull ElementSelector createTaggedParentElementSelector(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier childType, @NotNull Identifier... parentTags) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(parentType).tagIdentifiers(parentTags)
				.pathSelectors(step(world, PathOperation.IS_PARENT, childType, new Identifier[0], new Identifier[0])).build();
	}

	/** The child of a parent in the states. */
	public static @NotNull ElementSelector createStatedParentElementSelector(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier childType, @NotNull Identifier... parentStates) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(parentType).statesIdentifiers(parentStates)
				.pathSelectors(step(world, PathOperation.IS_PARENT, childType, new Identifier[0], new Identifier[0])).build();
	}

	/** A descendant of an ancestor in the states. */
	public static @NotNull ElementSelector createStatedAncestorElementSelector(@NotNull StyleWorld world, @NotNull Identifier ancestorType,
			@NotNull Identifier childType, @NotNull Identifier... ancestorStates) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(ancestorType).statesIdentifiers(ancestorStates)
				.pathSelectors(step(world, PathOperation.IS_ANCESTOR, childType, new Identifier[0], new Identifier[0])).build();
	}

	/** A descendant (in the states) of an ancestor of the given type. */
	public static @NotNull ElementSelector createAncestorSelectorWithChildStates(@NotNull StyleWorld world, @NotNull Identifier ancestorType,
			@NotNull Identifier childType, @NotNull Identifier... childStates) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(ancestorType)
				.pathSelectors(step(world, PathOperation.IS_ANCESTOR, childType, new Identifier[0], childStates)).build();
	}

	public static @NotNull ElementSelector createTaggedParentTaggedChildElementSelector(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier parentTag, @NotNull Identifier childType, @NotNull Identifier childTag) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(parentType).tagIdentifiers(parentTag)
				.pathSelectors(step(world, PathOperation.IS_PARENT, childType, new Identifier[] {childTag}, new Identifier[0])).build();
	}

	/** The child in the state of a parent carrying the tag. */
	public static @NotNull ElementSelector createTaggedParentSelectorWithChildState(@NotNull StyleWorld world, @NotNull Identifier parentType,
			@NotNull Identifier childType, @NotNull Identifier parentTag, @NotNull Identifier childState) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(parentType).tagIdentifiers(parentTag)
				.pathSelectors(step(world, PathOperation.IS_PARENT, childType, new Identifier[0], new Identifier[] {childState})).build();
	}

	/** The element (in the states) reached from the element type through the path steps. */
	public static @NotNull ElementSelector createHierarchySelector(@NotNull StyleWorld world, @NotNull PathSelector @NotNull [] path,
			@NotNull Identifier elementType, @NotNull Identifier... states) {
		return ElementSelector.createBuilder(world).elementSelectorIdentifier(elementType).statesIdentifiers(states).pathSelectors(path).build();
	}

	/** A path step to a child of the step before. */
	public static @NotNull PathSelector createParentPathSelector(@NotNull StyleWorld world, @NotNull Identifier elementType) {
		return step(world, PathOperation.IS_PARENT, elementType, new Identifier[0], new Identifier[0]);
	}

	private static @NotNull PathSelector step(@NotNull StyleWorld world, @NotNull PathOperation operation, @NotNull Identifier elementType,
			@NotNull Identifier @NotNull [] tags, @NotNull Identifier @NotNull [] states) {
		ISet<State> stateSet = ISet.of(java.util.Arrays.stream(states).map(world::getState).toArray(State[]::new));
		ISet<Tag> tagSet = ISet.of(java.util.Arrays.stream(tags).map(world::getElementTag).toArray(Tag[]::new));
		return PathSelector.createBuilder()
				.singleElementSelector(new SingleElementSelector(world.getElementType(elementType), stateSet, tagSet, ISet.of()))
				.pathOperation(operation)
				.build();
	}
}
