/*
 * Shows a model's value through an exchangeable control and writes the user's edits back to the
 * model. The constructor picks the first control offered for the model's type, then adds
 * listeners: a data change refreshes a local property, while a type change or a look-and-feel
 * change rebuilds the control. A private non-null property sits between the model and the control,
 * and the showingData flag stops values pushed from the model from echoing back into it. The UI
 * node is a vertical pane whose single child is replaced whenever the control is rebuilt.
 */
package ln.belnovo.control.datafield;

import com.lucanet.base.collection.list.RList;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Symbol;
import ln.base_data.other.Unknown;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIVerticalPane;
import ln.belnovo.Visual;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

/**
 * A data field is a {@link Visual} for the value of a model. This class is the default <i>controller</i> for this
 * sort of fields. It does not define a presentation on it's own, but delegates to a {@link DataFieldControl}
 * that may be exchanged dynamically at runtime; only controls available for the model's data type are used.
 */
@Deprecated
public class DataFieldVisual extends Control {

    private final DataFieldModel dataFieldModel;

    /** The data as the shown control holds it, typed as the model's data type. */
    private NotNullProperty<Data> dataProperty;
    /**
     * True only while showData copies the model value into dataProperty, so the listener added in
     * createVisual does not write that value back.
     */
    private boolean showingData;
    private Visual visual;
    /**
     * Bound to the model's type property in the constructor, so it follows the model rather than
     * being set directly.
     */
    private final ObjectProperty<UserDefinedDataType> dataTypeProperty = new SimpleObjectProperty(null);

    private final ObjectProperty<DataFieldControl> lookAndFeelProperty = new SimpleObjectProperty<>(null);

    /**
     * Null until doCreateUINode runs; updateLookAndFeel swaps the pane's children only once the
     * pane exists.
     */
    private UIVerticalPane containerPane;

    public DataFieldVisual(final Identifier name, ObjectProperty<Data> dataSource){
        this(name, new DefaultDataFieldModel(dataSource));
    }

    public DataFieldVisual(final Identifier name, DataFieldModel dataFieldModel){
        super(name);
        this.dataFieldModel = dataFieldModel;

        // Runs before any listener is added, because createVisual needs the model in place; the
        // look-and-feel value set in here therefore does not reach updateLookAndFeel.
        initLookAndFeel();

        this.dataFieldModel.propData().addChangeListener((property, oldValue, newValue) -> showData());
        dataTypeProperty.bindTo(this.dataFieldModel.getDataType());

        // Added only after binding, so the value taken on at bind time does not call
        // onDataTypeChanged.
        this.dataTypeProperty.addChangeListener((property, oldValue, newValue) -> onDataTypeChanged(newValue));

        this.lookAndFeelProperty.addChangeListener((property, oldValue, newValue) -> updateLookAndFeel(newValue));

    }

    @Override
    @NotNull
    public Symbol getSymbol() {
        return Symbol.FILE_16;
    }

    @Override
    @NotNull
    protected UINode doCreateUINode() {
        containerPane = UINodeService.get().getNodeFactory().newVerticalPane(this);

        register(containerPane, this::onPaneAttached, this::onPaneDetached);

        // The visual already exists from the constructor, so the pane receives its node straight
        // away.
        containerPane.propContainerChildren().inject(visual.createUINode());

        return containerPane;
    }

    public DataFieldModel getDataFieldModel(){
        return dataFieldModel;
    }

    public ObjectProperty<DataFieldControl> propLookAndFeel(){
        return lookAndFeelProperty;
    }

    public ObjectProperty<UserDefinedDataType> propDataType() {
        return this.dataTypeProperty;
    }


    private void onPaneAttached(UIVerticalPane pane){
        install(pane);
        installStyling(pane);
    }
    private void onPaneDetached(UIVerticalPane pane){
        uninstall(pane);
        uninstallStyling(pane);
    }

    public Visual getVisual(){
        return this.visual;
    }

    private void initLookAndFeel(){
          // Takes entry 0, which is the default registered first for the type; the model's type
          // property must hold a non-null type at construction.
          DataFieldControl lnFeel = DataFieldControls.getAvailableLookAndFeels(
                dataFieldModel.getDataType().get().getBaseDataType(),
                dataFieldModel.getDataType().get().getConstraints()).get(0);
        this.lookAndFeelProperty.set(lnFeel);
        createVisual();
      }

    /** Gives this field its own control of the current look and feel, joined with the model's data. */
    private void createVisual(){
        // The property starts at Unknown.NIL so it is never null; showData then fills in the
        // converted model value before the write-back listener is attached.
        dataProperty = new SimpleNotNullProperty<>(Unknown.NIL);
        showData();
        // Registered after showData so the initial fill is not written back; later edits coming
        // from the control reach the model unless showingData is set.
        dataProperty.addChangeListener((property, oldValue, newValue) -> {
            if (!showingData)
                dataFieldModel.propData().set(newValue);
        });
        visual = lookAndFeelProperty.get().createVisual(dataProperty, dataFieldModel.getDataType().get());
    }

    private void showData(){
        showingData = true;
        // Converts the model value to the field's data type before the control sees it; the flag
        // is cleared again afterwards.
        dataProperty.set(dataFieldModel.getDataType().get().convert(dataFieldModel.propData().get()));
        showingData = false;
    }

    /**
     * Reads again which controls the current type offers: if the current control is not among
     * them, the first one offered is used, otherwise the requested one. The control and its visual
     * are then rebuilt and, once the pane exists, its only child is replaced.
     */
    private void updateLookAndFeel(DataFieldControl newValue){
        final RList<DataFieldControl> availableLnFs =
                DataFieldControls.getAvailableLookAndFeels(dataFieldModel.getDataType().get().getBaseDataType(),
                        dataFieldModel.getDataType().get().getConstraints());

        if(!availableLnFs.contains(lookAndFeelProperty.get()))
            this.lookAndFeelProperty.set(availableLnFs.get(0));
        else
            this.lookAndFeelProperty.set(newValue);

        createVisual();
        if (containerPane != null) {
            containerPane.propContainerChildren().clear();
            containerPane.propContainerChildren().inject(visual.createUINode());
        }
    }

    private void onDataTypeChanged(UserDefinedDataType newValue) {
        final RList<DataFieldControl> availableLnFs =
                DataFieldControls.getAvailableLookAndFeels(dataFieldModel.getDataType().get().getBaseDataType(),
                        dataFieldModel.getDataType().get().getConstraints());

        // If the current control is no longer offered, setting the property lets its listener
        // rebuild; otherwise updateLookAndFeel is called directly, so the control is rebuilt for
        // the new type even though the property value stays the same.
        if(!availableLnFs.contains(lookAndFeelProperty.get()))
            this.lookAndFeelProperty.set(availableLnFs.get(0));
        else
            updateLookAndFeel(lookAndFeelProperty.get());
    }
}
