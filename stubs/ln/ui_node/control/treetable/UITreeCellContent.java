// Stand-in for the missing module ln.ui_node: UITreeCellContent, the node of a tree cell: it shows a cell content (as
// its child) for the row's TreeNodeContainer; the identifiers name the tree cell actions.
package ln.ui_node.control.treetable;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.event.ActionIdentifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UITreeCellContent extends UIRegion {

	// the identifiers for which Tree registers the RIGHT and LEFT shortcuts
	public static final ActionIdentifier TREE_CELL_CONTENT_EXPAND = action("treeExpand", "Baum: Aufklappen");
	public static final ActionIdentifier TREE_CELL_CONTENT_COLLAPSE = action("treeCollapse", "Baum: Zuklappen");
	public static final ActionIdentifier TREE_CELL_CONTENT_CREATE_AFTER = action("treeCellContentCreateAfter", "Baum: Danach einfügen");
	public static final ActionIdentifier TREE_CELL_CONTENT_CREATE_BEFORE = action("treeCellContentCreateBefore", "Baum: Davor einfügen");
	public static final ActionIdentifier TREE_CELL_CONTENT_CREATE_FIRST_CHILD = action("treeCellContentCreateFirstChild", "Baum: Als erstes Kind einfügen");
	public static final ActionIdentifier TREE_CELL_CONTENT_CREATE_LAST_CHILD = action("treeCellContentCreateLastChild", "Baum: Als letztes Kind einfügen");
	public static final ActionIdentifier TREE_CELL_CONTENT_DELETE_CURRENT = action("treeCellContentDeleteCurrent", "Baum: Aktuelles löschen");
	public static final ActionIdentifier TREE_CELL_CONTENT_DELETE_ITEMS = action("treeCellContentDeleteItems", "Baum: Auswahl löschen");
	public static final ActionIdentifier TREE_CELL_CONTENT_DUPLICATE_ITEM = action("treeCellContentDuplicateItem", "Baum: Duplizieren");
	public static final ActionIdentifier TREE_CELL_CONTENT_MOVE_CHILDREN_UP = action("treeCellContentMoveChildrenUp", "Baum: Nach oben verschieben");
	public static final ActionIdentifier TREE_CELL_CONTENT_MOVE_CHILDREN_DOWN = action("treeCellContentMoveChildrenDown", "Baum: Nach unten verschieben");
	public static final ActionIdentifier TREE_CELL_CONTENT_MOVE_CHILDREN_LEFT = action("treeCellContentMoveChildrenLeft", "Baum: Eine Ebene höher");
	public static final ActionIdentifier TREE_CELL_CONTENT_MOVE_CHILDREN_RIGHT = action("treeCellContentMoveChildrenRight", "Baum: Eine Ebene tiefer");
	public static final ActionIdentifier TREE_CELL_CONTENT_START_EDIT = action("treeCellContentStartEdit", "Baum: Bearbeiten");
	public static final ActionIdentifier TREE_CELL_CONTENT_STOP_EDIT = action("treeCellContentStopEdit", "Baum: Bearbeitung beenden");

	private final ObjectProperty<GridCellContent> content = new SimpleObjectProperty<>(null);
	private final ObjectProperty<TreeNodeContainer> container = new SimpleObjectProperty<>(null);

	public UITreeCellContent(@Nullable UINodeOwner owner) {
		super(owner);
		content.addChangeListener((value, oldContent, newContent) -> {
			if (oldContent != null) {
				getModifiableChildren().extract(oldContent.getCellContentNode());
			}
			if (newContent != null) {
				getModifiableChildren().inject(newContent.getCellContentNode());
			}
		});
	}

	private static ActionIdentifier action(String id, String text) {
		return new ActionIdentifier(Identifier.valueOf(id), UIText.DE(text));
	}

	/** The content shown in the cell (its node is this node's child). */
	@NotNull
	public ObjectProperty<GridCellContent> propContent() {
		return content;
	}

	/** The row's container (item, level, expansion). */
	@NotNull
	public ObjectProperty<TreeNodeContainer> propContainer() {
		return container;
	}
}
