/*
 * Tests a horizontal StageBar at the top of a theater whose stage holds two scenes, list and
 * detail, where detail has an edit mode and logs each action into a shared list. Buttons are found
 * by the symbol image on their graphic and fired as a click would, and the valid flag lets the
 * commit action fail first and succeed later. The final log checks the order of all actions, and
 * the bar's own saved action appears only after the successful scene commit.
 */
package ln.belnovo.theater.stagebar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import ln.base_data.i18n.UIText;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UIImageView;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.theater.UIScene;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.theater.Scene;
import ln.belnovo.theater.Stage;
import ln.belnovo.theater.Theater;

import org.junit.jupiter.api.Test;

/** J5: in a theater, the stage bar's back/next buttons walk the scene history and edit/commit/abort run the scene's actions. */
class StageBarTest {

  @Test
  void stageBarButtonsDriveHistoryAndSceneActions() {
    List<String> log = new ArrayList<>();
    Stage stage = new Stage(Identifier.valueOf("stage"));
    StageBar bar = StageBar.createHorizontal(Identifier.valueOf("bar"), stage, StageBarConfiguration.ALL);
    bar.propOnCommitAction().set(() -> log.add("saved"));
    Theater theater = new Theater(Identifier.valueOf("theater"));
    theater.propStage().set(stage);
    theater.propTop().set(bar);
    Scene list = new Scene(Identifier.valueOf("list"));
    list.propLabel().set(UIText.DE("Kunden"));
    Scene detail = new Scene(Identifier.valueOf("detail"));
    detail.propLabel().set(UIText.DE("Kunde Anna"));
    detail.setHasEditMode(true);
    // A one-element array lets the lambdas below read a value that the test changes later, since
    // captured locals must be effectively final.
    boolean[] valid = {false};
    detail.propOnEnterEditModeAction().set(c -> log.add("edit") && true);
    // ArrayList.add always returns true, so the commit action's result is just valid[0], and the
    // edit action above always returns true.
    detail.propOnCommitAction().set(c -> log.add("commit " + valid[0]) && valid[0]);
    detail.propOnAbortAction().set(c -> log.add("abort"));
    UIFrame frame = TestFrames.show(theater);
    UINode barNode = TestFrames.nodeOf(frame, bar);
    stage.addScene(list);
    stage.addScene(detail);
    // The first label in the bar shows the current scene's label, which is detail's Kunde Anna
    // after both adds.
    assertEquals("Kunde Anna", TestNodes.text(TestNodes.first(barNode, UILabel.class, l -> true).propText().get(), frame));

    button(barNode, Symbol.ARROW_LEFT_16).fire();
    assertSame(list, stage.getScene().get());
    assertEquals("Kunden", TestNodes.text(TestNodes.first(barNode, UILabel.class, l -> true).propText().get(), frame));
    // list never gets an edit mode, so the edit button must be disabled while list is shown.
    assertFalse(button(barNode, Symbol.EDIT_16).isEnabled());
    button(barNode, Symbol.ARROW_RIGHT_16).fire();
    assertSame(detail, stage.getScene().get());

    UIButton edit = button(barNode, Symbol.EDIT_16);
    UIButton commit = button(barNode, Symbol.COMMIT_16);
    UIButton abort = button(barNode, Symbol.ABORT_16);
    assertTrue(edit.isEnabled());
    assertFalse(abort.isEnabled());
    edit.fire();
    assertTrue(detail.propEnable().get().isTrue());
    assertFalse(edit.isEnabled());
    assertFalse(commit.isEnabled());
    // Marking the data as changed is what the commit below needs; with valid false the scene must
    // stay in edit mode, yet its changed flag is reset.
    detail.propDataChanged().set(true);
    commit.fire();
    assertTrue(detail.propEnable().get().isTrue());
    assertFalse(detail.propDataChanged().isTrue());

    valid[0] = true;
    detail.propDataChanged().set(true);
    UINode stageNode = TestFrames.nodeOf(frame, stage);
    // This commit runs through the action manager on the stage node instead of the button; with
    // valid true it succeeds, ends edit mode and leads to the bar's saved entry.
    assertTrue(UINodeService.get().getActionManager().executeAction(stageNode, UIScene.SCENE_COMMIT_CHANGES.getIdentifier()));
    assertFalse(detail.propEnable().get().isTrue());

    edit.fire();
    // Abort right after a fresh edit must end edit mode and log abort with no commit in between.
    abort.fire();
    assertFalse(detail.propEnable().get().isTrue());
    assertEquals(List.of("edit", "commit false", "commit true", "saved", "edit", "abort"), log);
  }

  private static UIButton button(UINode barNode, Symbol symbol) {
    // A button matches only when its graphic is an image view showing the image of the given
    // symbol, and TestNodes.first picks the first such button in the bar.
    return TestNodes.first(barNode, UIButton.class,
        b -> b.propGraphic().get() instanceof UIImageView v && v.propImageData().get().equals(Image.valueOf(symbol)));
  }
}
