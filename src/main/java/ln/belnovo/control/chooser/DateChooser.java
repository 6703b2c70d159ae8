/*
 * A chooser visual whose chosen value is a not-null Date, starting at Date.NIL, that also serves
 * as a DataEditor for dates. The constructor registers the chosen-value property under a fixed id,
 * and propData returns that same property. doCreateUINode builds a date chooser node with its own
 * enable listener and registers it with callbacks that install the node, its styling and enable
 * support and synchronize its chosen value, and that undo those steps.
 */
package ln.belnovo.control.chooser;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.time.point.Date;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.data.UIDateChooser;
import ln.belnovo.control.table.DataEditor;

import org.jetbrains.annotations.NotNull;

/**
 * Visual for a chooser, displaying {@link Date}s.
 */
public class DateChooser extends ChooserBase<Date, NotNullProperty<Date>> implements DataEditor<Date> {

    /**
     * A single static id shared by all DateChooser instances, under which each one registers its
     * chosen value.
     */
    private static final Identifier datePickerDateId = Identifier.valueOf("$datePickerDate");

    /** @see #propChosenValue() */
    public DateChooser(@NotNull Identifier lbl) {
        super(lbl, new SimpleNotNullProperty<>(Date.NIL));
        // Runs after super, so propChosenValue already returns the property passed to the
        // superclass.
        registerProperty(DateChooser.datePickerDateId, propChosenValue());
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.DATE_AND_TIME_16;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        UIDateChooser newChooser = UINodeService.get().getNodeFactory().newDateChooser(this);
        ValueChangeListener<Bool> enableListener = createEnableListener(newChooser);
        // The listener is made once per node and captured by both callbacks, so unbindChooser
        // removes the same instance bindChooser installed.
        return register(newChooser, chooser -> bindChooser(chooser, enableListener), chooser -> unbindChooser(chooser, enableListener));
    }

    @Override
    public @NotNull NotNullProperty<Date> propData() {
        // Editing through propData and choosing a date act on one and the same property.
        return propChosenValue();
    }

    private void bindChooser(@NotNull UIDateChooser chooser, @NotNull ValueChangeListener<Bool> enableListener) {
        install(chooser);
        installStyling(chooser);
        installEnableSupport(chooser, enableListener);
        // Synchronizing comes last, after install, styling and enable support; unsynchronize in
        // unbindChooser ends it.
        chooser.propChosenValue().synchronizeWith(propChosenValue());
    }

    private void unbindChooser(@NotNull UIDateChooser chooser, @NotNull ValueChangeListener<Bool> enableListener) {
        uninstall(chooser);
        uninstallStyling(chooser);
        uninstallEnableSupport(chooser, enableListener);
        chooser.propChosenValue().unsynchronize();
    }
}
