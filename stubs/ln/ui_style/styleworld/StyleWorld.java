// Stand-in for the missing module ln.ui_style: StyleWorld, the element types, tags, states and installed style sheets (kept in memory).
package ln.ui_style.styleworld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ln.base_data.text.Identifier;
import ln.expression.ExpressionWorld;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.State;
import ln.ui_style.structure.Tag;
import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.RuleBuilder;

import org.jetbrains.annotations.NotNull;

public class StyleWorld {

	private final ExpressionWorld expressionWorld;
	private final Map<Identifier, ElementType> elementTypes = new LinkedHashMap<>();
	private final Map<Identifier, Tag> tags = new LinkedHashMap<>();
	private final Map<Identifier, State> states = new LinkedHashMap<>();
	private final List<StyleSheet<?>> styleSheets = new ArrayList<>();

	protected StyleWorld(@NotNull ExpressionWorld expressionWorld) {
		this.expressionWorld = Objects.requireNonNull(expressionWorld, "expressionWorld");
	}

	public @NotNull ExpressionWorld getExpressionWorld() {
		return expressionWorld;
	}

	/** The element type with the identifier (made when first asked for). */
	public @NotNull ElementType getElementType(@NotNull Identifier identifier) {
		return elementTypes.computeIfAbsent(identifier, id -> new ElementType(id, this));
	}

	/** The tag with the identifier (made when first asked for). */
	public @NotNull Tag getElementTag(@NotNull Identifier identifier) {
		return tags.computeIfAbsent(identifier, Tag::new);
	}

	/** The state with the identifier (made when first asked for). */
	public @NotNull State getState(@NotNull Identifier identifier) {
		return states.computeIfAbsent(identifier, State::new);
	}

	/**
	 * A builder for a rule of the style sheet.
	 *
	 * @param <R> the kind of rule the caller builds (OuterRule or InnerRule; the build method chosen decides)
	 */
	public <R> @NotNull RuleBuilder newRuleBuilder(@NotNull StyleSheet<?> styleSheet, @NotNull String name) {
		return new RuleBuilder(this, styleSheet, name);
	}

	public <R> @NotNull RuleBuilder newRuleBuilder(@NotNull StyleSheet<?> styleSheet) {
		return new RuleBuilder(this, styleSheet, "");
	}

	/** Installs the style sheet (its rules then style this world's elements). */
	public void addStyleSheet(@NotNull StyleSheet<?> styleSheet) {
		if (!styleSheets.contains(styleSheet)) styleSheets.add(styleSheet);
	}

	public @NotNull List<StyleSheet<?>> getStyleSheets() {
		return Collections.unmodifiableList(styleSheets);
	}

	/** The installed outer rules that style elements of the type, in sheet order. */
	public @NotNull List<OuterRule> getOuterRules(@NotNull Identifier elementType) {
		ElementType type = getElementType(elementType);
		List<OuterRule> rules = new ArrayList<>();
		for (StyleSheet<?> sheet : styleSheets) {
			for (Object statement : sheet.getStatements()) {
				if (statement instanceof OuterRule rule && rule.selects(type)) rules.add(rule);
			}
		}
		return rules;
	}
}
