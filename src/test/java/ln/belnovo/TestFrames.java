package ln.belnovo;

import ln.base_data.i18n.UIText;
import ln.ui_node.UINode;
import ln.ui_node.window.UIWindowContext;
import ln.ui_node.window.master.UIFrame;

import org.jetbrains.annotations.NotNull;

/** Shows a visual the way the program does: an application whose main frame holds it, started without JavaFX. */
public final class TestFrames extends AbstractVisualBasedApplication {

  private final Visual root;

  private TestFrames(Visual root) {
    super(UIText.DE("Test"), false, false, UIWindowContext::new); // a closed frame does not end the test run
    this.root = root;
  }

  @Override
  protected Visual createVisualRoot(@NotNull UIFrame rootFrame) {
    return root;
  }

  /** Starts an application with the visual as its root and returns the shown main frame. */
  public static UIFrame show(Visual root) {
    TestFrames app = new TestFrames(root);
    app.start();
    // The active window is read right after start, so start must have shown the main frame by
    // then.
    return (UIFrame) app.propActiveWindow().get();
  }

  /** The innermost node that the visual owns in the frame's node tree. */
  @SuppressWarnings("unchecked")
  public static <N extends UINode> N nodeOf(UIFrame frame, Visual visual) {
    // Unchecked cast: a wrong N fails only at the caller, with a ClassCastException where the
    // result is used.
    return (N) find(frame.propRoot().get(), visual);
  }

  /**
   * Depth-first with children before the node itself, so the deepest node owned by the visual
   * wins. Owners are compared by identity. Returns null when no node in the tree is owned by the
   * visual.
   */
  private static UINode find(UINode node, Visual visual) {
    for (UINode child : node.children()) {
      UINode found = find(child, visual);
      if (found != null) return found;
    }
    return node.getOwner() == visual ? node : null;
  }
}
