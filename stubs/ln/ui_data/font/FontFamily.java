// Stand-in for the missing module ln.ui_data: FontFamily, written from its callers in ln.belnovo.
package ln.ui_data.font;

public class FontFamily {
}
