// Stand-in for the missing module ln.ui_style: SingleElementSelector, selects elements of one type with tags, states and style identifiers.
package ln.ui_style.stylesheet.rules;

import com.lucanet.base.collection.set.ISet;
import com.lucanet.base.collection.set.RSet;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import ln.base_data.text.Identifier;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;

import org.jetbrains.annotations.NotNull;

public final class SingleElementSelector {

	private final ElementType elementType;
	private final Set<State> states = new LinkedHashSet<>();
	private final Set<Tag> tags = new LinkedHashSet<>();
	private final Set<Identifier> styleIdentifiers = new LinkedHashSet<>();

	/** Elements of the type in (at least) the states. */
	public SingleElementSelector(@NotNull ElementType elementType, @NotNull RSet<State> states) {
		this(elementType, states, ISet.of(), ISet.of());
	}

	/** Elements of the type in (at least) the states, carrying the tags and, if any are given, one of the style identifiers. */
	public SingleElementSelector(@NotNull ElementType elementType, @NotNull RSet<State> states, @NotNull RSet<Tag> tags,
			@NotNull RSet<Identifier> styleIdentifiers) {
		this.elementType = Objects.requireNonNull(elementType, "elementType");
		states.forEach(this.states::add);
		tags.forEach(this.tags::add);
		styleIdentifiers.forEach(this.styleIdentifiers::add);
	}

	public @NotNull ElementType getElementType() {
		return elementType;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(elementType.getIdentifier().stringValue());
		styleIdentifiers.forEach(id -> text.append('#').append(id.stringValue()));
		tags.forEach(tag -> text.append('.').append(tag.getIdentifier().stringValue()));
		states.forEach(state -> text.append(':').append(state.getIdentifier().stringValue()));
		return text.toString();
	}
}
