// Stand-in for the missing module ln.ui_style: StyleUtil, written from its callers in ln.belnovo.
package ln.ui_style;

public class StyleUtil {
}
