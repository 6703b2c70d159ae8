package ln.belnovo.pane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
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
    scene.propContent().set(form);
    UIFrame frame = TestFrames.show(form);

    assertEquals(List.of(grid, buttons), owners(TestFrames.nodeOf(frame, form)));
    assertEquals(List.of(name), owners(TestFrames.nodeOf(frame, grid)));
    assertSame(buttons, ok.propParent().get());
    assertSame(scene, ok.propParentScene().get());
    assertSame(ok, scene.findVisual(Identifier.valueOf("ok")));

    Button cancel = new Button(Identifier.valueOf("cancel"), UIText.DE("Abbrechen"));
    buttons.add(cancel);
    assertEquals(List.of(ok, cancel), owners(TestFrames.nodeOf(frame, buttons)));
    assertSame(frame, TestFrames.<UINode>nodeOf(frame, cancel).getUIWindow().get());
    assertSame(scene, cancel.propParentScene().get());

    buttons.remove(ok);
    assertEquals(List.of(cancel), owners(TestFrames.nodeOf(frame, buttons)));
    assertNull(ok.propParent().get());
    assertNull(ok.propParentScene().get());
  }

  private static List<Visual> owners(UINode node) {
    return TestNodes.list(node.children()).stream().map(n -> (Visual) n.getOwner()).toList();
  }
}
