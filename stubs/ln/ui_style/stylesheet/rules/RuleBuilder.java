// Stand-in for the missing module ln.ui_style: RuleBuilder, collects the selectors and property assignments of a rule (made by StyleWorld.newRuleBuilder).
package ln.ui_style.stylesheet.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.expression.Expression;
import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.stylesheet.statements.PropertyAssign;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An outer rule needs element selectors (none: a rule that selects nothing); an inner rule a parent rule and an inner rule selector. */
public final class RuleBuilder {

	private final StyleWorld styleWorld;
	private final StyleSheet<?> styleSheet;
	private final String name;
	private final List<ElementSelector> elementSelectors = new ArrayList<>();
	private final List<PropertyAssign> assignments = new ArrayList<>();
	private @Nullable Rule parentRule;
	private @Nullable InnerRuleSelector innerRuleSelector;

	public RuleBuilder(@NotNull StyleWorld styleWorld, @NotNull StyleSheet<?> styleSheet, @NotNull String name) {
		this.styleWorld = Objects.requireNonNull(styleWorld, "styleWorld");
		this.styleSheet = Objects.requireNonNull(styleSheet, "styleSheet");
		this.name = Objects.requireNonNull(name, "name");
	}

	public @NotNull RuleBuilder addElementSelector(@NotNull ElementSelector selector) {
		elementSelectors.add(Objects.requireNonNull(selector, "selector"));
		return this;
	}

	public @NotNull RuleBuilder withConstantPropertyAssignStatement(@NotNull Identifier property, @NotNull Data value) {
		assignments.add(PropertyAssign.constant(property, value));
		return this;
	}

	public @NotNull RuleBuilder withExpressionPropertyAssignStatement(@NotNull Identifier property, @NotNull Expression expression) {
		assignments.add(PropertyAssign.expression(property, expression));
		return this;
	}

	/** The rule the inner rule refines; it must belong to the same style sheet. */
	public @NotNull RuleBuilder withParentRule(@NotNull Rule parent) {
		if (parent.getStyleSheet() != styleSheet) throw new IllegalArgumentException("parent rule " + parent.getName() + " belongs to another style sheet");
		this.parentRule = parent;
		return this;
	}

	public @NotNull RuleBuilder setInnerRuleSelector(@NotNull InnerRuleSelector selector) {
		if (innerRuleSelector != null) throw new IllegalStateException("rule " + name + " has an inner rule selector already");
		innerRuleSelector = Objects.requireNonNull(selector, "selector");
		return this;
	}

	public @NotNull RuleBuilder setStatedInnerRuleSelector(@NotNull Identifier... states) {
		return setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).statesIdentifiers(states).build());
	}

	public @NotNull RuleBuilder setTaggedInnerRuleSelector(@NotNull Identifier... tags) {
		return setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).tagsIdentifiers(tags).build());
	}

	public @NotNull RuleBuilder setTaggedStatedInnerRuleSelector(@NotNull Identifier tag, @NotNull Identifier... states) {
		return setInnerRuleSelector(InnerRuleSelector.createBuilder(styleWorld).tagsIdentifiers(tag).statesIdentifiers(states).build());
	}

	public @NotNull OuterRule buildOuterRule() {
		if (parentRule != null || innerRuleSelector != null) {
			throw new IllegalStateException("rule " + name + " has a parent rule or an inner rule selector: build it as an inner rule");
		}
		return new OuterRule(styleSheet, name, elementSelectors, assignments);
	}

	public @NotNull InnerRule buildInnerRule() {
		if (parentRule == null || innerRuleSelector == null) {
			throw new IllegalStateException("inner rule " + name + " needs a parent rule and an inner rule selector");
		}
		if (!elementSelectors.isEmpty()) throw new IllegalStateException("inner rule " + name + " cannot have element selectors");
		return new InnerRule(styleSheet, name, parentRule, innerRuleSelector, assignments);
	}
}
