// Stand-in for the missing module ln.ui_style: DefaultStyleSheet, written from its callers in ln.belnovo.
package ln.ui_style.stylesheet;

public class DefaultStyleSheet {
}
