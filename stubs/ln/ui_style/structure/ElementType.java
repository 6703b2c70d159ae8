// Stand-in for the missing module ln.ui_style: ElementType, a kind of styled element with the style properties the installed style sheets give it.
package ln.ui_style.structure;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_style.stylesheet.rules.InnerRule;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.Rule;
import ln.ui_style.stylesheet.statements.PropertyAssign;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

public final class ElementType {

	private final Identifier identifier;
	private final StyleWorld styleWorld;
	/** The properties found so far, kept so that each property stays the same object. */
	private final Map<Identifier, Property<?>> properties = new LinkedHashMap<>();

	public ElementType(@NotNull Identifier identifier, @NotNull StyleWorld styleWorld) {
		this.identifier = identifier;
		this.styleWorld = styleWorld;
	}

	public @NotNull Identifier getIdentifier() {
		return identifier;
	}

	/**
	 * The style properties the installed rules selecting this element type assign (in their inner rules too); the initial
	 * value of each is the NIL of the type of its constant values (Text.NIL when only expressions set it).
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public @NotNull List<Property<?>> getProperties() {
		Map<Identifier, Data> initials = new LinkedHashMap<>();
		for (OuterRule rule : styleWorld.getOuterRules(identifier)) {
			collect(rule, initials);
		}
		initials.forEach((property, initial) ->
				properties.computeIfAbsent(property, p -> new Property(p, UIName.DE(p.stringValue()), initial)));
		return List.copyOf(properties.values());
	}

	private static void collect(@NotNull Rule rule, @NotNull Map<Identifier, Data> initials) {
		for (PropertyAssign assign : rule.getAssignments()) {
			Data<?> constant = assign.getConstant();
			if (constant != null) {
				Data<?> known = initials.get(assign.getProperty());
				if (known == null || known == Text.NIL) initials.put(assign.getProperty(), constant.getDataType().NIL());
			} else {
				initials.putIfAbsent(assign.getProperty(), Text.NIL);
			}
		}
		for (InnerRule inner : rule.getInnerRules()) {
			collect(inner, initials);
		}
	}

	@Override
	public String toString() {
		return "ElementType[" + identifier.stringValue() + "]";
	}
}
