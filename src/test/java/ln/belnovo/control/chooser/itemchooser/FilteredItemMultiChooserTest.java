/*
 * Tests a FilteredItemMultiChooser whose shown form starts as a check box. Firing that box hides
 * it and shows the first filter box plus a "+" button that adds more. Each filter box holds the
 * chosen value at its own position, and key strokes on a focused box move it left or delete it.
 * The second test checks that a box added while empty keeps a null slot, and that hiding and
 * showing the frame again keeps each box's value. The helpers pick an item by focusing a box,
 * typing filter text and choosing the first match.
 */
package ln.belnovo.control.chooser.itemchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Arrays;
import java.util.List;

import ln.base_data.text.Identifier;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyModifiers;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;

import org.junit.jupiter.api.Test;

/** J20: a FilteredItemMultiChooser keeps one filter box per chosen value: boxes are added, moved and removed. */
class FilteredItemMultiChooserTest {

  @Test
  void addsMovesAndRemovesBoxes() {
    FilteredItemMultiChooser<String> colours = new FilteredItemMultiChooser<>(Identifier.valueOf("colours"),
        new SimpleItemChooserModel<>(W_ObservableList.ofAll(List.of("Rot", "Grün", "Blau")), null));
    UIFrame frame = TestFrames.show(colours);
    UICheckBox start = TestNodes.first(frame.propRoot().get(), UICheckBox.class, b -> true);
    UIButton add = TestNodes.first(frame.propRoot().get(), UIButton.class, b -> true);
    // Before the start check box is fired, the add button stays hidden.
    assertFalse(add.propVisible().isTrue());

    start.fire();
    assertFalse(start.propVisible().isTrue());
    assertTrue(add.propVisible().isTrue());
    // "grün" matches only Grün and "ro" matches only Rot, so choose(0) takes each; the lower-case
    // "ro" finding Rot shows the filter ignores case.
    pick(boxes(frame).get(0), "grün");
    add.fire();
    pick(boxes(frame).get(1), "ro");
    assertEquals(List.of("Grün", "Rot"), TestNodes.list(colours.propChosenValues()));

    // Shift+Control+Left on the second box moves its value one place left, reordering both the
    // chosen list and the boxes.
    press(boxes(frame).get(1), KeyCode.LEFT, KeyModifiers.SHIFT_CONTROL);
    assertEquals(List.of("Rot", "Grün"), TestNodes.list(colours.propChosenValues()));
    assertEquals(List.of("Rot", "Grün"), boxes(frame).stream().map(b -> b.propChosenValue().get()).toList());

    // Control+Backspace on the first box removes that box and its value, leaving only Grün.
    press(boxes(frame).get(0), KeyCode.BACK_SPACE, KeyModifiers.CONTROL);
    assertEquals(List.of("Grün"), TestNodes.list(colours.propChosenValues()));
    assertEquals(1, boxes(frame).size());
  }

  @Test
  void chosenFollowsBoxesAndShowingAgainKeepsThem() {
    FilteredItemMultiChooser<String> colours = new FilteredItemMultiChooser<>(Identifier.valueOf("colours"),
        new SimpleItemChooserModel<>(W_ObservableList.ofAll(List.of("Rot", "Grün", "Blau")), null));
    UIFrame frame = TestFrames.show(colours);
    TestNodes.first(frame.propRoot().get(), UICheckBox.class, b -> true).fire();
    TestNodes.first(frame.propRoot().get(), UIButton.class, b -> true).fire(); // "+" before anything is picked
    // Picking in the second box while the first is still empty leaves null at index 0, so the list
    // positions stay lined up with the boxes.
    pick(boxes(frame).get(1), "ro");
    assertEquals(Arrays.asList(null, "Rot"), TestNodes.list(colours.propChosenValues()));
    pick(boxes(frame).get(0), "bl");
    assertEquals(List.of("Blau", "Rot"), TestNodes.list(colours.propChosenValues()));

    frame.hide();
    // Showing again under the same bounds name builds new nodes; the boxes must be rebuilt from
    // the chosen values.
    frame.show(frame.getBoundsName());
    assertEquals(List.of("Blau", "Rot"), boxes(frame).stream().map(b -> b.propChosenValue().get()).toList());
  }

  @SuppressWarnings("unchecked")
  private static List<UIFilteredItemChooser<String>> boxes(UIFrame frame) {
    return TestNodes.all(frame.propRoot().get(), UIFilteredItemChooser.class).stream()
        .map(b -> (UIFilteredItemChooser<String>) b).toList();
  }

  /**
   * Focuses the box, narrows its items with the typed text and chooses the first item that is
   * left.
   */
  private static void pick(UIFilteredItemChooser<String> box, String typed) {
    box.requestFocus();
    box.setFilterText(typed);
    box.choose(0);
  }

  /**
   * Fails the test unless pressKey reports the stroke as handled.
   */
  private static void press(UIFilteredItemChooser<String> box, KeyCode key, KeyModifiers modifiers) {
    box.requestFocus();
    assertTrue(UINodeService.get().getActionManager().pressKey(box, KeyStroke.valueOf(key, modifiers)));
  }
}
