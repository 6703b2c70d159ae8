/*
 * Checks an ItemChooser and a FilteredItemChooser that share one SimpleItemChooserModel with three
 * items and "Apfel" as the default. The plain chooser shows the default while hasValue stays false
 * until the user picks an item. The filtered chooser narrows the items by typed text, ignoring
 * case, and closes its popup after a choice.
 */
package ln.belnovo.control.chooser.itemchooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;

import ln.base_data.text.Identifier;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J19: an ItemChooser starts at the model's default and takes the picked item; a FilteredItemChooser narrows the items by typed text. */
class ItemChooserTest {

  @Test
  void choosesOneItemFilteredByTypedText() {
    SimpleItemChooserModel<String> fruits = new SimpleItemChooserModel<>(
        W_ObservableList.ofAll(List.of("Apfel", "Birne", "Kirsche")), "Apfel");
    ItemChooser<String> chooser = new ItemChooser<>(Identifier.valueOf("fruit"), fruits);
    FilteredItemChooser<String> filtered = new FilteredItemChooser<>(Identifier.valueOf("filteredFruit"), fruits);
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(chooser, filtered));
    UIItemChooser<String> chooserNode = TestFrames.nodeOf(frame, chooser);
    UIFilteredItemChooser<String> filteredNode = TestFrames.nodeOf(frame, filtered);

    assertEquals("Apfel", chooserNode.propChosenValue().get());
    // The default is shown but does not count as a chosen value.
    assertFalse(chooser.hasValue().isTrue());
    // The popup is opened before choose, as a user would open it.
    chooserNode.show();
    chooserNode.choose(1);
    assertEquals("Birne", chooser.propChosenValue().get());
    assertTrue(chooser.hasValue().isTrue());

    // "IR" keeps Birne and Kirsche but not Apfel. Index 1 counts in the filtered list, so it picks
    // Kirsche, not the model's second item.
    filteredNode.setFilterText("IR");
    assertEquals(List.of("Birne", "Kirsche"), filteredNode.getFilteredItems());
    filteredNode.choose(1);
    assertEquals("Kirsche", filtered.propChosenValue().get());
    // Choosing an item closes the filtered chooser's popup.
    assertFalse(filteredNode.propShowing().isTrue());
  }
}
