// Stand-in for the missing module ln.ui_node: TagIdentifiers, the identifiers of the style tags a node can carry.
package ln.ui_node.styling;

import ln.base_data.text.Identifier;

public final class TagIdentifiers {

	private TagIdentifiers() {
	}

	public static final Identifier TAG_ABOVE = Identifier.valueOf("above");
	public static final Identifier TAG_ACTIVE = Identifier.valueOf("active");
	public static final Identifier TAG_BELOW = Identifier.valueOf("below");
	public static final Identifier TAG_CAPTION = Identifier.valueOf("caption");
	public static final Identifier TAG_CELL_COLUMN_HEADLINE = Identifier.valueOf("cellColumnHeadline");
	public static final Identifier TAG_CELL_ROW_HEADLINE = Identifier.valueOf("cellRowHeadline");
	public static final Identifier TAG_CENTER_ALIGN = Identifier.valueOf("centerAlign");
	public static final Identifier TAG_CHART_CATEGORY_1 = Identifier.valueOf("chartCategory1");
	public static final Identifier TAG_CHART_CATEGORY_2 = Identifier.valueOf("chartCategory2");
	public static final Identifier TAG_CHART_CATEGORY_3 = Identifier.valueOf("chartCategory3");
	public static final Identifier TAG_CHART_CATEGORY_4 = Identifier.valueOf("chartCategory4");
	public static final Identifier TAG_CHART_CATEGORY_5 = Identifier.valueOf("chartCategory5");
	public static final Identifier TAG_CHART_DANGER_1 = Identifier.valueOf("chartDanger1");
	public static final Identifier TAG_CHART_DANGER_2 = Identifier.valueOf("chartDanger2");
	public static final Identifier TAG_CHART_DANGER_3 = Identifier.valueOf("chartDanger3");
	public static final Identifier TAG_CHART_HIGHLIGHT = Identifier.valueOf("chartHighlight");
	public static final Identifier TAG_CHART_NEGATIVE = Identifier.valueOf("chartNegative");
	public static final Identifier TAG_CHART_POSITIVE = Identifier.valueOf("chartPositive");
	public static final Identifier TAG_CUSTOM = Identifier.valueOf("custom");
	public static final Identifier TAG_DECREASE_BUTTON = Identifier.valueOf("decreaseButton");
	public static final Identifier TAG_EDITABLE = Identifier.valueOf("editable");
	public static final Identifier TAG_ENABLE = Identifier.valueOf("enable");
	public static final Identifier TAG_EXCEPTION = Identifier.valueOf("exception");
	public static final Identifier TAG_FORMULA_CELL_COLUMN = Identifier.valueOf("formulaCellColumn");
	public static final Identifier TAG_FORMULA_CELL_ROW = Identifier.valueOf("formulaCellRow");
	public static final Identifier TAG_FROZEN = Identifier.valueOf("frozen");
	public static final Identifier TAG_GRADUATION_1 = Identifier.valueOf("graduation1");
	public static final Identifier TAG_GRADUATION_2 = Identifier.valueOf("graduation2");
	public static final Identifier TAG_GRADUATION_3 = Identifier.valueOf("graduation3");
	public static final Identifier TAG_GRADUATION_4 = Identifier.valueOf("graduation4");
	public static final Identifier TAG_GRADUATION_5 = Identifier.valueOf("graduation5");
	public static final Identifier TAG_GRADUATION_6 = Identifier.valueOf("graduation6");
	public static final Identifier TAG_GRADUATION_7 = Identifier.valueOf("graduation7");
	public static final Identifier TAG_HEADLINE = Identifier.valueOf("headline");
	public static final Identifier TAG_HORIZONTAL = Identifier.valueOf("horizontal");
	public static final Identifier TAG_IMAGE_ONLY = Identifier.valueOf("imageOnly");
	public static final Identifier TAG_INCREASE_BUTTON = Identifier.valueOf("increaseButton");
	public static final Identifier TAG_INNER = Identifier.valueOf("inner");
	public static final Identifier TAG_INNER_HEADLINE = Identifier.valueOf("innerHeadline");
	public static final Identifier TAG_IN_CELL = Identifier.valueOf("inCell");
	public static final Identifier TAG_LIST_CELL = Identifier.valueOf("listCell");
	public static final Identifier TAG_MENU_ITEM_CAPTION = Identifier.valueOf("menuItemCaption");
	public static final Identifier TAG_MESSAGE = Identifier.valueOf("message");
	public static final Identifier TAG_NOT_USABLE = Identifier.valueOf("notUsable");
	public static final Identifier TAG_NO_TEXT = Identifier.valueOf("noText");
	public static final Identifier TAG_PRIMARY = Identifier.valueOf("primary");
	public static final Identifier TAG_PROP_LABEL = Identifier.valueOf("propLabel");
	public static final Identifier TAG_TOOLBAR = Identifier.valueOf("toolbar");
	public static final Identifier TAG_VERTICAL = Identifier.valueOf("vertical");
	public static final Identifier TAG_WARNING = Identifier.valueOf("warning");
}
