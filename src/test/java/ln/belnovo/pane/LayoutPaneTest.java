/*
 * Tests that panes shown in a test frame keep the frame's node tree in step with their child lists
 * and hand their own pane and scene down to each child. The first test builds a form of a grid and
 * a button row inside a scene, then adds and removes a button after show. The second sets the
 * content of scroll and titled panes after show and checks that settings made before show reach
 * the nodes. The owners helper maps a node's children back to the visuals that own them.
 */
package ln.belnovo.pane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.Visual;
import ln.belnovo.control.Button;
import ln.belnovo.control.Label;
import ln.belnovo.theater.Scene;

import org.junit.jupiter.api.Test;

/** J25: a shown pane mirrors its children into its node and passes itself and its scene down as parent. */
class LayoutPaneTest {

  @Test
  void childrenMirroredAndParentPassedDown() {
    Label name = new Label(Identifier.valueOf("name"), UIText.DE("Name"));
    Button ok = new Button(Identifier.valueOf("ok"), UIText.DE("OK"));
    GridPane grid = PaneFactory.createInnerGridPane(Identifier.valueOf("grid"));
    grid.add(0, 0, name);
    HorizontalPane buttons = PaneFactory.createInnerHorizontalPane(Identifier.valueOf("buttons")).add(ok);
    VerticalPane form = new VerticalPane(Identifier.valueOf("form"), false).addAll(grid, buttons);
    Scene scene = new Scene(Identifier.valueOf("scene"));
    // The scene gets its content before the form is shown, so the parent scene must reach the
    // button through two levels of panes.
    scene.propContent().set(form);
    UIFrame frame = TestFrames.show(form);

    // The form node's children must be the grid and button panes in insertion order; the label
    // sits one level down, inside the grid node.
    assertEquals(List.of(grid, buttons), owners(TestFrames.nodeOf(frame, form)));
    assertEquals(List.of(name), owners(TestFrames.nodeOf(frame, grid)));
    assertSame(buttons, ok.propParent().get());
    assertSame(scene, ok.propParentScene().get());
    assertSame(ok, scene.findVisual(Identifier.valueOf("ok")));

    Button cancel = new Button(Identifier.valueOf("cancel"), UIText.DE("Abbrechen"));
    buttons.add(cancel);
    assertEquals(List.of(ok, cancel), owners(TestFrames.nodeOf(frame, buttons)));
    // The node created for a button added after show must belong to the same frame window as the
    // rest.
    assertSame(frame, TestFrames.<UINode>nodeOf(frame, cancel).getUIWindow().get());
    assertSame(scene, cancel.propParentScene().get());

    // Removal must clear both the parent and the parent scene of the removed button, not only drop
    // its node.
    buttons.remove(ok);
    assertEquals(List.of(cancel), owners(TestFrames.nodeOf(frame, buttons)));
    assertNull(ok.propParent().get());
    assertNull(ok.propParentScene().get());
  }

  /** J25: content set after show gets its pane as parent and scene; a split pane stays disabled, a vertical flow pane is only vertical. */
  @Test
  void contentGetsPaneAndSceneSettingsStay() {
    ScrollPane scroll = new ScrollPane(Identifier.valueOf("scroll"));
    TitledPane titled = new TitledPane(Identifier.valueOf("titled"));
    SplitPane split = SplitPane.createHorizontal(Identifier.valueOf("split"));
    // The split pane is disabled before show, and the assertion further down expects its node to
    // come up disabled.
    split.propEnable().set(Bool.FALSE);
    FlowPane flow = FlowPane.createVertical(Identifier.valueOf("flow"));
    VerticalPane form = new VerticalPane(Identifier.valueOf("form"), false).addAll(scroll, titled, split, flow);
    UIFrame frame = TestFrames.show(form);

    Label text = new Label(Identifier.valueOf("text"));
    Label info = new Label(Identifier.valueOf("info"));
    scroll.propContent().set(text);
    titled.propContent().set(info);
    Scene scene = new Scene(Identifier.valueOf("scene"));
    // Here the scene gets the form after show, the opposite order of the first test, and
    // findVisual must still reach labels set as content after show.
    scene.propContent().set(form);
    assertSame(scroll, text.propParent().get());
    assertSame(titled, info.propParent().get());
    assertSame(text, scene.findVisual(Identifier.valueOf("text")));
    assertSame(info, scene.findVisual(Identifier.valueOf("info")));
    assertFalse(TestFrames.<UINode>nodeOf(frame, split).isEnabled());
    // The flow pane's node must carry exactly one tag, the vertical one.
    assertEquals(List.of(TagIdentifiers.TAG_VERTICAL), TestNodes.list(TestFrames.<UINode>nodeOf(frame, flow).getStyleOrganizer().getTags()));
  }

  private static List<Visual> owners(UINode node) {
    // Each child node's owner is cast to Visual, so a child whose owner is not a Visual fails the
    // test with a ClassCastException.
    return TestNodes.list(node.children()).stream().map(n -> (Visual) n.getOwner()).toList();
  }
}
