package ln.belnovo.control.chooser.slider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.List;

import ln.base_data.num.Float64;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.text.UnicodeData;
import ln.ui_node.control.chooser.data.UISlider;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;

import org.junit.jupiter.api.Test;

/** J22: sliding a DataSlider chooses the tick label at the snapped, clamped position; a NumericSlider the slid number. */
class DataSliderTest {

  @Test
  void slidingChoosesSnappedValue() {
    W_ObservableList<UnicodeData> sizes = W_ObservableList.ofAll(List.of(Text.valueOf("klein"), Text.valueOf("mittel"), Text.valueOf("groß")));
    DataSlider size = DataSlider.createHorizontal(Identifier.valueOf("size"), new SimpleUnicodeSliderModel(sizes));
    UIFrame frame = TestFrames.show(size);
    UISlider sizeNode = TestFrames.nodeOf(frame, size);

    sizeNode.slideTo(1.3);
    assertEquals(Text.valueOf("mittel"), size.propChosenValue().getValueAsObject());
    sizeNode.slideTo(7);
    assertEquals(Text.valueOf("groß"), size.propChosenValue().getValueAsObject());

    NumericSlider percent = NumericSlider.createHorizontal(Identifier.valueOf("percent"), new SimpleDoubleSliderModel(0, 100, 10));
    UISlider percentNode = TestFrames.nodeOf(TestFrames.show(percent), percent);
    percentNode.slideTo(37.4);
    assertEquals(Float64.valueOf(percentNode.propChosenValue().get()), percent.propChosenValue().getValueAsObject());
  }
}
