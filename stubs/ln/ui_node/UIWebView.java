// Stand-in for the missing module ln.ui_node: UIWebView, written from its callers in ln.belnovo.
package ln.ui_node;

public class UIWebView {
}
