/*
 * Exposes a SceneCommand as a stage action, so it can be triggered through the stage's actions as
 * well as a button. Execution turns the UI event context into the context the command expects.
 * Enablement is checked again against the stage's current scene.
 */
package ln.belnovo.theater.stagebar;

import java.util.function.Predicate;

import ln.ui_node.UINode;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.belnovo.theater.Scene;
import ln.belnovo.theater.Stage;
import ln.belnovo.theater.stagebar._util.ActionContextFactory;

import org.jetbrains.annotations.NotNull;

class SceneStageAction extends AbstractAction
{

    private final Stage stage;
    private final SceneCommand command;

    private final Predicate<Scene> enabledPredicate;


    SceneStageAction(final ActionIdentifier actionIdentifier, final Stage stage, final SceneCommand command,
                     final Predicate<Scene> predicate)
    {
        super(actionIdentifier);
        this.stage = stage;
        this.command = command;
        enabledPredicate = predicate;
    }


    @Override
    protected void doExecute(@NotNull final ActionContext context)
    {
        final UINode uiNode = context.getUINode();
        command.execute(ActionContextFactory.createActionContext(uiNode, stage));
    }


    @Override
    public boolean determineIfEnabled()
    {
        final Scene scene = stage.getScene()
                                 .get();
        // No scene means disabled without consulting the predicate, so the predicate never
        // receives null.
        return scene != null && enabledPredicate.test(scene);
    }
}
