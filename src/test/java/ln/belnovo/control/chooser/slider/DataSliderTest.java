/*
 * Checks that a DataSlider over a list of texts and a NumericSlider over a range keep the
 * control's chosen value and the slider position in step in both directions. For a DataSlider the
 * position is the index in the list. Values set before showing must reach the new slider. The
 * NumericSlider's node also follows its model's tick unit and the control's enable flag.
 */
package ln.belnovo.control.chooser.slider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;

import ln.base_data.num.Float64;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.text.UnicodeData;
import ln.ui_data.Orientation;
import ln.ui_node.control.chooser.data.UISlider;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J22: the chosen value and the slider follow each other both ways from the start, also for a value chosen before
  * showing (a DataSlider by the tick label at the snapped, clamped position); the slider follows its model's ticks and
  * its enable state. */
class DataSliderTest {

  @Test
  void chosenValueAndSliderFollowEachOther() {
    W_ObservableList<UnicodeData> sizes = W_ObservableList.ofAll(List.of(Text.valueOf("klein"), Text.valueOf("mittel"), Text.valueOf("groß")));
    // The slider positions are the list indices: klein 0, mittel 1, groß 2.
    DataSlider size = DataSlider.createHorizontal(Identifier.valueOf("size"), new SimpleUnicodeSliderModel(sizes));
    UIFrame frame = TestFrames.show(size);
    UISlider sizeNode = TestFrames.nodeOf(frame, size);

    assertEquals(Text.valueOf("klein"), size.propChosenValue().getValueAsObject());
    // Position 1.3 snaps to the nearest index, 1, which is mittel.
    sizeNode.slideTo(1.3);
    assertEquals(Text.valueOf("mittel"), size.propChosenValue().getValueAsObject());
    // Position 7 is past the last index, 2, so it is clamped to groß.
    sizeNode.slideTo(7);
    assertEquals(Text.valueOf("groß"), size.propChosenValue().getValueAsObject());
    size.propChosenValue().set(Text.valueOf("klein"));
    // Setting klein on the control moves the slider back to index 0.
    assertEquals(0.0, sizeNode.propChosenValue().get());

    SimpleDoubleSliderModel range = new SimpleDoubleSliderModel(0, 100, 20);
    // The last argument is the starting value, 40, which the node shows as soon as it is created.
    NumericSlider percent = new NumericSlider(Identifier.valueOf("percent"), range, Orientation.HORIZONTAL, Float64.valueOf(40));
    UISlider percentNode = TestFrames.nodeOf(TestFrames.show(percent), percent);
    assertEquals(Float64.valueOf(40), percent.propChosenValue().getValueAsObject());
    assertEquals(40.0, percentNode.propChosenValue().get());
    percentNode.slideTo(57.4);
    // 57.4 becomes 57, so the slider's values snap to whole numbers.
    assertEquals(Float64.valueOf(57), percent.propChosenValue().getValueAsObject());
    percent.propChosenValue().set(Float64.valueOf(25));
    assertEquals(25.0, percentNode.propChosenValue().get());

    range.propMajorTickUnit().set(50);
    // A major unit of 50 with 49 minor ticks between majors gives one tick for each whole number,
    // matching the snapping above.
    assertEquals(49, percentNode.propMinorTickCount().get());
    percent.propEnable().set(Bool.FALSE);
    assertFalse(percentNode.isEnabled());
  }

  @Test
  void valueChosenBeforeShowingMovesSlider() {
    W_ObservableList<UnicodeData> sizes = W_ObservableList.ofAll(List.of(Text.valueOf("klein"), Text.valueOf("mittel"), Text.valueOf("groß")));
    DataSlider size = DataSlider.createHorizontal(Identifier.valueOf("size"), new SimpleUnicodeSliderModel(sizes));
    NumericSlider percent = NumericSlider.createHorizontal(Identifier.valueOf("percent"), new SimpleDoubleSliderModel(0, 100));
    // Both values are set before the frame exists.
    size.propChosenValue().set(Text.valueOf("groß"));
    percent.propChosenValue().set(Float64.valueOf(15));
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("sliders")).addAll(size, percent));
    // groß is at index 2, so the slider must start at 2.0.
    assertEquals(2.0, TestFrames.<UISlider>nodeOf(frame, size).propChosenValue().get());
    assertEquals(15.0, TestFrames.<UISlider>nodeOf(frame, percent).propChosenValue().get());
  }
}
