package ln.belnovo.control.datafield;

import com.lucanet.base.collection.list.RList;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Symbol;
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

    private final ObjectProperty<Data> dataProperty = new SimpleObjectProperty(null);
    private final ObjectProperty<UserDefinedDataType> dataTypeProperty = new SimpleObjectProperty(null);

    private final ObjectProperty<DataFieldControl> lookAndFeelProperty = new SimpleObjectProperty<>(null);

    private UIVerticalPane containerPane;

    public DataFieldVisual(final Identifier name, ObjectProperty<Data> dataSource){
        this(name, new DefaultDataFieldModel(dataSource));
    }

    public DataFieldVisual(final Identifier name, DataFieldModel dataFieldModel){
        super(name);
        this.dataFieldModel = dataFieldModel;

        initLookAndFeel();

        dataProperty.bindTo(this.dataFieldModel.propData());
        dataTypeProperty.bindTo(this.dataFieldModel.getDataType());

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

        containerPane.propContainerChildren().inject(lookAndFeelProperty.get().getVisual().createUINode());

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
        return this.lookAndFeelProperty.get().getVisual();
    }

    private void initLookAndFeel(){
          DataFieldControl lnFeel = DataFieldControls.getAvailableLookAndFeels(
                dataFieldModel.getDataType().get().getBaseDataType(),
                dataFieldModel.getDataType().get().getConstraints()).get(0);
        this.lookAndFeelProperty.set(lnFeel);
      }

    private void updateLookAndFeel(DataFieldControl newValue){
        final RList<DataFieldControl> availableLnFs =
                DataFieldControls.getAvailableLookAndFeels(dataFieldModel.getDataType().get().getBaseDataType(),
                        dataFieldModel.getDataType().get().getConstraints());

        if(!availableLnFs.contains(lookAndFeelProperty.get()))
            this.lookAndFeelProperty.set(availableLnFs.get(0));
        else
            this.lookAndFeelProperty.set(newValue);

        containerPane.propContainerChildren().clear();
        Visual visual = lookAndFeelProperty.get().getVisual();
        containerPane.propContainerChildren().inject(visual.createUINode());
    }

    private void onDataTypeChanged(UserDefinedDataType newValue) {
        final RList<DataFieldControl> availableLnFs =
                DataFieldControls.getAvailableLookAndFeels(dataFieldModel.getDataType().get().getBaseDataType(),
                        dataFieldModel.getDataType().get().getConstraints());

        if(!availableLnFs.contains(lookAndFeelProperty.get()))
            this.lookAndFeelProperty.set(availableLnFs.get(0));

    }
}
