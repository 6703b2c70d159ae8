// Stand-in for the missing module ln.ui_layout: LayoutComponent, a node as the layout sees it (its laid-out size).
package ln.ui_layout;

public interface LayoutComponent {

	double getLayoutWidth();

	double getLayoutHeight();
}
