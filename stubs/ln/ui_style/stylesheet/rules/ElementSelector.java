// Stand-in for the missing module ln.ui_style: ElementSelector, selects the elements an outer rule styles (an element, optionally a path below it).
package ln.ui_style.stylesheet.rules;

import com.lucanet.base.collection.set.ISet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ln.base_data.text.Identifier;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The first element, then each path step below it; the last element named is the one styled. */
public final class ElementSelector {

	private final SingleElementSelector first;
	private final List<PathSelector> path;

	private ElementSelector(@NotNull SingleElementSelector first, @NotNull List<PathSelector> path) {
		this.first = first;
		this.path = List.copyOf(path);
	}

	public static @NotNull Builder createBuilder(@NotNull StyleWorld styleWorld) {
		return new Builder(styleWorld);
	}

	/** The type of the elements the selector styles. */
	public @NotNull ElementType getSelectedElementType() {
		return path.isEmpty() ? first.getElementType() : path.get(path.size() - 1).getElementSelector().getElementType();
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(first.toString());
		path.forEach(step -> text.append(' ').append(step));
		return text.toString();
	}

	public static final class Builder {

		private final StyleWorld styleWorld;
		private @Nullable Identifier elementType;
		private final List<Tag> tags = new ArrayList<>();
		private final List<State> states = new ArrayList<>();
		private final List<PathSelector> path = new ArrayList<>();

		private Builder(@NotNull StyleWorld styleWorld) {
			this.styleWorld = styleWorld;
		}

		/** The type of the first element. */
		public @NotNull Builder elementSelectorIdentifier(@NotNull Identifier elementType) {
			this.elementType = Objects.requireNonNull(elementType, "elementType");
			return this;
		}

		/** Tags the first element must carry. */
		public @NotNull Builder tagIdentifiers(@NotNull Identifier... tags) {
			for (Identifier tag : tags) {
				this.tags.add(styleWorld.getElementTag(tag));
			}
			return this;
		}

		/** States the first element must be in. */
		public @NotNull Builder statesIdentifiers(@NotNull Identifier... states) {
			for (Identifier state : states) {
				this.states.add(styleWorld.getState(state));
			}
			return this;
		}

		/** The steps below the first element, outermost first. */
		public @NotNull Builder pathSelectors(@NotNull PathSelector... steps) {
			for (PathSelector step : steps) {
				path.add(Objects.requireNonNull(step, "path step"));
			}
			return this;
		}

		public @NotNull ElementSelector build() {
			if (elementType == null) throw new IllegalStateException("an element selector needs an element type");
			SingleElementSelector first = new SingleElementSelector(styleWorld.getElementType(elementType),
					ISet.of(states.toArray(State[]::new)), ISet.of(tags.toArray(Tag[]::new)), ISet.of());
			return new ElementSelector(first, path);
		}
	}
}
