/*
 * Runs one scene-level step, such as edit, abort or commit, against whichever scene the stage
 * shows when execute is called. The constructor fixes two things: which of the scene's actions to
 * pull and which enable state to apply afterwards. Execute runs that action, then the completion
 * hook, then the enable change, in that order. Whenever a scene is present, it clears the scene's
 * data-changed flag.
 */
package ln.belnovo.theater.stagebar;

import java.util.function.Function;

import ln.base_binding.object.ObjectProperty;
import ln.base_data.other.Bool;
import ln.belnovo.action.ActionContext;
import ln.belnovo.theater.Scene;
import ln.belnovo.theater.Stage;

class SceneCommand
{

    private final Stage stage;
    private final Bool enableValue;
    /**
     * Applied at execute time, so a scene swapped in later is honoured; a null result counts as
     * success.
     */
    private final Function<Scene, SceneAction> actionSelector;
    /**
     * Read on every execute rather than stored once, so a runnable set later takes effect at the
     * next run.
     */
    private final ObjectProperty<Runnable> onCompleteAction;


    SceneCommand(final Stage stage, final Bool enableValue, final Function<Scene, SceneAction> actionSelector,
                 final ObjectProperty<Runnable> onCompleteAction)
    {
        this.stage = stage;
        this.enableValue = enableValue;
        this.actionSelector = actionSelector;
        this.onCompleteAction = onCompleteAction;
    }


    public void execute(final ActionContext context)
    {
        final Scene scene = stage.getScene()
                                 .get();
        if (scene != null)
        {
            final SceneAction sceneAction = actionSelector.apply(scene);
            // A false result skips the hook and the enable change but still reaches the flag reset
            // below.
            if (sceneAction == null || sceneAction.execute(context))
            {
                final Runnable runnable = onCompleteAction.get();
                if (runnable != null) runnable.run();

                //
                // Set the scene's enable state after the command was executed.
                //
                scene.propEnable()
                     .set(enableValue);
            }

            //
            // Reset data changed flag if command was executed or not.
            //
            scene.propDataChanged()
                 .set(false);
        }
    }
}
