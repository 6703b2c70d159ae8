/*
 * Builds a form with a nested pane, 'formular' holding 'kunde', which holds 'name' and 'ort', and
 * navigates from the frame by address path. A path that resolves moves the focus to the named
 * node; one that does not leaves the focus where it was and opens an error window. That window is
 * answered with OK through TestNodes.answerNextWindow, which also captures its label texts. The
 * node path is then built from the 'ort' node upward.
 */
package ln.belnovo._impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.base_data.uri.URIPath;
import ln.ui_node.UINode;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.Label;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J7: an address focuses the node it names, or an error dialog tells where it could not be resolved; a node's path up to the root. */
class UIVisualUtilTest {

  @Test
  void navigateToAddressFocusesNodeOrShowsError() {
    Label name = new Label(Identifier.valueOf("name"), UIText.DE("Anna"));
    Label city = new Label(Identifier.valueOf("ort"), UIText.DE("Berlin"));
    VerticalPane customer = new VerticalPane(Identifier.valueOf("kunde"), false);
    customer.addAll(name, city);
    VerticalPane form = new VerticalPane(Identifier.valueOf("formular"), false);
    form.addAll(customer);
    UIFrame frame = TestFrames.show(form);
    UINode cityNode = TestFrames.nodeOf(frame, city);

    UIVisualUtil.navigateToAddress(URIPath.valueOf("kunde/ort"), frame);
    assertSame(cityNode, frame.getFocusOwner().getValueAsObject());

    // The listener must be registered before navigating because the error window is shown during
    // the call and does not block here.
    List<String> error = TestNodes.answerNextWindow("OK");
    UIVisualUtil.navigateToAddress(URIPath.valueOf("kunde/telefon"), frame);
    assertSame(cityNode, frame.getFocusOwner().getValueAsObject());
    assertEquals(2, error.size(), error.toString());
    // The first label names the missing segment and the node it was looked for under; the second
    // only has to start the longer message.
    assertEquals("Kein Knoten 'telefon' unter 'kunde'", error.get(0));
    assertTrue(error.get(1).startsWith("Die Navigations-URI 'telefon' konnte für den Knoten"), error.get(1));

    List<String> path = UIVisualUtil.buildUINodePath(cityNode).getElements().stream()
        .map(n -> ((UINode) n).getIdentifier().stringValue()).toList();
    // The path runs from the node upward: 'ort', then its pane, then the form, with no further
    // element after the form.
    assertEquals(List.of("ort", "kunde", "formular"), path);
  }
}
