// Stand-in for the missing module ln.ui_style: InnerRuleSelector, the extra tags and states an inner rule asks of its parent rule's elements.
package ln.ui_style.stylesheet.rules;

import java.util.LinkedHashSet;
import java.util.Set;

import ln.base_data.text.Identifier;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

public final class InnerRuleSelector {

	private final Set<Tag> tags;
	private final Set<State> states;

	private InnerRuleSelector(@NotNull Set<Tag> tags, @NotNull Set<State> states) {
		this.tags = new LinkedHashSet<>(tags);
		this.states = new LinkedHashSet<>(states);
	}

	public static @NotNull Builder createBuilder(@NotNull StyleWorld styleWorld) {
		return new Builder(styleWorld);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("&");
		tags.forEach(tag -> text.append('.').append(tag.getIdentifier().stringValue()));
		states.forEach(state -> text.append(':').append(state.getIdentifier().stringValue()));
		return text.toString();
	}

	public static final class Builder {

		private final StyleWorld styleWorld;
		private final Set<Tag> tags = new LinkedHashSet<>();
		private final Set<State> states = new LinkedHashSet<>();

		private Builder(@NotNull StyleWorld styleWorld) {
			this.styleWorld = styleWorld;
		}

		public @NotNull Builder tagsIdentifiers(@NotNull Identifier... tags) {
			for (Identifier tag : tags) {
				this.tags.add(styleWorld.getElementTag(tag));
			}
			return this;
		}

		public @NotNull Builder statesIdentifiers(@NotNull Identifier... states) {
			for (Identifier state : states) {
				this.states.add(styleWorld.getState(state));
			}
			return this;
		}

		public @NotNull InnerRuleSelector build() {
			if (tags.isEmpty() && states.isEmpty()) throw new IllegalStateException("an inner rule selector needs a tag or a state");
			return new InnerRuleSelector(tags, states);
		}
	}
}
