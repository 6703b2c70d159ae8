/*
 * Pairs a Data name with a NodeChooserVisualModel; both are fixed at construction and returned
 * unchanged by the getters.
 */
package ln.belnovo.control.chooser.nodechooser;

import ln.base_data.Data;

public class NamedNodeChooserVisualModel<T> {

    private final Data name;
    private final NodeChooserVisualModel<T> model;

    public NamedNodeChooserVisualModel(Data name, NodeChooserVisualModel<T> model) {
        this.name = name;
        this.model = model;
    }

    public Data getName() {
        return name;
    }

    public NodeChooserVisualModel<T> getModel() {
        return model;
    }
}
