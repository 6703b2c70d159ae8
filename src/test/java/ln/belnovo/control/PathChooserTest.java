/*
 * Tests file and directory choosers, each shown as a node holding an input field and a button. A
 * path comes either from the service's chooser, primed with handOver before the dialog opens, or
 * from text typed into the field and committed. The second test opens the dialogs with the space
 * key through the ActionManager instead of the button. Results are compared as FileURI or
 * DirectoryURI values built from the same path string.
 */
package ln.belnovo.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.base_data.uri.DirectoryURI;
import ln.base_data.uri.FileURI;
import ln.base_data.uri.URIPath;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIInputField;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J17: file and directory choosers set their path from the dialog's answer or from the typed text. */
class PathChooserTest {

  @Test
  void pathFromDialogOrTypedText() {
    // An open chooser with one extension filter; the filter itself is not exercised by these
    // checks.
    FileChooser file = FileChooser.createOpenChooser(Identifier.valueOf("report"),
        FileChooser.createExtensionFilter(UIText.DE("PDF"), "*.pdf"));
    DirectoryChooser directory = new DirectoryChooser(Identifier.valueOf("target"));
    VerticalPane pane = new VerticalPane(Identifier.valueOf("paths"), false);
    pane.addAll(file, directory);
    UIFrame frame = TestFrames.show(pane);
    UINode fileNode = TestFrames.nodeOf(frame, file);
    UINode directoryNode = TestFrames.nodeOf(frame, directory);
    // The first input field inside the chooser node is the one showing the path; the predicate
    // accepts any field.
    UIInputField<?> fileField = TestNodes.first(fileNode, UIInputField.class, f -> true);

    UINodeService.get().getFileChooser().handOver(FileURI.valueOf(URIPath.valueOf("/home/anna/bericht.pdf")));
    // The handed-over file becomes the chooser's path, and the field shows its plain path string.
    button(fileNode).fire();
    assertEquals(FileURI.valueOf(URIPath.valueOf("/home/anna/bericht.pdf")), file.propPath().get());
    assertEquals("/home/anna/bericht.pdf", fileField.getDisplayedText());

    button(fileNode).fire(); // nothing handed over: the dialog is cancelled
    assertEquals(FileURI.valueOf(URIPath.valueOf("/home/anna/bericht.pdf")), file.propPath().get());

    // Committed text is turned into a FileURI and replaces the path that came from the dialog.
    fileField.setDisplayedText("/home/anna/rechnung.pdf");
    fileField.commit();
    assertEquals(FileURI.valueOf(URIPath.valueOf("/home/anna/rechnung.pdf")), file.propPath().get());

    UINodeService.get().getDirectoryChooser().handOver(DirectoryURI.valueOf(URIPath.valueOf("/home/anna/export")));
    button(directoryNode).fire();
    assertEquals(DirectoryURI.valueOf(URIPath.valueOf("/home/anna/export")), directory.propPath().get());
    // The directory field is looked up after the dialog has set the path and must already show
    // that path as text.
    UIInputField<?> directoryField = TestNodes.first(directoryNode, UIInputField.class, f -> true);
    assertEquals("/home/anna/export", directoryField.getDisplayedText());
    directoryField.setDisplayedText("/home/anna/archiv");
    directoryField.commit();
    assertEquals(DirectoryURI.valueOf(URIPath.valueOf("/home/anna/archiv")), directory.propPath().get());
  }

  @Test
  void spaceOpensTheDialog() {
    FileChooser file = FileChooser.createSaveChooser(Identifier.valueOf("report"));
    DirectoryChooser directory = new DirectoryChooser(Identifier.valueOf("target"));
    VerticalPane pane = new VerticalPane(Identifier.valueOf("paths"), false);
    pane.addAll(file, directory);
    UIFrame frame = TestFrames.show(pane);
    KeyStroke space = KeyStroke.valueOf(KeyCode.SPACE);

    UINodeService.get().getFileChooser().handOver(FileURI.valueOf(URIPath.valueOf("/home/anna/bericht.pdf")));
    // pressKey returns whether the key was handled; space on the chooser node itself, not on its
    // button, opens the dialog and takes the handed-over path.
    assertTrue(UINodeService.get().getActionManager().pressKey(TestFrames.nodeOf(frame, file), space));
    assertEquals(FileURI.valueOf(URIPath.valueOf("/home/anna/bericht.pdf")), file.propPath().get());

    UINodeService.get().getDirectoryChooser().handOver(DirectoryURI.valueOf(URIPath.valueOf("/home/anna/export")));
    assertTrue(UINodeService.get().getActionManager().pressKey(TestFrames.nodeOf(frame, directory), space));
    assertEquals(DirectoryURI.valueOf(URIPath.valueOf("/home/anna/export")), directory.propPath().get());
  }

  /**
   * Returns the first button inside a chooser node; the tests fire it to open the dialog.
   */
  private static UIButton button(UINode chooserNode) {
    return TestNodes.first(chooserNode, UIButton.class, b -> true);
  }
}
