/*
 * Lists the states of a styleable node as rows in a single column and rebuilds them whenever that
 * node's state set changes. initColumns creates the listener once, and populateRows fills the rows
 * for a node, attaches the listener to it and detaches it from the node shown before. clearState
 * detaches it from the node shown last.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;
import com.lucanet.binding.collection.set.SetCollectionChangeListener;

import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_style.structure.State;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;
import ln.belnovo.pane.OrderPane;

class StateReport extends Report<State, Report.StateRow> {
    private StyleableUINode previousNode;
    private StyleableUINode currentNode;
    private SetCollectionChangeListener<State> stateListener;
    
    StateReport(String uid, OrderPane host) {
        super(uid, host, UIText.DE("Keine States zurzeit"));
    }
    
    @Override
    void populateRows(StyleableUINode styleableUINode) {
        // Store the given styleable node
        this.currentNode = styleableUINode;
        
        // Fill rows
        var states = currentNode.getStates().iterator();
        while (states.hasNext()) {
            // The iterator's elements are cast to State, so the set is expected to hold only
            // states.
            State st = (State) states.next();
            getRows().inject(new Report.StateRow(currentNode, st));
        }
        // Register change listeners for current styleable node
        currentNode.getStates().addCollectionListener(stateListener);
        // Detach from the node shown before
        if (previousNode != null) {
            previousNode.getStates().removeCollectionListener(stateListener);
        }
        // Remembered so the next populateRows or clearState can detach from this node.
        previousNode = currentNode;
    }
    
    @Override
    RList<Column> createColumns() {
        WList<Column> cols = WList.of();
        cols.inject(new DefaultSimpleColumn<Report.Row<?>, Identifier>(UIName.DE("States"), Identifier.TYPE, Report.Row::getName));
        return cols;
    }
    
    @Override
    void initColumns() {
        if (stateListener == null) {
            // currentNode is read when the event fires, so a change always refreshes the node
            // populated last.
            stateListener = (set,change,removed,added) -> refresh(currentNode);
        }
    }
    
    @Override
    void clearState() {
        // Detach from the node shown last
        if (previousNode != null) {
            previousNode.getStates().removeCollectionListener(stateListener);
        }
        // Clearing the reference keeps a later clearState from detaching twice.
        previousNode = null;
    }
}
