// Stand-in for the missing module ln.ui_style: ElementSelector, written from its callers in ln.belnovo.
package ln.ui_style.stylesheet.rules;

public class ElementSelector {
}
