// Stand-in for the missing module ln.ui_node: UISlider, written from its callers in ln.belnovo.
package ln.ui_node.control.chooser.data;

public class UISlider {
}
