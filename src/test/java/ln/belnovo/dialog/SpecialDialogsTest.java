/*
 * Drives each special dialog through a listener that runs the user's steps on its content once it
 * is shown, then checks what display returns. The licence dialog accepts "Ja" only once its text
 * has been scrolled to the end. The item order dialog applies its new order only on OK. The proxy
 * dialog shows an error for a manual proxy without a server and accepts one once host and port are
 * given. The progress dialog answers DONE when its task finishes, and CANCEL after "Abbrechen",
 * which also asks the task to abort.
 */
package ln.belnovo.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.base.misc.ProxySettings;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.num.Float64;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.text.TextBlock;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.UITextArea;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.progress.BackgroundTask;
import ln.ui_node.control.radiobutton.UIRadioButton;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;
import ln.ui_node.window.master.UIFrame;
import ln.ui_x.optionpane.Answer;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.Label;

import org.junit.jupiter.api.Test;

/** J9: the special dialogs of DialogFactory (licence, item order, proxy settings, progress) as a user answers them. */
class SpecialDialogsTest {

  @Test
  void licenceYesOnlyAfterScrollingToTheEnd() {
    // Forty lines, so the text area has something to scroll.
    String text = String.join("\n", Collections.nCopies(40, "Lizenzbedingung"));
    AbstractDialog<Answer> dialog = DialogFactory.newLicenseDialog(null, Symbol.INFORMATION_16, UIText.DE("Bitte lesen"),
        TextBlock.valueOf(text));
    whenShown(dialog.getDialog(), root -> {
      UIButton yes = TestNodes.button(dialog.getDialog(), "Ja");
      // Before scrolling, pressing "Ja" must leave the dialog open.
      yes.fire();
      assertTrue(dialog.getDialog().getShowing().isTrue());
      // Position 1.0 is the end of the text, which enables "Ja".
      TestNodes.first(root, UITextArea.class, a -> true).getVerticalScrollPosition().set(Float64.valueOf(1.0));
      assertTrue(yes.isEnabled());
      yes.fire();
    });
    assertEquals(Answer.YES, dialog.display());
  }

  @Test
  void itemOrderReordersTheList() {
    UIFrame frame = TestFrames.show(new Label(Identifier.valueOf("owner"), UIText.DE("Obst")));
    W_ObservableList<String> fruits = W_ObservableList.ofAll(List.of("Kirsche", "Apfel", "Birne"));
    // The dialog works on the given observable list and names each entry from its own string.
    AbstractDialog<Void> dialog = DialogFactory.newItemOrderDialog(frame, s -> new SimpleNotNull<>(UIName.DE(s)), fruits);
    dialog.display();
    UIDialog window = dialog.getDialog();

    // Row 2 holds "Birne".
    TestNodes.first(window.propRoot().get(), UIGrid.class, g -> true).getSelectionManager()
        .requestSelectFull(true, CellCoordinate.create(2, 0));
    TestNodes.button(window, "Nach oben").fire();
    // Moving up changes only the dialog's own view; the list stays as it was until OK.
    assertEquals(List.of("Kirsche", "Apfel", "Birne"), TestNodes.list(fruits));
    TestNodes.button(window, "OK").fire();

    // After OK, "Birne" has moved above "Apfel".
    assertEquals(List.of("Kirsche", "Birne", "Apfel"), TestNodes.list(fruits));
    assertFalse(window.getShowing().isTrue());
  }

  @Test
  void proxySettingsRejectManualProxyWithoutServer() {
    ProxySettings none = ProxySettings.of(ProxySettings.Type.NO_PROXY, null, null, null, true);
    AbstractDialog<ProxySettings> dialog = DialogFactory.newProxySettingsDialog(null, none, s -> false,
        () -> Text.valueOf("-"), false, false);
    List<String> errors = new ArrayList<>();
    whenShown(dialog.getDialog(), root -> {
      TestNodes.first(root, UIRadioButton.class, r -> r.propText().get().equals(UIText.DE("Manuelle Einstellungen verwenden"))).fire();
      // Windows already showing before OK, so any window that is new afterwards is the error
      // message.
      List<UIWindow> before = UINodeService.get().getShowingWindows();
      TestNodes.button(dialog.getDialog(), "OK").fire();
      for (UIWindow shown : UINodeService.get().getShowingWindows()) {
        if (!before.contains(shown)) {
          // Records the first label of each new window and closes it so the test can go on.
          errors.add(TestNodes.text(TestNodes.first(shown.propRoot().get(), UILabel.class, l -> true).propText().get(), shown));
          ((UIDialog) shown).close();
        }
      }
      // The rejected input keeps the proxy dialog open.
      assertTrue(dialog.getDialog().getShowing().isTrue());
      List<UIInputField> fields = TestNodes.all(root, UIInputField.class);
      // The first input field takes the server, the second the port.
      fields.get(0).setDisplayedText("proxy.example.com");
      fields.get(1).setDisplayedText("8080");
      TestNodes.button(dialog.getDialog(), "OK").fire();
    });

    ProxySettings chosen = dialog.display();
    assertEquals(List.of("Die angegebene Server-Adresse ist ungültig."), errors);
    assertEquals(ProxySettings.Type.INDIVIDUAL, chosen.type);
    // Server and port come back joined as "host:port".
    assertEquals("proxy.example.com:8080", chosen.host);
  }

  @Test
  void progressClosesWhenTheTaskIsDoneOrAborted() {
    BackgroundTask<Void> task = new BackgroundTask<>(true);
    task.getStatusInfo().set(Text.valueOf("Lade Daten"));
    AbstractDialog<Answer> dialog = DialogFactory.newProgressDialog(null, task);
    List<String> status = new ArrayList<>();
    whenShown(dialog.getDialog(), root -> {
      status.add(TestNodes.text(TestNodes.first(root, UILabel.class, l -> true).propText().get(), dialog.getDialog()));
      // Finishing the task closes the dialog, which is then displayed with the answer DONE.
      task.isDone().set(true);
    });
    assertEquals(Answer.DONE, dialog.display());
    assertEquals(List.of("Lade Daten"), status);

    BackgroundTask<Void> aborted = new BackgroundTask<>(true);
    AbstractDialog<Answer> cancelDialog = DialogFactory.newProgressDialog(null, aborted);
    // Pressing "Abbrechen" answers CANCEL, sets the task's abort request and hides the dialog.
    whenShown(cancelDialog.getDialog(), root -> TestNodes.button(cancelDialog.getDialog(), "Abbrechen").fire());
    assertEquals(Answer.CANCEL, cancelDialog.display());
    assertTrue(aborted.propPleaseAbort().isTrue());
    assertFalse(cancelDialog.getDialog().getShowing().isTrue());
  }

  /** Acts on the dialog's content once, as soon as it is shown (a modal display does not block here). */
  private static void whenShown(UIDialog dialog, Consumer<UINode> user) {
    // Makes sure the user's steps run only the first time the dialog becomes visible, even if it
    // is shown again.
    boolean[] done = {false};
    dialog.getShowing().addChangeListener((v, o, n) -> {
      if (n.isTrue() && !done[0]) {
        done[0] = true;
        UINode root = dialog.propRoot().get();
        // The content must exist by the time the dialog is visible.
        assertNotNull(root);
        user.accept(root);
      }
    });
  }
}
