/*
 * Collects which StageBar parts to show; each flag starts false, and each show call sets its flag
 * and returns the same instance for chaining.
 */
package ln.belnovo.theater.stagebar;

public class StageBarConfiguration
{

    /**
     * ALL and EDIT are shared instances. StageBar copies the flags at construction, so a later
     * show call on them changes bars built afterwards, not existing ones.
     */
    public static final StageBarConfiguration ALL =
        new StageBarConfiguration().showEditFunctions()
                                   .showHistory()
                                   .showTitle();

    public static final StageBarConfiguration EDIT =
        new StageBarConfiguration().showEditFunctions();

    private boolean history = false;
    private boolean title = false;
    private boolean editFunctions = false;


    public StageBarConfiguration showHistory()
    {
        history = true;
        return this;
    }


    public StageBarConfiguration showTitle()
    {
        title = true;
        return this;
    }


    public StageBarConfiguration showEditFunctions()
    {
        editFunctions = true;
        return this;
    }


    boolean getHistory()
    {
        return history;
    }


    boolean getTitle()
    {
        return title;
    }


    boolean getEditFunctions()
    {
        return editFunctions;
    }
}
