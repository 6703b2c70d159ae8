/*
 * Tests how a TabPane or Accordion keeps its selected visual and the index of its shown node in
 * step in both directions. A change of the node's selected index must update propSelectedVisual, a
 * change of the visual must move the index, and inserting a child before the selection must shift
 * the index so the same child stays selected. The last tests check the selection across removeAll
 * and re-adding before show, and that only the pane's own children are accepted.
 */
package ln.belnovo.pane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.pane.UIAccordion;
import ln.ui_node.tabpane.UITabPane;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.control.Label;

import org.junit.jupiter.api.Test;

/** J26: the TabPane's selected child follows the tab the user selects, and the shown tab follows the selection. */
class TabPaneTest {

  @Test
  void selectedChildFollowsSelectedTab() {
    Label general = new Label(Identifier.valueOf("general"), UIText.DE("Allgemein"));
    Label details = new Label(Identifier.valueOf("details"), UIText.DE("Details"));
    TabPane tabs = new TabPane(Identifier.valueOf("tabs")).addAll(general, details);
    UIFrame frame = TestFrames.show(tabs);
    UITabPane node = TestFrames.nodeOf(frame, tabs);
    assertSame(general, tabs.propSelectedVisual().get());
    // With no explicit choice, the first added child, general, is selected, which is index 0 on
    // the node.
    assertEquals(0, node.selectionModel().propSelectedIndex().get());

    node.selectionModel().propSelectedIndex().set(1);
    assertSame(details, tabs.propSelectedVisual().get());

    tabs.propSelectedVisual().set(general);
    assertEquals(0, node.selectionModel().propSelectedIndex().get());

    // Worked example: general is selected at index 0; inserting neu at 0 pushes general to index
    // 1, so the index must change while the selected visual stays general.
    tabs.propChildren().injectAt(0, new Label(Identifier.valueOf("neu"), UIText.DE("Neu")));
    assertEquals(1, node.selectionModel().propSelectedIndex().get());
  }

  /** J26: an Accordion keeps showing its selected child when a child is inserted before it. */
  @Test
  void accordionShowsSelectedAfterInsertBefore() {
    Label details = new Label(Identifier.valueOf("details"), UIText.DE("Details"));
    Accordion accordion = new Accordion(Identifier.valueOf("accordion")).addAll(new Label(Identifier.valueOf("general")), details);
    accordion.propSelectedVisual().set(details);
    UIAccordion node = TestFrames.nodeOf(TestFrames.show(accordion), accordion);
    accordion.propChildren().injectAt(0, new Label(Identifier.valueOf("neu"), UIText.DE("Neu")));
    assertSame(details, accordion.propSelectedVisual().get());
    // Before the insert, details was at index 1; with neu in front it sits at 2, and the displayed
    // index must follow.
    assertEquals(2, node.propDisplayedIndex().get());
  }

  /** J26: a removed child never stays the selection, and the shown tab is the child selected before show. */
  @Test
  void selectionIsOwnTabAndShown() {
    Label details = new Label(Identifier.valueOf("details"), UIText.DE("Details"));
    TabPane tabs = new TabPane(Identifier.valueOf("tabs")).addAll(new Label(Identifier.valueOf("general")), details);
    tabs.propSelectedVisual().set(details);
    // Clearing the children while details is selected must leave no selection rather than a
    // removed child.
    tabs.removeAll();
    assertNull(tabs.propSelectedVisual().get());

    Label z1 = new Label(Identifier.valueOf("z1"), UIText.DE("Z1"));
    Label z2 = new Label(Identifier.valueOf("z2"), UIText.DE("Z2"));
    tabs.addAll(z1, z2);
    // After re-adding, the first added child becomes the selection again.
    assertSame(z1, tabs.propSelectedVisual().get());
    tabs.propSelectedVisual().set(z2);
    // The selection made before show is z2, the second tab, so the node must start at index 1.
    UITabPane node = TestFrames.nodeOf(TestFrames.show(tabs), tabs);
    assertEquals(1, node.selectionModel().propSelectedIndex().get());
  }

  /** J26: a TabPane always selects one of its own tabs: another visual or none is refused. */
  @Test
  void selectionMustBeOwnTab() {
    Label general = new Label(Identifier.valueOf("general"), UIText.DE("Allgemein"));
    TabPane tabs = new TabPane(Identifier.valueOf("tabs")).add(general);
    TestFrames.show(tabs);

    assertThrows(IllegalArgumentException.class, () -> tabs.propSelectedVisual().set(new Label(Identifier.valueOf("other"))));
    // null is refused like a foreign label, and neither failed call may change the selection,
    // which the next line checks.
    assertThrows(IllegalArgumentException.class, () -> tabs.propSelectedVisual().set(null));
    assertSame(general, tabs.propSelectedVisual().get());
  }
}
