/*
 * Drives a BinaryIO control through its shown hyperlinks and checks import, export and removal
 * through the data property, the size label, the bytes on disk and which links are visible or
 * enabled. Before each link is fired, a path is passed to the service's file chooser with
 * handOver, and dialog answers are registered with TestNodes.answerNextWindow, whose returned list
 * collects the texts of the answered window. The size test builds a file one byte over 100 ×
 * 1048576 bytes by setting its length, without writing content.
 */
package ln.belnovo.control;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import ln.base_data.other.Binary;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.uri.FileURI;
import ln.base_data.uri.URIPath;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.control.UILabel;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J18: BinaryIO imports a file (at most 100 MB), exports it again and removes it after the user agrees. */
class BinaryIOTest {

  /**
   * JUnit gives each test a fresh temporary directory that holds both the source and the export
   * target.
   */
  @TempDir
  Path dir;

  @Test
  void importExportAndDeleteAfterQuestion() throws IOException {
    Path source = Files.write(dir.resolve("logo.bin"), new byte[] {1, 2, 3});
    BinaryIO io = new BinaryIO(Identifier.valueOf("attachment"));
    UIFrame frame = TestFrames.show(io);
    // With no data loaded yet, the export link starts hidden.
    assertFalse(link(frame, "Exportieren").propVisible().isTrue());

    // handOver has to come before fire: the dialog opened by the link takes the handed-over path
    // as the user's choice.
    handOver(source);
    link(frame, "Importieren").fire();
    assertArrayEquals(new byte[] {1, 2, 3}, io.propData().get().getBytes());
    assertTrue(labels(frame).contains("3 Bytes"));
    assertTrue(link(frame, "Entfernen").propVisible().isTrue());

    Path target = dir.resolve("kopie.bin");
    handOver(target);
    // The answer is registered before the export fires, so the info window it opens is answered
    // with OK and its text lands in info.
    List<String> info = TestNodes.answerNextWindow("OK");
    link(frame, "Exportieren").fire();
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(target));
    assertTrue(info.contains("Die Datei wurde erfolgreich exportiert!"), info.toString());

    // Answering "Nein" keeps the bytes; the second removal, answered with "Ja", sets Binary.NIL,
    // the label reads "0 Bytes" and the remove link hides again.
    List<String> question = TestNodes.answerNextWindow("Nein");
    link(frame, "Entfernen").fire();
    assertTrue(question.contains("Soll die Datei wirklich entfernt werden?"), question.toString());
    assertArrayEquals(new byte[] {1, 2, 3}, io.propData().get().getBytes());
    TestNodes.answerNextWindow("Ja");
    link(frame, "Entfernen").fire();
    assertEquals(Binary.NIL, io.propData().get());
    assertTrue(labels(frame).contains("0 Bytes"));
    assertFalse(link(frame, "Entfernen").propVisible().isTrue());
  }

  @Test
  void fileOverHundredMegabytesIsRefused() throws IOException {
    Path big = dir.resolve("gross.bin");
    try (RandomAccessFile file = new RandomAccessFile(big.toFile(), "rw")) {
      // 100 * 1048576 + 1 = 104857601 bytes, one byte over the limit.
      file.setLength(100L * 1048576 + 1);
    }
    BinaryIO io = new BinaryIO(Identifier.valueOf("attachment"));
    UIFrame frame = TestFrames.show(io);

    handOver(big);
    // Import must open an error window and leave the data at Binary.NIL.
    List<String> error = TestNodes.answerNextWindow("OK");
    link(frame, "Importieren").fire();
    assertTrue(error.contains("Die Datei ist zu groß, die maximal unterstützte Dateigröße ist 100 MB!"), error.toString());
    assertEquals(Binary.NIL, io.propData().get());
  }

  @Test
  void disabledLinksTakeNoInput() throws IOException {
    Path source = Files.write(dir.resolve("logo.bin"), new byte[] {4, 5});
    BinaryIO io = new BinaryIO(Identifier.valueOf("attachment"));
    UIFrame frame = TestFrames.show(io);

    // While disabled, firing import leaves the data at NIL. After enabling, the same fire imports
    // {4, 5} with no second handOver, so the disabled fire must not have consumed the handed-over
    // path.
    io.propEnable().set(Bool.FALSE);
    assertFalse(link(frame, "Importieren").isEnabled());
    assertFalse(link(frame, "Exportieren").isEnabled());
    handOver(source);
    link(frame, "Importieren").fire();
    assertEquals(Binary.NIL, io.propData().get());

    io.propEnable().set(Bool.TRUE);
    link(frame, "Importieren").fire();
    assertArrayEquals(new byte[] {4, 5}, io.propData().get().getBytes());
  }

  private static void handOver(Path path) {
    UINodeService.get().getFileChooser().handOver(FileURI.valueOf(URIPath.valueOf(path.toString())));
  }

  /**
   * Finds the first hyperlink whose text, resolved through the frame, equals the given string;
   * propText holds a UIText, so it is resolved before comparing.
   */
  private static UIHyperlink link(UIFrame frame, String text) {
    return TestNodes.first(frame.propRoot().get(), UIHyperlink.class, l -> text.equals(TestNodes.text(l.propText().get(), frame)));
  }

  /**
   * Resolves the text of every label under the root, for checks such as "3 Bytes".
   */
  private static List<String> labels(UIFrame frame) {
    return TestNodes.all(frame.propRoot().get(), UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
  }
}
