/*
 * Builds a control that shows a blueprint's entries in a GridEditor beside five icon buttons:
 * print, add, remove, raise and lower. The readOnly property is mirrored, inverted, onto the
 * blueprint's editable flag, once in the constructor and then by a change listener. doCreateUINode
 * builds the pane, editor and buttons and registers attach and detach callbacks. Those callbacks
 * install or uninstall the node, grid styling and enable support, then activate or deactivate the
 * editor. Each button's enable flag follows the editor's selected cell, and its visibility follows
 * readOnly or printable.
 */
package ln.belnovo.control.grid.listeditor2019;

import com.lucanet.binding.collection.list.I_ObservableList;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.function.LNFunction;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UIImageView;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.control.Control;
import ln.belnovo.control.grid.listeditor2019.blueprint.ListBlueprint;
import ln.belnovo.control.grid.listeditor2019.oldstuff.GridEditor;
import ln.belnovo.dialog.DialogFactory;

import org.jetbrains.annotations.NotNull;

/**
 * A control that shows the entries of a ListBlueprint in a grid together with editing buttons.
 */
public class ListEditor2 extends Control {

    /**
     * Shared by the grid editor and all button actions, which mutate its entries directly.
     */
    private final ListBlueprint blueprint;

    // ##################################
    // ::: Properties
    // ##################################

    private final NotNullProperty<Bool> readOnly;
    /**
     * Starts TRUE and drives both the enable flag and the visibility of the print button.
     */
    private final NotNullProperty<Bool> printable = new SimpleNotNullProperty<>(Bool.TRUE);

    // ##################################
    // ::: Constructors
    // ##################################

    public ListEditor2(@NotNull Identifier identifier,
                       @NotNull ListBlueprint blueprint,
                       Bool isReadOnly) {
        super(identifier);
        this.blueprint = blueprint;
        // Syncs the blueprint before the property exists so both start in the same state;
        // isReadOnly must not be null because .not() is called on it.
        this.blueprint.setEditable(isReadOnly.not());
        this.readOnly = new SimpleNotNullProperty<>(isReadOnly);
        // Keeps the blueprint's editable flag the inverse of readOnly on every later change.
        this.readOnly.addChangeListener((prop, oldV, newV) -> this.blueprint.setEditable(newV.not()));
    }

    public ListEditor2(@NotNull Identifier identifier, @NotNull ListBlueprint blueprint) {
        // Defaults to an editable list.
        this(identifier, blueprint, Bool.FALSE);
    }

    // ##################################
    // ::: Type Specific Content
    // ##################################

    @NotNull
    @Override
    public Symbol getSymbol() {
        return Symbol.TEXT_LIST_16;
    }

    // ##################################
    // ::: Organisation for UINode
    // ##################################

    @NotNull
    @Override
    protected UINode doCreateUINode() {
        UIHorizontalPane mainPane = UINodeService.get().getNodeFactory()
                .newHorizontalPane(this);
        // The editor gets the readOnly property itself rather than its current value, so it can
        // follow later changes.
        GridEditor editor = new GridEditor(this, blueprint, readOnly);

        mainPane.add(editor.getGrid());

        createEditingButtons(mainPane, editor);

        propEnable().set(Bool.TRUE);
        propReadOnly().addChangeListener( (prop, oldV, newV) -> {
            System.out.println("Oh, an edit change! Now " + newV);
        });

        // The listener is built once per created node, so each node gets its own listener.
        ValueChangeListener<Bool> enableListener = createEnableListener(editor.getGrid()); // same instance is used for install and uninstall

        // The attach and detach lambdas capture this node's editor and listener, so detaching
        // undoes exactly what attaching set up.
        return register(mainPane,
                (node) -> attachEditor(node, editor, enableListener),
                (node) -> detachEditor(node, editor, enableListener));
    }

    public NotNullProperty<Bool> propReadOnly() {
        return readOnly;
    }

    public NotNullProperty<Bool> propPrintable() {
        return printable;
    }

    // ##################################
    // ::: Public Interface
    // ##################################

    public I_ObservableList<Entry> getEntries() {
        // For blueprints built on BaseListBlueprint, the result includes the header entry at index
        // 0.
        return I_ObservableList.ofAll(blueprint.getEntries());
    }

    // ##################################
    // ::: Impl Detail
    // ##################################

