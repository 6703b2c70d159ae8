/*
 * Fills a report with one row per action of a UI node and keeps each row's enabled checkbox
 * current by polling. populateRows starts a timer task that refreshes all rows every 200 ms, after
 * a 200 ms first delay; clearState cancels it, so a later populateRows starts a new one.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;

import java.util.Timer;
import java.util.TimerTask;

import ln.base_data.DataType;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.Action;
import ln.ui_node.styling.StyleableUINode;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.columns.CheckboxSimpleColumn;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;
import ln.belnovo.pane.OrderPane;

class ActionReport extends Report<Action, Report.ActionRow> {
    /**
     * One daemon timer thread shared by every ActionReport; being a daemon, it does not keep the
     * JVM alive.
     */
    private static Timer refreshTimer = new Timer(true);
    private TimerTask refreshTask;

    ActionReport(String name, OrderPane columnHost) {
        super(name, columnHost, UIText.DE("Keine Aktionen"));
    }

    @Override
    void populateRows(StyleableUINode node) {
        // Keeps at most one task per report, so repeated populateRows calls reuse the running
        // task.
        if (refreshTask == null) {
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer thread only posts the refresh; runLater makes row state change on
                    // the UI thread.
                    UINodeService.get().runLater(() -> getRows().forEach(ActionRow::refreshEnabled));
                }
            };
            refreshTimer.schedule(refreshTask, 200, 200);
        }
        try {
            // A node that is not a UINode fails this cast, and the catch logs it instead of adding
            // rows.
            UINode uiNode = (UINode)node;
            if (!uiNode.actionList().isEmpty()) {
                for (Action action : uiNode.actionList()) {
                    ActionRow actionRow = new ActionRow(node, action);
                    getRows().inject(actionRow);
                }
            }
        }catch (Exception e) {
            System.out.println("Cannot have action: " + node.getClass().getSimpleName());
        }
    }

    @Override
    RList<Column> createColumns() {
        return IList.of(
                new CheckboxSimpleColumn<>(UIName.DE("Aktiv"), ActionRow::getEnabled),
                new DefaultSimpleColumn<Row<?>, Identifier>(UIName.GLOBAL("ID"), (DataType) Identifier.TYPE, Row::getName),
                new DefaultSimpleColumn<>(UIName.DE("Aktion"), (DataType) UIText.TYPE, ActionRow::getDescription));
    }

    @Override
    void initColumns() {
    }

    @Override
    void clearState() {
        // The null check lets clearState run before any populateRows.
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = null;
    }
}
