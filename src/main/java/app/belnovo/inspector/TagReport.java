/*
 * Lists the tags of a styleable node as rows in a single column and rebuilds them whenever that
 * node's tag set changes. The node keeps only tag identifiers, and each one is turned into its Tag
 * through the style world of the stylesheet manager. initColumns creates the listener once, and
 * populateRows attaches it to the current node and removes it from the previous one. clearState
 * detaches it from the node shown last.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;
import com.lucanet.binding.collection.set.SetCollectionChangeListener;

import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.StyleService;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_style.structure.Tag;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;
import ln.belnovo.pane.OrderPane;

class TagReport extends Report<Tag, Report.TagRow> {
    private StyleableUINode previousNode;
    private StyleableUINode currentNode;
    private SetCollectionChangeListener<Identifier> tagListener;
    
    TagReport(String uid, OrderPane host) {
        super(uid, host, UIText.DE("Keine Tags hinzufügt"));
    }

    @Override
    void populateRows(StyleableUINode styleableUINode) {
        // Store the given styleable node
        this.currentNode = styleableUINode;
        // Fill rows
        var tags = currentNode.getTags().iterator();
        while (tags.hasNext()) {
            // Tags are held by the node as identifiers, not as Tag objects.
            Identifier tagId = (Identifier) tags.next();
            // Each identifier is looked up in the global style world to get the Tag definition
            // shown in the row.
            Tag tag = StyleService.get()
                    .getUINodeStyleSheetManager()
                    .getStyleWorld()
                    .getElementTag(tagId);
            getRows().inject(new Report.TagRow(currentNode, tag));
        }
        // Register change listeners for current styleable node
        currentNode.getTags().addCollectionListener(tagListener);
        // Detach from the node shown before
        if (previousNode != null) {
            // The listener is shared across nodes, so it is removed from the old node only after
            // being added to the new one.
            previousNode.getTags().removeCollectionListener(tagListener);
        }
        previousNode = currentNode;
    }

    @Override
    RList<Column> createColumns() {
        return IList.of(new DefaultSimpleColumn<Report.Row<?>, Identifier>(UIName.DE("Tags"), Identifier.TYPE, Report.Row::getName));
    }

    @Override
    void initColumns() {
        if (tagListener == null) {
            // Refreshes with currentNode as it is at event time, so it always shows the node
            // populated last.
            tagListener = (set,change,removed,added) -> refresh(currentNode);
        }
    }

    @Override
    void clearState() {
        // Detach from the node shown last
        if (previousNode != null) {
            previousNode.getTags().removeCollectionListener(tagListener);
        }
        // Clearing the reference keeps a later clearState from detaching twice.
        previousNode = null;
    }

}
