package ln.belnovo.perspective;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import ln.base_data.locale.DefaultDataFormatContext;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;
import ln.belnovo.perspective.defined.TestPerspectiveLoader;

import org.junit.jupiter.api.Test;

/** J10: the pane offers its perspectives sorted by title and saves its state as XML. */
class PerspectivePaneTest {

  @Test
  void perspectivesSortedByTitleAndStateSaved() {
    PerspectivePane pane = new PerspectivePane(new TestPerspectiveLoader().getTabList().toArray(new PerspectiveModel[0]));

    List<String> titles = new ArrayList<>();
    for (PerspectiveModel model : pane.getContext().getAvailablePerspectives()) {
      titles.add(model.getTitle().format(DefaultDataFormatContext.DE).stringValue());
    }
    assertEquals(List.of("Bibliothek", "Details", "Explorer", "Hilfe", "Konsole", "Meta-Informationen", "Verlauf",
        "Verwendung", "Visual-Bibliothek", "Vorschau"), titles);

    Element state = (Element) pane.saveState();
    assertEquals("PerspectivePane", state.getTagName());
    assertEquals(10, state.getElementsByTagName("Perspective").getLength());
    assertEquals("VisualLibrary", ((Element) state.getElementsByTagName("Perspective").item(8)).getAttribute("identifier"));
  }
}
