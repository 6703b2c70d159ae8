/*
 * Tests a PerspectivePane built from the perspective models of TestPerspectiveLoader. The first
 * test reads the German titles of the available perspectives in order and inspects the XML element
 * returned by saveState. The second edits a saved state by hand, loads it into a fresh pane shown
 * in a test frame, and expects saveState to give back an equal XML tree, with the pane's root
 * container also being the container at the node's root.
 */
package ln.belnovo.perspective;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import ln.base_data.locale.DefaultDataFormatContext;
import ln.ui_node.perspective_pane.UIPerspectivePane;
import ln.ui_node.perspective_pane.container.PerspectivePaneContainer;
import ln.ui_node.perspective_pane.container.SplitPaneContainer;
import ln.ui_node.perspective_pane.container.WindowContainer;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.perspective.defined.TestPerspectiveLoader;

import org.junit.jupiter.api.Test;

/** J10: the pane offers its perspectives sorted by title, saves its state as XML and loads it back. */
class PerspectivePaneTest {

  @Test
  void perspectivesSortedByTitleAndStateSaved() {
    PerspectivePane pane = new PerspectivePane(new TestPerspectiveLoader().getTabList().toArray(new PerspectiveModel[0]));

    List<String> titles = new ArrayList<>();
    for (PerspectiveModel model : pane.getContext().getAvailablePerspectives()) {
      // Titles are formatted with the German format context, so the expected list below is in the
      // alphabetic order of the German titles.
      titles.add(model.getTitle().format(DefaultDataFormatContext.DE).stringValue());
    }
    assertEquals(List.of("Bibliothek", "Details", "Explorer", "Hilfe", "Konsole", "Meta-Informationen", "Verlauf",
        "Verwendung", "Visual-Bibliothek", "Vorschau"), titles);

    Element state = (Element) pane.saveState();
    assertEquals("PerspectivePane", state.getTagName());
    assertEquals(10, state.getElementsByTagName("Perspective").getLength());
    assertEquals("VisualLibrary", ((Element) state.getElementsByTagName("Perspective").item(8)).getAttribute("identifier"));
  }

  @Test
  void savedStateLoadsIntoNewPane() {
    PerspectiveModel[] models = new TestPerspectiveLoader().getTabList().toArray(new PerspectiveModel[0]);
    PerspectivePane pane = new PerspectivePane(models);
    SplitPaneContainer nested = PerspectivePaneContainer.createSplitPane(pane.getContext());
    nested.add(PerspectivePaneContainer.createTabPane(pane.getContext()));
    // A nested split pane holding a tab pane is added to the root, and a window container is
    // injected, so the saved state has nested containers and a window entry to round-trip.
    pane.getRoot().get().add(nested);
    pane.propWindowContainers().inject(new WindowContainer(PerspectivePaneContainer.createSplitPane(pane.getContext())));
    Element state = (Element) pane.saveState();
    // This DOM path depends on the exact element order that saveState writes; if that layout
    // changes, the path lands on another node.
    Node tabPane = state.getFirstChild().getLastChild().getFirstChild();
    tabPane.removeChild(tabPane.getFirstChild()); // a tab moved away: the nested tab pane shows nine perspectives

    PerspectivePane loaded = new PerspectivePane(models);
    // The pane is shown before loadState, so loading must also update the node that is already
    // built, which the last assertion checks.
    UIFrame frame = TestFrames.show(loaded);
    loaded.loadState(state);
    // isEqualNode compares the whole tree, so the loaded pane must reproduce the edited state,
    // including the removed tab, rather than its own default layout.
    assertTrue(state.isEqualNode((Element) loaded.saveState()));
    assertSame(loaded.getRoot().get(), TestFrames.<UIPerspectivePane>nodeOf(frame, loaded).propRoot().get().getContainer());
  }
}
