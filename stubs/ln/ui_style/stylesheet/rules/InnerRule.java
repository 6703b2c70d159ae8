// Stand-in for the missing module ln.ui_style: InnerRule, a rule refining its parent rule for elements with extra tags or states.
package ln.ui_style.stylesheet.rules;

import java.util.List;

import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.stylesheet.statements.PropertyAssign;

import org.jetbrains.annotations.NotNull;

public final class InnerRule extends Rule {

	private final Rule parentRule;
	private final InnerRuleSelector selector;

	InnerRule(@NotNull StyleSheet<?> styleSheet, @NotNull String name, @NotNull Rule parentRule, @NotNull InnerRuleSelector selector,
			@NotNull List<PropertyAssign> assignments) {
		super(styleSheet, name, assignments);
		this.parentRule = parentRule;
		this.selector = selector;
	}

	public @NotNull Rule getParentRule() {
		return parentRule;
	}

	@Override
	@NotNull String selectorText() {
		return selector.toString();
	}
}
