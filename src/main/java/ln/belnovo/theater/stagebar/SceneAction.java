package ln.belnovo.theater.stagebar;

import ln.belnovo.action.ActionContext;

public interface SceneAction
{

    /**
     * @param context the action context
     */
    boolean execute(ActionContext context);
}
