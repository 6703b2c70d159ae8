package ln.belnovo.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UITextBlock;
import ln.ui_node.UINode;
import ln.ui_node.control.UIButton;
import ln.ui_x.optionpane.Answer;

import org.junit.jupiter.api.Test;

/** J8: a message dialog returns the answer whose button was pressed while it was shown. */
class DialogFactoryTest {

  @Test
  void yesNoCancelDialogReturnsPressedAnswer() {
    AbstractDialog<Answer> dialog = DialogFactory.newYesNoCancelDialog(null, UIText.DE("Entfernen"), UIText.NIL,
        UITextBlock.DE("Soll die Datei wirklich entfernt werden?"));
    pressWhenShown(dialog, Answer.NO);
    assertEquals(Answer.NO, dialog.display());
    assertFalse(dialog.getDialog().getShowing().isTrue());
  }

  @Test
  void closedErrorDialogAnswersNone() {
    AbstractDialog<Answer> dialog = DialogFactory.newErrorDialog(null, UIText.DE("Fehler"), UIText.DE("Kopf"), UIText.DE("Text"));
    dialog.getDialog().getShowing().addChangeListener((v, o, n) -> {
      if (n.isTrue()) dialog.getDialog().close();
    });
    assertEquals(Answer.NONE, dialog.display());
    assertFalse(dialog.getDialog().getShowing().isTrue());
  }

  /** Presses the answer's button as soon as the dialog is shown (a modal display does not block here). */
  static void pressWhenShown(AbstractDialog<?> dialog, Answer answer) {
    dialog.getDialog().getShowing().addChangeListener((v, o, n) -> {
      if (n.isTrue()) button(dialog.getDialog().propRoot().get(), answer).fire();
    });
  }

  private static UIButton button(UINode node, Answer answer) {
    if (node instanceof UIButton b && b.propText().get().equals(answer.getText())) return b;
    for (UINode child : node.children()) {
      UIButton found = button(child, answer);
      if (found != null) return found;
    }
    return null;
  }
}
