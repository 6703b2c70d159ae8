/*
 * Shows a one-label form in a test frame and runs two application actions through the
 * ActionManager. The show-UI-tree output is caught by replacing System.out with a buffer for the
 * duration of the action. The window opened by the inspect action is caught with a shown listener,
 * and then its title, its inspected node and the application's registered frames before and after
 * closing it are checked.
 */
package ln.belnovo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UILabel;
import ln.ui_node.event.ActionManager;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.control.Label;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J2: the main frame's show-UI-tree action prints the node hierarchy; the inspect action opens the inspector on the window's root. */
class AbstractVisualApplicationTest {

  @Test
  void showUiTreeAndInspectActions() {
    VerticalPane form = new VerticalPane(Identifier.valueOf("kundenFormular"), false);
    form.addAll(new Label(Identifier.valueOf("kundenName"), UIText.DE("Anna")));
    UIFrame frame = TestFrames.show(form);
    UINode root = frame.propRoot().get();
    ActionManager actions = UINodeService.get().getActionManager();

    PrintStream console = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush and UTF-8 make the buffer hold everything printed, decoded below with the same
    // charset; the finally block puts the console back even when the action throws.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      assertTrue(actions.executeAction(root, ActionManager.APP_SHOW_UI_TREE.getIdentifier()));
    } finally {
      System.setOut(console);
    }
    // Each level is indented two spaces more than its parent, starting at the frame; the message
    // argument prints the whole output when the check fails.
    assertTrue(printed.toString(StandardCharsets.UTF_8).contains(
        "UIFrame 'Test'\n  UIVerticalPane 'kundenFormular'\n    UILabel 'kundenName'\n"), printed.toString(StandardCharsets.UTF_8));

    List<UIWindow> shown = new ArrayList<>();
    Consumer<UIWindow> listener = shown::add;
    // The listener is registered only around the action, so it records just the windows that this
    // action shows.
    UINodeService.get().addShownListener(listener);
    // The action is fired from the label's node, yet the inspected node is the form's node, the
    // root of the frame's content.
    assertTrue(actions.executeAction(TestFrames.nodeOf(frame, form.getChildren().get(0)), ActionManager.APP_INSPECT_UI_NODES.getIdentifier()));
    UINodeService.get().removeShownListener(listener);
    assertEquals(1, shown.size());
    UIWindow inspector = shown.get(0);
    assertEquals("Details der Benutzeroberfläche von 'Test'", TestNodes.text(inspector.propTitle().get(), inspector));
    UILabel inspected = TestNodes.first(inspector.propRoot().get(), UILabel.class,
        l -> l.getIdentifier().equals(Identifier.valueOf("InspectedUINode")));
    assertEquals("UIVerticalPane 'kundenFormular'", TestNodes.text(inspected.propText().get(), inspector));

    // Until it is closed, the inspector window counts as a registered frame of the same
    // application, after the main frame.
    assertEquals(List.of(frame, inspector), frame.getApplication().getRegisteredFrames());
    ((UIFrame) inspector).close();
    assertEquals(List.of(frame), frame.getApplication().getRegisteredFrames());
  }
}
