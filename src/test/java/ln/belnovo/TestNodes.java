package ln.belnovo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.window.UIWindow;

/** Finds nodes in a shown window the way a user finds them on screen. */
public final class TestNodes {

  private TestNodes() {
  }

  /** All nodes of the type below (and including) the node, in tree order. */
  public static <N extends UINode> List<N> all(UINode node, Class<N> type) {
    // Pre-order: a node comes before its children, and the start node itself counts.
    List<N> found = new ArrayList<>();
    collect(node, type, found);
    return found;
  }

  /** The first node of the type below the node that passes the test, or null. */
  public static <N extends UINode> N first(UINode node, Class<N> type, Predicate<N> test) {
    // Collects the whole subtree before filtering, and the start node itself can be the match.
    return all(node, type).stream().filter(test).findFirst().orElse(null);
  }

  /** The button with the text (as the user reads it) in the window. */
  public static UIButton button(UIWindow window, String text) {
    // Compares formatted text, so the match depends on the window's format context.
    return first(window.propRoot().get(), UIButton.class, b -> text.equals(text(b.propText().get(), window)));
  }

  /** The button (an image-only one) whose tooltip has the text (as the user reads it) in the window. */
  public static UIButton buttonWithTooltip(UIWindow window, String tooltip) {
    return first(window.propRoot().get(), UIButton.class,
        b -> tooltip.equals(text(b.getTooltipManager().propTooltipText().get(), window)));
  }

  /** The data as the window formats it. */
  public static String text(ln.base_data.Data data, UIWindow window) {
    return data.format(window.getDataFormatContext().get()).stringValue();
  }

  /** The elements of a toolkit list (its observable lists are no java.util collections). */
  public static <T> List<T> list(Iterable<? extends T> elements) {
    List<T> list = new ArrayList<>();
    elements.forEach(list::add);
    return list;
  }

  /**
   * Answers the next window that is shown by pressing its button with the text (a modal display does not block here);
   * the returned list then holds the texts of the window's labels, as the user read them.
   */
  public static List<String> answerNextWindow(String buttonText) {
    List<String> texts = new ArrayList<>();
    // The listener removes itself first, so only the next shown window is answered, even if
    // pressing its button shows another. Labels are read before the button fires.
    UINodeService.get().addShownListener(new Consumer<UIWindow>() {
      @Override
      public void accept(UIWindow window) {
        UINodeService.get().removeShownListener(this);
        all(window.propRoot().get(), UILabel.class).forEach(l -> texts.add(text(l.propText().get(), window)));
        button(window, buttonText).fire();
      }
    });
    // The list is empty on return. It fills only once a window is shown, so callers read it after
    // the action that shows one.
    return texts;
  }

  private static <N extends UINode> void collect(UINode node, Class<N> type, List<N> found) {
    if (type.isInstance(node)) found.add(type.cast(node));
    for (UINode child : node.children()) collect(child, type, found);
  }
}
