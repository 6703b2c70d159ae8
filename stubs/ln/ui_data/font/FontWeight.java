// Stand-in for the missing module ln.ui_data: FontWeight, written from its callers in ln.belnovo.
package ln.ui_data.font;

public class FontWeight {
}
