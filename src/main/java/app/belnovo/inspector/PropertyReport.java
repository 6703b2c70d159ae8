/*
 * Shows the style property definitions of a styleable node as table rows and marks a row for a
 * short time when its value changes. initColumns builds the selection and property listeners, and
 * populateRows attaches the property listener to the node it shows. Changes reach rows through an
 * identifier-to-row map. The PulseThread marks each changed row at once, then resets it on the UI
 * thread after its delay. clearState detaches both listeners and stops the pulse, and the next
 * populateRows starts a fresh one.
 */
package app.belnovo.inspector;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.map.WMap;
import com.lucanet.binding.collection.list.ListCollectionChangeListener;
import com.lucanet.binding.collection.map.MapChangeListener;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import ln.base_concurrency.DaemonThread;
import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DefaultDataFormatContext;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINodeService;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_style.structure.Property;
import ln.belnovo.control.grid.Column;
import ln.belnovo.control.grid.simpletable.columns.DefaultSimpleColumn;
import ln.belnovo.pane.OrderPane;

class PropertyReport extends Report<Property, Report.PropertyRow> {
    /**
     * Lets the property listener find the row for a changed identifier; cleared whenever a new
     * non-empty node replaces the shown one.
     */
    private final WMap<Identifier, Report.PropertyRow> rowsByIdentifier = WMap.of();
    /**
     * Replaced in populateRows once stopped, because a stopped thread's work loop has already
     * returned and cannot be restarted.
     */
    private PulseThread pulse = new PulseThread("InspectionReportPropCachePulse", 2_000);
    /**
     * The node whose property values currently carry propListener, kept so the listener can be
     * detached when another node is shown.
     */
    private StyleableUINode shownNode;
    private StyleableUINode targetNode;
    private MapChangeListener<Identifier, Data> propListener;
    private ListCollectionChangeListener<Report.PropertyRow> selectionListener;
    
    PropertyReport(String uid, OrderPane host) {
        super(uid, host, UIText.DE("Keine StyleProperties gefunden"));
    }
    
    @Override
    void populateRows(StyleableUINode styleableUINode) {
        this.targetNode = styleableUINode;
        // After clearState the old pulse is dead; the new PulseThread starts itself in its
        // constructor.
        if (pulse.stopped) {
            pulse = new PulseThread("InspectionReportPropCachePulse", 2_000);
        }
        // A node with no property values changes nothing here: the previous rows, map entries and
        // listener stay as they were.
        if (!targetNode.getStyleOrganizer().getPropertyValues().isEmpty()) {
            if (shownNode != null) {
                // Forget the rows of the previously shown node
                rowsByIdentifier.clear();
                // Remove change related listeners
                shownNode.getStyleOrganizer().getPropertyValues().removeChangeListener(propListener);
            }
            // Fill rows
            targetNode.getElementType().getProperties().forEach(def -> {
                var row = new Report.PropertyRow(targetNode, def);
                getRows().inject(row);
                // Each row is both added to the table and recorded under its definition's
                // identifier, so later value changes can be routed to it.
                rowsByIdentifier.force(def.getIdentifier(), row);
            });
            // Register change listeners for current styleable node
            targetNode.getStyleOrganizer().getPropertyValues().addChangeListener(propListener);
            // Record styleable node that is shown
            shownNode = targetNode;
        }
    }
    
    @Override
    RList<Column> createColumns() {
        return IList.of(
            new DefaultSimpleColumn<>(UIName.DE("Identifier"), Text.TYPE, Report.PropertyRow::getIdentifierText),
            new DefaultSimpleColumn<>(UIName.DE("Name DE"), Text.TYPE, Report.PropertyRow::getGlobalName),
            new DefaultSimpleColumn<>(UIName.DE("Initialer Wert"), Text.TYPE, Report.PropertyRow::getInitialValue),
            new DefaultSimpleColumn<>(UIName.DE("Aktueller Wert"), Text.TYPE, Report.PropertyRow::getDisplayValue),
            new DefaultSimpleColumn<>(UIName.DE("Änderung"), Text.TYPE, Report.PropertyRow::getUserValue)
        );
    }
    
