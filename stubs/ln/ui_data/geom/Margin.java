// Stand-in for the missing module ln.ui_data: Margin, written from its callers in ln.belnovo.
package ln.ui_data.geom;

public class Margin {
}