    private void createEditingButtons(UIHorizontalPane mainPane, GridEditor editor) {
        UIButton printButton = UIButton.create(Text.NIL,
                (action) -> {
                    // The print action only shows an informational dialog saying printing is not
                    // supported.
                    DialogFactory.newInfoDialog(mainPane.getMasterWindow(),
                            UIText.DE("Meldung"),
                            UIText.DE("Drücken derzeit nicht unterstützt"),
                            UIText.NIL)
                            .display();

                });
        UIButton addButton = UIButton.create(Text.NIL,
                (action) -> {
                    // Inserts a new row with one empty value per header, at the row index of the
                    // editor's lead selected cell.
                    blueprint.insertEntry(editor.leadSelectedCell().getRow(),
                            Entry.newEmpty(blueprint));
                });
        UIButton removeButton = UIButton.create(Text.NIL,
                (action) -> {
                    // Passes every selected row index in one call, so a multi-row selection is
                    // removed at once.
                    blueprint.removeEntries(
                            editor.getSelectionModel().getSelectedRows());
                });
        UIButton raiseButton = UIButton.create(Text.NIL,
                (action) -> {
                    // The whole selection model is passed so the blueprint can move all selected
                    // rows one step.
                    blueprint.moveEntries(editor.getSelectionModel(),
                            CellCoordinate.RelDir.UP);
                });
        UIButton lowerButton = UIButton.create(Text.NIL,
                (action) -> {
                    blueprint.moveEntries(editor.getSelectionModel(),
                            CellCoordinate.RelDir.DOWN);
                });

        LNFunction<Object, Bool> hasSelection = (obj) -> {
            CellCoordinate coord = (CellCoordinate) obj;
            // A cleared selection is an empty coordinate, so the remove button disables when
            // nothing is selected.
            return coord.isEmpty() ? Bool.FALSE : Bool.TRUE;
        };
        LNFunction<Object, Bool> notFirstRow = (obj) -> {
            CellCoordinate coord = (CellCoordinate) obj;
            // Row 0 holds the header entry, so row 1 is the first data row; selecting row 1
            // disables raise.
            return (coord.isEmpty() || coord.getRow() == 1) ? Bool.FALSE : Bool.TRUE;
        };
        LNFunction<Object, Bool> notLastRow = (obj) -> {
            CellCoordinate coord = (CellCoordinate) obj;
            // With a header plus three entries, size is 4 and the last index is 3, so selecting
            // row 3 disables lower. The size is read each time the selected cell changes.
            return (coord.isEmpty() || coord.getRow() == blueprint.getEntries().size() - 1) ? Bool.FALSE : Bool.TRUE;
        };

        //General bound values
        printButton.propEnableFlag().bindTo(printable);
        // boxedNotNull maps each new selected cell through the function above into a Bool that the
        // enable flag follows.
        removeButton.propEnableFlag().bindTo(editor.propSelectedCell().boxedNotNull(hasSelection));
        raiseButton.propEnableFlag().bindTo(editor.propSelectedCell().boxedNotNull(notFirstRow));
        lowerButton.propEnableFlag().bindTo(editor.propSelectedCell().boxedNotNull(notLastRow));
        // The buttons appear after the grid, in the order they are added here.
        mainPane.addAll(printButton, addButton, removeButton, raiseButton, lowerButton);

        // Default styles
        configureButton(printButton, Symbol.PRINT_16, printable);
        // Editing buttons are visible only while readOnly is FALSE, independent of their
        // selection-based enable flags.
        configureButton(addButton, Symbol.ROW_ADD_16,
                readOnly
                        .boxedBoolean(Bool::booleanValue)
                        .not());
        configureButton(removeButton, Symbol.ROW_DELETE_16,
                readOnly
                        .boxedBoolean(Bool::booleanValue)
                        .not());
        configureButton(raiseButton, Symbol.ARROW_UP_16,
                readOnly
                        .boxedBoolean(Bool::booleanValue)
                        .not());
        configureButton(lowerButton, Symbol.ARROW_DOWN_16,
                readOnly
                        .boxedBoolean(Bool::booleanValue)
                        .not());
    }

    private void configureButton(UIButton button, Symbol symbol, ObservableNullsafe<Bool> checkable) {
        // Shows the symbol image as the button graphic and tags the button image-only, which suits
        // buttons created with Text.NIL.
        button.propGraphic().set(UIImageView.create(Image.valueOf(symbol)));
        button.addTag(TagIdentifiers.TAG_IMAGE_ONLY);
        // Visibility follows the observable from here on, rather than taking a one-time value.
        button.propVisible().bindTo(checkable);
    }

    private void attachEditor(UINode node, GridEditor editor, ValueChangeListener<Bool> listener) {
        // Installs the node before styling and enable support are applied to the grid, and
        // activates the editor last.
        install(node);
        installStyling(editor.getGrid());
        installEnableSupport(editor.getGrid(), listener);
        editor.activate();
    }

    private void detachEditor(UINode node, GridEditor editor, ValueChangeListener<Bool> listener) {
        // Tears down the same pieces in the same order, passing the same listener instance that
        // attachEditor installed.
        uninstall(node);
        uninstallStyling(editor.getGrid());
        uninstallEnableSupport(editor.getGrid(), listener);
        editor.deactivate();
    }

    public ListBlueprint getBlueprint() {
        return blueprint;
    }
}
