/*
 * Checks that a NodeChooser and a TabbedNodeChooser store, as their chosen value, the tree path
 * from a model's root to the chosen place. The map PLACES serves as the tree and places(root)
 * turns it into a visual model. The first test chooses through the shown nodes. The second sets a
 * path on the control, before and after showing, and reads it back from the node.
 */
package ln.belnovo.control.chooser.nodechooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.binding.collection.list.I_ObservableList;

import java.util.List;
import java.util.Map;

import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.node.UINodeChooser;
import ln.ui_node.control.chooser.node.tabbed.UITabbedNodeChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.control.access.VisualGraphicAccess;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J21: a NodeChooser and a TabbedNodeChooser take the tree path of the chosen element; elements the model rejects are not chosen. */
class NodeChooserTest {

  /**
   * Each key has children; a place that appears only in a child list (Berlin, Hamburg, Paris,
   * Tokio) is a leaf. Map.of builds an unmodifiable map and refuses duplicate keys.
   */
  private static final Map<String, List<String>> PLACES = Map.of(
      "Europa", List.of("Deutschland", "Frankreich"), "Deutschland", List.of("Berlin", "Hamburg"),
      "Frankreich", List.of("Paris"), "Asien", List.of("Japan"), "Japan", List.of("Tokio"));

  private static NodeChooserVisualModel<String> places(String root) {
    // getOrDefault gives leaves an empty child list. The last two lambdas are complements: one is
    // true for leaves and the other for places with children, and the assertions below show that
    // inner nodes are refused as choices.
    return new DefaultNodeChooserVisualModel<>(root, place -> I_ObservableList.ofAll(PLACES.getOrDefault(place, List.of())),
        VisualGraphicAccess.withoutGraphics(), place -> new SimpleNotNull<>(UIName.DE(place)), UITextAccess.withoutComment(),
        place -> !PLACES.containsKey(place), place -> PLACES.containsKey(place));
  }

  @Test
  void choosesTreePathOfValidElement() {
    NodeChooser<String> city = new NodeChooser<>(Identifier.valueOf("city"), places("Europa"));
    // Tab index 0 is the Europa tree and index 1 the Asien tree, in list order.
    TabbedNodeChooser<String> tabbed = new TabbedNodeChooser<>(Identifier.valueOf("anyCity"), List.of(
        new NamedNodeChooserVisualModel<>((Data) Text.valueOf("Europa"), places("Europa")),
        new NamedNodeChooserVisualModel<>((Data) Text.valueOf("Asien"), places("Asien"))));
    // Both controls go into one pane so that one frame creates both UI nodes, which nodeOf then
    // looks up.
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(city, tabbed));
    UINodeChooser<String> cityNode = TestFrames.nodeOf(frame, city);
    UITabbedNodeChooser<String> tabbedNode = TestFrames.nodeOf(frame, tabbed);

    // Deutschland is a key of PLACES, so an inner node; choose returns false and the chosen value
    // stays null.
    assertFalse(cityNode.choose("Deutschland"));
    assertNull(city.propChosenValue().get());
    assertTrue(cityNode.choose("Hamburg"));
    // Hamburg lies under Deutschland under Europa, and the path's text joins the three names with
    // slashes.
    assertEquals("Europa/Deutschland/Hamburg", city.propChosenValue().get().toString());
    // toTreePath computes the same path from the chooser's own model, without going through the UI
    // node.
    assertEquals(city.propChosenValue().get(), city.toTreePath("Hamburg"));

    // Index 1 selects the Asien tab, where Tokio lies under Japan.
    assertTrue(tabbedNode.choose(1, "Tokio"));
    assertEquals("Asien/Japan/Tokio", tabbed.propChosenValue().get().toString());
    assertEquals(tabbed.propChosenValue().get(), tabbed.toTreePath("Tokio"));
  }

  @Test
  void tabbedChooserShowsPathSetByCaller() {
    TabbedNodeChooser<String> tabbed = new TabbedNodeChooser<>(Identifier.valueOf("anyCity"), List.of(
        new NamedNodeChooserVisualModel<>((Data) Text.valueOf("Europa"), places("Europa"))));
    // The value is set before any UI node exists, so showing must carry it over.
    tabbed.propChosenValue().set(tabbed.toTreePath("Paris"));
    UIFrame frame = TestFrames.show(tabbed);
    UITabbedNodeChooser<String> tabbedNode = TestFrames.nodeOf(frame, tabbed);
    // String.valueOf turns a null chosen value into the text null, so a lost value fails the
    // comparison instead of throwing.
    assertEquals("Europa/Frankreich/Paris", String.valueOf(tabbed.propChosenValue().get()));
    assertEquals(tabbed.propChosenValue().get(), tabbedNode.propChosenValue().get());

    // Berlin is set after showing, so this checks that the control-to-node binding also works once
    // shown.
    tabbed.propChosenValue().set(tabbed.toTreePath("Berlin"));
    assertEquals(tabbed.toTreePath("Berlin"), tabbedNode.propChosenValue().get());
  }
}
