/*
 * Checks that a message dialog's display returns the answer of the button that closed it. Change
 * listeners on the dialog's showing flag act as the user: they press a button or close the window
 * once it appears. The yes/no/cancel dialog is displayed twice. The first time the listener
 * presses "Nein", and the second time it closes the dialog without any button, which must give
 * NONE.
 */
package ln.belnovo.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UITextBlock;
import ln.ui_x.optionpane.Answer;
import ln.belnovo.TestNodes;

import org.junit.jupiter.api.Test;

/** J8: a message dialog returns the answer whose button was pressed while it was shown. */
class DialogFactoryTest {

  @Test
  void yesNoCancelDialogReturnsPressedAnswerEachDisplay() {
    AbstractDialog<Answer> dialog = DialogFactory.newYesNoCancelDialog(null, UIText.DE("Entfernen"), UIText.NIL,
        UITextBlock.DE("Soll die Datei wirklich entfernt werden?"));
    // An array so the listener can count how often the dialog has been shown.
    int[] shown = {0};
    dialog.getDialog().getShowing().addChangeListener((v, o, n) -> {
      // Acts only when the dialog becomes visible. The first showing presses "Nein", and any later
      // showing closes the window.
      if (n.isTrue() && shown[0]++ == 0) TestNodes.button(dialog.getDialog(), "Nein").fire();
      else if (n.isTrue()) dialog.getDialog().close();
    });
    assertEquals(Answer.NO, dialog.display());
    // Pressing the button also hides the dialog.
    assertFalse(dialog.getDialog().getShowing().isTrue());
    assertEquals(Answer.NONE, dialog.display());
  }

  @Test
  void closedErrorDialogAnswersNone() {
    // Closing the error dialog without a button must answer NONE.
    AbstractDialog<Answer> dialog = DialogFactory.newErrorDialog(null, UIText.DE("Fehler"), UIText.DE("Kopf"), UIText.DE("Text"));
    dialog.getDialog().getShowing().addChangeListener((v, o, n) -> {
      if (n.isTrue()) dialog.getDialog().close();
    });
    assertEquals(Answer.NONE, dialog.display());
    assertFalse(dialog.getDialog().getShowing().isTrue());
  }
}
