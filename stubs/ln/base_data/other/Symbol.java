// Stand-in for the missing module ln.base_data: Symbol, a named icon of the toolkit's icon set (name only, no pixels).
package ln.base_data.other;

import ln.base_data.text.StringData;
import ln.base_data.text.StringDataType;
import org.jetbrains.annotations.NotNull;

public final class Symbol extends StringData<Symbol> {

	public static final Symbol NIL = new Symbol(null);
	public static final StringDataType<Symbol> TYPE = new StringDataType<>("Symbol", "Symbol", Symbol.class, NIL,
			Symbol::new, s -> s.matches("[A-Za-z0-9_]+"));

	public static final Symbol ABORT_16 = valueOf("ABORT_16");
	public static final Symbol ADD_16 = valueOf("ADD_16");
	public static final Symbol ARROW_DOWN_16 = valueOf("ARROW_DOWN_16");
	public static final Symbol ARROW_LEFT_16 = valueOf("ARROW_LEFT_16");
	public static final Symbol ARROW_RIGHT_16 = valueOf("ARROW_RIGHT_16");
	public static final Symbol ARROW_UP_16 = valueOf("ARROW_UP_16");
	public static final Symbol BII_TABLE_SQL = valueOf("BII_TABLE_SQL");
	public static final Symbol BINARY = valueOf("BINARY");
	public static final Symbol BORDER_PANE = valueOf("BORDER_PANE");
	public static final Symbol BULLET_GREY_16 = valueOf("BULLET_GREY_16");
	public static final Symbol BUTTON = valueOf("BUTTON");
	public static final Symbol CHART_BAR_16 = valueOf("CHART_BAR_16");
	public static final Symbol CHART_LINE_16 = valueOf("CHART_LINE_16");
	public static final Symbol CHART_PIE_16 = valueOf("CHART_PIE_16");
	public static final Symbol COLOR_CONFIG_16 = valueOf("COLOR_CONFIG_16");
	public static final Symbol COMBO_BOX = valueOf("COMBO_BOX");
	public static final Symbol COMMIT_16 = valueOf("COMMIT_16");
	public static final Symbol DATE_AND_TIME_16 = valueOf("DATE_AND_TIME_16");
	public static final Symbol DELETE_16 = valueOf("DELETE_16");
	public static final Symbol DIRECTORY = valueOf("DIRECTORY");
	public static final Symbol DRILLDOWN_16 = valueOf("DRILLDOWN_16");
	public static final Symbol EARTH_16 = valueOf("EARTH_16");
	public static final Symbol EDIT_16 = valueOf("EDIT_16");
	public static final Symbol EMPTY_16 = valueOf("EMPTY_16");
	public static final Symbol FILE_16 = valueOf("FILE_16");
	public static final Symbol FILTER_16 = valueOf("FILTER_16");
	public static final Symbol FIND_16 = valueOf("FIND_16");
	public static final Symbol FOLDER_16 = valueOf("FOLDER_16");
	public static final Symbol HYPERLINK_16 = valueOf("HYPERLINK_16");
	public static final Symbol H_BOX = valueOf("H_BOX");
	public static final Symbol IMAGE_16 = valueOf("IMAGE_16");
	public static final Symbol INFORMATION_16 = valueOf("INFORMATION_16");
	public static final Symbol KEYBOARD = valueOf("KEYBOARD");
	public static final Symbol LABEL_16 = valueOf("LABEL_16");
	public static final Symbol LANGUAGE_DE = valueOf("LANGUAGE_DE");
	public static final Symbol LANGUAGE_EN = valueOf("LANGUAGE_EN");
	public static final Symbol LANGUAGE_ES = valueOf("LANGUAGE_ES");
	public static final Symbol LANGUAGE_FR = valueOf("LANGUAGE_FR");
	public static final Symbol LANGUAGE_IT = valueOf("LANGUAGE_IT");
	public static final Symbol LANGUAGE_NL = valueOf("LANGUAGE_NL");
	public static final Symbol LANGUAGE_PL = valueOf("LANGUAGE_PL");
	public static final Symbol LANGUAGE_RU = valueOf("LANGUAGE_RU");
	public static final Symbol LANGUAGE_ZH = valueOf("LANGUAGE_ZH");
	public static final Symbol MENU = valueOf("MENU");
	public static final Symbol NAVIGATE_UP = valueOf("NAVIGATE_UP");
	public static final Symbol OK_16 = valueOf("OK_16");
	public static final Symbol PASSWORD = valueOf("PASSWORD");
	public static final Symbol PRINT_16 = valueOf("PRINT_16");
	public static final Symbol RING_BLUE_16 = valueOf("RING_BLUE_16");
	public static final Symbol ROW_ADD_16 = valueOf("ROW_ADD_16");
	public static final Symbol ROW_DELETE_16 = valueOf("ROW_DELETE_16");
	public static final Symbol SEPARATOR_16 = valueOf("SEPARATOR_16");
	public static final Symbol SORT_A_TO_Z_16 = valueOf("SORT_A_TO_Z_16");
	public static final Symbol STAGE_16 = valueOf("STAGE_16");
	public static final Symbol STYLE_16 = valueOf("STYLE_16");
	public static final Symbol TABLES = valueOf("TABLES");
	public static final Symbol TABLE_16 = valueOf("TABLE_16");
	public static final Symbol TAB_PANE = valueOf("TAB_PANE");
	public static final Symbol TASK_IN_PROGRESS_16 = valueOf("TASK_IN_PROGRESS_16");
	public static final Symbol TEXTAREA_16 = valueOf("TEXTAREA_16");
	public static final Symbol TEXT_LIST_16 = valueOf("TEXT_LIST_16");
	public static final Symbol TREE = valueOf("TREE");
	public static final Symbol VIEW_DETAIL_16 = valueOf("VIEW_DETAIL_16");
	public static final Symbol VIEW_OVERLAY = valueOf("VIEW_OVERLAY");
	public static final Symbol V_BOX = valueOf("V_BOX");
	public static final Symbol WIZARD = valueOf("WIZARD");

	private Symbol(String name) {
		super(name);
	}

	public static @NotNull Symbol valueOf(@NotNull String name) {
		return name.isEmpty() ? NIL : TYPE.parse(name, ln.base_data.locale.DefaultDataFormatContext.DE);
	}

	/** The icon's id (its name). */
	public @NotNull String getIconID() {
		return stringValue();
	}

	@Override
	public @NotNull StringDataType<Symbol> getDataType() {
		return TYPE;
	}
}
