// Stand-in for the missing module ln.ui_style: DefaultStyleSheet, a style sheet of rules and variables, installed into its style world.
package ln.ui_style.stylesheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ln.base_data.text.Identifier;
import ln.ui_style.StyleUtil;
import ln.ui_style.stylesheet.rules.ElementSelector;
import ln.ui_style.stylesheet.rules.Rule;
import ln.ui_style.stylesheet.statements.Statement;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

public class DefaultStyleSheet extends StyleSheet<Statement> {

	private final StyleWorld styleWorld;
	private final Identifier identifier;
	private final List<Statement> statements = new ArrayList<>();

	/** Makes the sheet and installs it into the style world. */
	public DefaultStyleSheet(@NotNull StyleWorld styleWorld, @NotNull Identifier identifier) {
		this.styleWorld = Objects.requireNonNull(styleWorld, "styleWorld");
		this.identifier = Objects.requireNonNull(identifier, "identifier");
		styleWorld.addStyleSheet(this);
	}

	public @NotNull StyleWorld getStyleWorld() {
		return styleWorld;
	}

	/** Adds a top-level statement (an outer rule or a variable assignment); a rule must have been built for this sheet. */
	public void addStyleSheetStatement(@NotNull Statement statement) {
		Objects.requireNonNull(statement, "statement");
		if (statement instanceof Rule rule && rule.getStyleSheet() != this) {
			throw new IllegalArgumentException("rule " + rule.getName() + " was built for another style sheet");
		}
		statements.add(statement);
	}

	public void addStatement(@NotNull Statement statement) {
		addStyleSheetStatement(statement);
	}

	@Override
	public @NotNull List<Statement> getStatements() {
		return Collections.unmodifiableList(statements);
	}

	//==========================================================================
	// Selector helpers for subclasses
	//==========================================================================

	protected final @NotNull ElementSelector createSimpleElementSelector(@NotNull Identifier elementType, @NotNull Identifier... states) {
		return StyleUtil.createSimpleElementSelector(styleWorld, elementType, states);
	}

	protected final @NotNull ElementSelector createTaggedSimpleElementSelector(@NotNull Identifier elementType, @NotNull Identifier tag,
			@NotNull Identifier... states) {
		return StyleUtil.createTaggedSimpleElementSelector(styleWorld, elementType, tag, states);
	}

	/** Selects the child (in the given states) of a parent of the given type. */
	protected final @NotNull ElementSelector createParentChildElementSelector(@NotNull Identifier parentType, @NotNull Identifier childType,
			@NotNull Identifier... childStates) {
		return StyleUtil.createParentChildSelectorWithChildStates(styleWorld, parentType, childType, childStates);
	}

	protected final @NotNull ElementSelector createParentChildElementSelector(@NotNull Identifier parentType,
			@NotNull StyleUtil.ElementWithStates child) {
		return StyleUtil.createParentChildSelectorWithChildStates(styleWorld, parentType, child.getElementType(), child.getStates());
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + identifier.stringValue() + ", " + statements.size() + " statements]";
	}
}
