// Stand-in for the missing module ln.ui_style: StyleWorld, the registry of element types, tags and states (kept in memory).
package ln.ui_style.styleworld;

import java.util.LinkedHashMap;
import java.util.Map;

import ln.base_data.text.Identifier;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;

import org.jetbrains.annotations.NotNull;

public class StyleWorld {

	private final Map<Identifier, ElementType> elementTypes = new LinkedHashMap<>();
	private final Map<Identifier, Tag> tags = new LinkedHashMap<>();
	private final Map<Identifier, State> states = new LinkedHashMap<>();

	/** The element type with the identifier (made when first asked for). */
	public @NotNull ElementType getElementType(@NotNull Identifier identifier) {
		return elementTypes.computeIfAbsent(identifier, ElementType::new);
	}

	/** The tag with the identifier (made when first asked for). */
	public @NotNull Tag getElementTag(@NotNull Identifier identifier) {
		return tags.computeIfAbsent(identifier, Tag::new);
	}

	/** The state with the identifier (made when first asked for). */
	public @NotNull State getState(@NotNull Identifier identifier) {
		return states.computeIfAbsent(identifier, State::new);
	}
}
