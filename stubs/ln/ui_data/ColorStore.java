// Stand-in for the missing module ln.ui_data: ColorStore, written from its callers in ln.belnovo.
package ln.ui_data;

public class ColorStore {
}
