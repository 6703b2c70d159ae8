// Stand-in for the missing module ln.ui_data: ContentDisplay, written from its callers in ln.belnovo.
package ln.ui_data;

public class ContentDisplay {
}
