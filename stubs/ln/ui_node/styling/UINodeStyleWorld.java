// Stand-in for the missing module ln.ui_node: UINodeStyleWorld, the style world of the UI nodes.
package ln.ui_node.styling;

import ln.ui_style.styleworld.StyleWorld;

public class UINodeStyleWorld extends StyleWorld {
}
