package ln.belnovo.chiptype;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import ln.base_data.i18n.UIName;
import ln.base_data.text.Identifier;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.chiptype.waste.ChipType;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.chiptype.waste.DefaultChipType;
import ln.belnovo.chiptype.waste.DefaultJokerType;

import org.junit.jupiter.api.Test;

/** J29: a UseTypeEditor offers the model's chip types, filtered by typed text, takes the chosen one and its joker types. */
class UseTypeEditorTest {

  @Test
  @SuppressWarnings("unchecked")
  void choosesChipTypeFilteredByTypedText() {
    ChipType number = new DefaultChipType(UIName.DE("Zahl"));
    ChipType map = new DefaultChipType(UIName.DE("Tabelle"),
        new DefaultJokerType(Identifier.valueOf("K")), new DefaultJokerType(Identifier.valueOf("V")));
    ChipTypeModel model = new ChipTypeModel();
    // Two chip types, one without and one with two joker types, K and V.
    model.propChipTypeList().inject(number, map);
    UIFrame frame = TestFrames.show(new UseTypeEditor(model));
    // The first chooser in the tree is the one for the chip type.
    UIFilteredItemChooser<ChipType> chooser = TestNodes.first(frame.propRoot().get(), UIFilteredItemChooser.class, c -> true);

    // "tab" matches "Tabelle" but not "Zahl", and index 0 is taken from the filtered list.
    chooser.setFilterText("tab");
    assertEquals(List.of(map), chooser.getFilteredItems());
    chooser.choose(0);
    assertEquals(map, chooser.propChosenValue().get());
    // one chooser for each joker type, K and V, follows
    assertEquals(3, TestNodes.all(frame.propRoot().get(), UIFilteredItemChooser.class).size());
  }
}