    @Override
    void initColumns() {
        if (selectionListener == null) {
            selectionListener = (list,change,oldRows,newRows) -> {
                if (change.happened()) {
                    if (newRows != null) {
                        // Logs only the first selected row's identifier, formatted with the German
                        // data format context.
                        System.out.println("SELECTED Styleable's Property as Row: " + newRows.iterator().next().getIdentifierText().get().format(DefaultDataFormatContext.DE));
                    } else {
                        System.out.println("Selection is NULL!");
                    }
                }
            };
        }
        // Added on each initColumns call; clearState removes it and nulls the field, so the next
        // call builds a fresh listener.
        getTable().propRowSelectionModel().get().getSelectedValues().addCollectionListener(selectionListener);
        if (propListener == null) {
            propListener = (map,change,identifier,oldVal,newVal)-> {
                // Only replacements of an existing entry count, told apart by the change's string
                // form; additions and removals are ignored.
                if (change.toString().equals("REPLACED")) {
                    // Setting the same value again, or a null value, does not mark the row.
                    if (newVal != null && !Objects.equals(newVal, oldVal)) {
                        final Report.PropertyRow row = rowsByIdentifier.getOrNull(identifier);
                        // Identifiers with no row, such as those outside the element type's
                        // property list, are skipped.
                        if (row != null) {
                            pulse.enqueue(row);
                        }
                    }
                }
            };
        }
    }
    
    @Override
    void clearState() {
        getTable().propRowSelectionModel().get().getSelectedValues().removeCollectionListener(selectionListener);
        if (shownNode != null) {
            shownNode.getStyleOrganizer().getPropertyValues().removeChangeListener(propListener);
        }
        shownNode = null;
        // propListener is kept for reuse; only the selection listener is rebuilt by the next
        // initColumns.
        selectionListener = null;
        // The work loop notices the flag on its next check, within about one poll interval.
        pulse.setStopped(true);
    }
    
    /*---------------*
     | INNER CLASSES |
     *---------------*/
    
    /** Marks changed rows and resets them once their delay has passed. */
    static class PulseThread extends DaemonThread {
        /**
         * Sets how often the queue head is checked, so a reset comes up to about 100 ms after its
         * delay has passed.
         */
        private static final long POLL_INTERVAL_MS = 100;
        /**
         * Every entry shares delayMs and is added in time order, so the head is always the
         * earliest due entry; only the head is examined.
         */
        private final BlockingQueue<PulseThread.PendingRow> queue = new LinkedBlockingQueue<>();
        private final long delayMs;
        private boolean stopped;
        
        private PulseThread(String name, long delayMs) {
            super(name);
            this.delayMs = delayMs;
            start();
        }
        
        @Override
        protected void work() throws Throwable {
            while (true) {
                if (stopped) return;
                // The head is only peeked here; it is taken off the queue inside the runLater task
                // on the UI thread.
                if (!queue.isEmpty() && queue.peek().isDue()) {
                    UINodeService.get().runLater(() -> queue.poll().run());
                }
                Thread.sleep(POLL_INTERVAL_MS);
            }
        }
        
        private void enqueue(Report.PropertyRow row) {
            // Building the PendingRow marks the row right away on the caller's thread.
            queue.add(new PulseThread.PendingRow(row, delayMs));
        }
        
        private void setStopped(boolean stopped) {
            this.stopped = stopped;
        }
        
        private static class PendingRow {
            private final Report.PropertyRow row;
            private final long delayMs;
            private final long enqueuedAt;
            
            PendingRow(Report.PropertyRow row, long delayMs) {
                this.row = row;
                // The marker shows in the change column until run resets the user value.
                row.setUserValue(Text.valueOf(" <<<<< "));
                row.refreshDisplayValue();
                this.delayMs = delayMs;
                this.enqueuedAt = System.currentTimeMillis();
            }
            
            private boolean isDue() {
                // Example: enqueued at 10,000 ms with a 2,000 ms delay, it is due from 12,000 ms,
                // and the first poll at or after that time resets it.
                return enqueuedAt + delayMs <= System.currentTimeMillis();
            }
            
            void run() {
                row.resetUserValue();
            }
        }
    }
        
    
}
