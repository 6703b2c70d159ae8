/*
 * Tests the Stage's scene history and that the stage's shown node holds the current scene as its
 * only child. sceneHistory walks through add, back, next, replace and remove, checking the back
 * and next flags at each step. The second test checks that a scene whose content is a theater
 * built earlier can find a label nested in that theater once the scene is added to a stage.
 */
package ln.belnovo.theater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.control.Label;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J5: the stage keeps a scene history (add, replace, remove, back, next) and shows the current scene. */
class StageTest {

  @Test
  void sceneHistory() {
    Stage stage = new Stage(Identifier.valueOf("stage"));
    Scene list = new Scene(Identifier.valueOf("list"));
    Scene detail = new Scene(Identifier.valueOf("detail"));
    Scene edit = new Scene(Identifier.valueOf("edit"));
    Scene preview = new Scene(Identifier.valueOf("preview"));
    UIFrame frame = TestFrames.show(stage);
    UINode node = TestFrames.nodeOf(frame, stage);

    stage.addScene(list);
    stage.addScene(detail);
    assertShows(node, detail);
    assertSame(stage, detail.getStage());
    assertTrue(stage.isBackEnabled().isTrue());
    assertFalse(stage.isNextEnabled().isTrue());

    stage.back(false);
    assertShows(node, list);
    assertTrue(stage.isNextEnabled().isTrue());
    stage.next();
    assertShows(node, detail);

    // replaceScene swaps the current entry: afterwards back leads to list and next to edit, so
    // detail has left the history.
    stage.replaceScene(edit);
    assertShows(node, edit);
    stage.back(false);
    assertShows(node, list);
    stage.next();
    assertShows(node, edit);

    stage.addScene(preview);
    // The history is list, edit, preview with preview current; after removing edit, the assertions
    // expect list shown with neither back nor next enabled, so preview is no longer reachable.
    stage.removeScene(edit);
    assertShows(node, list);
    assertFalse(stage.isBackEnabled().isTrue());
    assertFalse(stage.isNextEnabled().isTrue());

    stage.addScene(detail);
    stage.addScene(preview);
    stage.back(false);
    stage.back(false);
    // The history is list, detail, preview with list current after two backs; removing preview
    // must keep list shown while next stays enabled.
    stage.removeScene(preview);
    assertShows(node, list);
    assertTrue(stage.isNextEnabled().isTrue());
  }

  @Test
  void theaterBuiltBeforeItsScenePassesTheSceneDown() {
    Label label = new Label(Identifier.valueOf("name"));
    Theater theater = new Theater(Identifier.valueOf("theater"));
    theater.propLeft().set(new VerticalPane(Identifier.valueOf("pane")).addAll(label));
    Scene scene = new Scene(Identifier.valueOf("scene"));
    scene.propContent().set(theater);
    Stage stage = new Stage(Identifier.valueOf("stage"));
    TestFrames.show(stage);
    stage.addScene(scene);

    assertSame(label, scene.findVisual(Identifier.valueOf("name")));
  }

  private static void assertShows(UINode stageNode, Scene scene) {
    // The pattern match gives null when the node's owner is not a Stage, and assertSame then
    // fails.
    assertSame(scene, stageNode.getOwner() instanceof Stage stage ? stage.getScene().get() : null);
    // The stage node must have exactly one child, and that child must be owned by the given scene.
    assertEquals(List.of(scene), TestNodes.list(stageNode.children()).stream().map(n -> (Object) n.getOwner()).toList());
  }
}
