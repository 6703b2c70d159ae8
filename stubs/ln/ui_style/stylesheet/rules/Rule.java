// Stand-in for the missing module ln.ui_style: Rule, a style rule: property assignments plus the inner rules refining it.
package ln.ui_style.stylesheet.rules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.stylesheet.statements.PropertyAssign;
import ln.ui_style.stylesheet.statements.Statement;

import org.jetbrains.annotations.NotNull;

public abstract class Rule implements Statement {

	private final StyleSheet<?> styleSheet;
	private final String name;
	private final List<PropertyAssign> assignments;
	private final List<InnerRule> innerRules = new ArrayList<>();

	Rule(@NotNull StyleSheet<?> styleSheet, @NotNull String name, @NotNull List<PropertyAssign> assignments) {
		this.styleSheet = styleSheet;
		this.name = name;
		this.assignments = List.copyOf(assignments);
	}

	/** The style sheet the rule was built for. */
	public @NotNull StyleSheet<?> getStyleSheet() {
		return styleSheet;
	}

	public @NotNull String getName() {
		return name;
	}

	public @NotNull List<PropertyAssign> getAssignments() {
		return assignments;
	}

	public @NotNull List<InnerRule> getInnerRules() {
		return Collections.unmodifiableList(innerRules);
	}

	/** Adds an inner rule built with this rule as its parent. */
	public void addRuleStatement(@NotNull InnerRule innerRule) {
		Objects.requireNonNull(innerRule, "innerRule");
		if (innerRule.getParentRule() != this) {
			throw new IllegalArgumentException("inner rule " + innerRule.getName() + " was built for another parent rule");
		}
		innerRules.add(innerRule);
	}

	/** The selector part of the rule's text form. */
	abstract @NotNull String selectorText();

	@Override
	public String toString() {
		return toString("");
	}

	private @NotNull String toString(@NotNull String indent) {
		StringBuilder text = new StringBuilder(indent).append("/* ").append(name).append(" */ ").append(selectorText()).append(" {");
		for (PropertyAssign assign : assignments) {
			text.append('\n').append(indent).append('\t').append(assign);
		}
		for (InnerRule inner : innerRules) {
			text.append('\n').append(((Rule) inner).toString(indent + '\t'));
		}
		return text.append('\n').append(indent).append('}').toString();
	}
}
