// Stand-in for the missing module ln.ui_layout: BorderLayout, written from its callers in ln.belnovo.
package ln.ui_layout;

public class BorderLayout {
}
