/*
 * Builds a toolbar for a Stage whose parts come from a StageBarConfiguration: back and next
 * history buttons, a title label for the current scene, and edit, save and cancel buttons. The
 * constructor reads the configuration once and creates three SceneCommands that share the stage
 * and three replaceable completion hooks. doCreateUINode creates the controls and registers
 * install and uninstall callbacks; these bind button enablement to the current scene and wire
 * clicks to the commands. Horizontal bars put history left, title center and edit buttons right;
 * vertical bars put history on top and edit buttons at the bottom.
 */
package ln.belnovo.theater.stagebar;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Alignment;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UILabel;
import ln.ui_node.pane.UIBorderPane;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.theater.UIScene;
import ln.belnovo.AbstractVisual;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.MinSizePolicy;
import ln.belnovo.Region;
import ln.belnovo.theater.Scene;
import ln.belnovo.theater.Stage;
import ln.belnovo.theater.stagebar._util.ActionContextFactory;

import org.jetbrains.annotations.NotNull;

public final class StageBar extends Region
{

    private final Stage stage;
    /**
     * Chooses horizontal or vertical sub-panes and which border-pane slots take the button groups.
     */
    private final boolean horizontal;

    /**
     * The three flags are copied from the configuration once and are final, so later changes to
     * that configuration do not affect this bar. The same flag guards both creating a control and
     * tearing it down.
     */
    private final boolean history;
    private final boolean title;
    private final boolean editFunctions;

    /**
     * Completion hooks that the matching command runs after the scene's own action succeeds; they
     * start empty and are read at each run, so they can be set at any time through the prop
     * accessors.
     */
    private final ObjectProperty<Runnable> editAction = new SimpleObjectProperty<>(null);
    private final ObjectProperty<Runnable> abortAction = new SimpleObjectProperty<>(null);
    private final ObjectProperty<Runnable> commitAction = new SimpleObjectProperty<>(null);

    /**
     * Edit sets the scene's enable state to TRUE, abort and commit set it to FALSE; the button
     * bindings use this state to tell view mode from edit mode.
     */
    private final SceneCommand editCommand;
    private final SceneCommand abortCommand;
    private final SceneCommand commitCommand;


    public static StageBar createHorizontal(final Identifier identifier, @NotNull final Stage stage,
                                            @NotNull final StageBarConfiguration configuration)
    {
        return new StageBar(identifier, stage, configuration, true);
    }


    public static StageBar createVertical(final Identifier identifier, @NotNull final Stage stage,
                                          @NotNull final StageBarConfiguration configuration)
    {
        return new StageBar(identifier, stage, configuration, false);
    }


    private StageBar(final Identifier identifier, @NotNull final Stage stage,
                     @NotNull final StageBarConfiguration configuration, final boolean horizontal)
    {
        super(identifier);
        this.stage = stage;
        this.horizontal = horizontal;
        history = configuration.getHistory();
        title = configuration.getTitle();
        editFunctions = configuration.getEditFunctions();

        // Each selector fetches the scene's action at execute time; if the scene offers none, the
        // command still runs the hook and sets the enable state.
        editCommand = new SceneCommand(stage, Bool.TRUE, s -> s.propOnEnterEditModeAction()
                                                               .get(), editAction);
        abortCommand = new SceneCommand(stage, Bool.FALSE, s -> s.propOnAbortAction()
                                                                 .get(), abortAction);
        commitCommand = new SceneCommand(stage, Bool.FALSE, s -> s.propOnCommitAction()
                                                                  .get(), commitAction);

        //
        // By default the stage bar is enabled
        //
        propEnable().set(Bool.TRUE);

        //
        // Handle stage enabled with edit functions
        //
        if (configuration.getEditFunctions())
        {
            // With edit functions, the stage's own enable state starts FALSE, and a commit action
            // is injected into the stage's actions so commit can run without the save button. Its
            // predicate matches the save button's binding: the scene has edit mode, is enabled and
            // has changed data.
            stage.propEnable()
                 .set(Bool.FALSE);
            stage.propActions()
                 .inject(new SceneStageAction(UIScene.SCENE_COMMIT_CHANGES, stage, commitCommand,
                                              s -> s.hasEditMode() && s.propEnable()
                                                                       .get()
                                                                       .isTrue() && s.propDataChanged()
                                                                                     .isTrue()));
        }

        //
        // The height is limited to the preferred size
        //
        propMaxHeightPolicy().set(MaxSizePolicy.AS_PREFERRED_SIZE);
    }


    @Override
    @NotNull
    public Symbol getSymbol()
    {
        return Symbol.FILE_16;
    }


    public boolean isShowEditFunctions()
    {
        return editFunctions;
    }


    public ObjectProperty<Runnable> propOnEditAction()
    {
        return editAction;
    }


    public ObjectProperty<Runnable> propOnAbortAction()
    {
        return abortAction;
    }


    public ObjectProperty<Runnable> propOnCommitAction()
    {
        return commitAction;
    }


    @Override
    @NotNull
    protected UINode doCreateUINode()
    {
        // All six controls are created here rather than in installControls, so the install and
        // uninstall callbacks capture the same instances. Controls of groups turned off stay null
        // and are never touched, because the same final flags guard every use.
        final UINodeFactory nodeFactory = UINodeService.get().getNodeFactory();

        final UIBorderPane pane = nodeFactory.newBorderPane(this);
        pane.setElementType(StyleIdentifiers.ELEMENT_TYPE_STAGE_BAR);

        final UIButton historyBack = history ? UIButton.createSymbolButton(Symbol.ARROW_LEFT_16) : null;
        final UIButton historyNext = history ? UIButton.createSymbolButton(Symbol.ARROW_RIGHT_16) : null;
        final UILabel label = title ? nodeFactory.newLabel(null) : null;
        final UIButton editButton = editFunctions ? UIButton.createSymbolButton(Symbol.EDIT_16) : null;
        final UIButton saveButton = editFunctions ? UIButton.createSymbolButton(Symbol.COMMIT_16) : null;
        final UIButton cancelButton = editFunctions ? UIButton.createSymbolButton(Symbol.ABORT_16) : null;

        return register(pane, p -> installControls(p, historyBack, historyNext, label, editButton, saveButton,
                                                   cancelButton), p -> uninstallControls(p, historyBack, historyNext, label,
                                                                                         editButton, saveButton, cancelButton));
    }


    @Override
    @NotNull
    protected final MinSizePolicy getDefaultMinSizePolicy()
    {
        return MinSizePolicy.AS_PREFERRED_SIZE;
    }


    @Override
    @NotNull
    protected final MaxSizePolicy getDefaultMaxSizePolicy()
    {
        return MaxSizePolicy.UNLIMITED;
    }


    private void installControls(final UIBorderPane pane, final UIButton historyBack, final UIButton historyNext,
                                 final UILabel label, final UIButton editButton, final UIButton saveButton, final UIButton cancelButton)
    {
        install(pane);
        installStyling(pane);

        if (history) addHistoryControls(pane, historyBack, historyNext);

        if (title)
        {
            // The label follows whichever scene is current; when the stage has no scene it shows a
            // fixed German placeholder text instead.
            label.propText()
                 .bindTo(stage.getScene()
                              .boxedObservableNotNull(AbstractVisual::propLabel, UIText.DE("Keine Szene angezeigt")));
            label.propAlignment()
                 .set(Alignment.CENTER_BASELINE);
            pane.propCenter()
                .set(label);
        }

        if (editFunctions) addEditControls(pane, editButton, saveButton, cancelButton);
    }


    private void uninstallControls(final UIBorderPane pane, final UIButton historyBack, final UIButton historyNext,
                                   final UILabel label, final UIButton editButton, final UIButton saveButton, final UIButton cancelButton)
    {
        // Undoes installControls: each binding made there is released and each click handler
        // cleared, so the controls stop following the stage's scene and no longer call into the
        // stage.
        uninstall(pane);
        uninstallStyling(pane);

        if (history)
        {
            historyBack.propEnableFlag()
                       .unbind();
            historyBack.propOnAction()
                       .set(null);
            historyNext.propEnableFlag()
                       .unbind();
            historyNext.propOnAction()
                       .set(null);
        }
        if (title)
        {
            label.propText()
                 .unbind();
        }
        if (editFunctions)
        {
            editButton.propEnableFlag()
                      .unbind();
            saveButton.propEnableFlag()
                      .unbind();
            cancelButton.propEnableFlag()
                        .unbind();
            editButton.propOnAction()
                      .set(null);
            saveButton.propOnAction()
                      .set(null);
            cancelButton.propOnAction()
                        .set(null);
        }
    }


    private void addHistoryControls(final UIBorderPane pane, final UIButton historyBack, final UIButton historyNext)
    {
        // Back and next enablement follow the stage's history observables, and clicks call
        // back(false) and next on the stage.
        historyBack.propEnableFlag()
                   .bindTo(stage.isBackEnabled());
        historyBack.propOnAction()
                   .set(e -> stage.back(false));
        historyNext.propEnableFlag()
                   .bindTo(stage.isNextEnabled());
        historyNext.propOnAction()
                   .set(e -> stage.next());

        // Horizontal bars put the history buttons in a row in the left slot, vertical bars in a
        // column in the top slot; both are tagged as toolbars for styling.
        if (horizontal)
        {
            final UIHorizontalPane buttonArea = UIHorizontalPane.createInner();
            buttonArea.getStyleOrganizer()
                      .addTag(TagIdentifiers.TAG_TOOLBAR);
            buttonArea.addAll(historyBack, historyNext);
            pane.propLeft()
                .set(buttonArea);
        }
        else
        {
            final UIVerticalPane buttonArea = UIVerticalPane.createInner();
            buttonArea.getStyleOrganizer()
                      .addTag(TagIdentifiers.TAG_TOOLBAR);
            buttonArea.add(historyBack).add(historyNext);
            pane.propTop()
                .set(buttonArea);
        }
    }


    private void addEditControls(final UIBorderPane pane, final UIButton editButton, final UIButton saveButton,
                                 final UIButton cancelButton)
    {
        // Edit is enabled only when the scene has edit mode and its enable state is not true. For
        // example, a scene with edit mode and enable FALSE enables edit and disables save and
        // cancel. After a successful edit command sets enable to TRUE, edit turns off and cancel
        // turns on.
        editButton.propEnableFlag()
                  .bindTo(stage.getScene()
                               .boxedObservableNotNull(Scene::propEnable, Bool.NIL)
                               .boxedBoolean(Bool::booleanValue)
                               .not()
                               .and(stage.getScene()
                                         .boxedBoolean(Scene::hasEditMode)));
        // Save needs all three: changed data, an enabled scene and edit mode. Every command run
        // resets the data-changed flag, so save stays off after entering edit mode until the scene
        // reports a change.
        saveButton.propEnableFlag()
                  .bindTo(stage.getScene()
                               .boxedObservableBoolean(Scene::propDataChanged)
                               .and(stage.getScene()
                                         .boxedObservableNotNull(Scene::propEnable, Bool.NIL)
                                         .boxedBoolean(Bool::booleanValue))
                               .and(stage.getScene()
                                         .boxedBoolean(Scene::hasEditMode)));
        // Cancel only needs an enabled scene with edit mode, so edit mode can be left without any
        // changes.
        cancelButton.propEnableFlag()
                    .bindTo(stage.getScene()
                                 .boxedObservableNotNull(Scene::propEnable, Bool.NIL)
                                 .boxedBoolean(Bool::booleanValue)
                                 .and(stage.getScene()
                                           .boxedBoolean(Scene::hasEditMode)));

        // Each click builds an action context from the clicked node and the stage and runs the
        // matching command; clicks while the stage shows no scene do nothing.
        editButton.propOnAction()
                  .set(p -> {
                      if (stage.getScene()
                               .get() != null)
                          if (editCommand != null) editCommand.execute(
                              ActionContextFactory.createActionContext(p.getSource(), stage));
                  });
        cancelButton.propOnAction()
                    .set(p -> {
                        if (stage.getScene()
                                 .get() != null)
                            if (abortCommand != null) abortCommand.execute(
                                ActionContextFactory.createActionContext(p.getSource(), stage));
                    });
        saveButton.propOnAction()
                  .set(p -> {
                      if (stage.getScene()
                               .get() != null)
                          if (commitCommand != null) commitCommand.execute(
                              ActionContextFactory.createActionContext(p.getSource(), stage));
                  });

        editButton.propAlignment()
                  .set(Alignment.RIGHT_BASELINE);
        saveButton.propAlignment()
                  .set(Alignment.RIGHT_BASELINE);
        cancelButton.propAlignment()
                    .set(Alignment.RIGHT_BASELINE);

        // Edit buttons go in a row in the right slot or a column in the bottom slot, in the order
        // edit, save, cancel.
        if (horizontal)
        {
            final UIHorizontalPane buttonArea = UIHorizontalPane.createInner();
            buttonArea.getStyleOrganizer()
                      .addTag(TagIdentifiers.TAG_TOOLBAR);
            buttonArea.add(editButton).add(saveButton).add(cancelButton);
            pane.propRight()
                .set(buttonArea);
        }
        else
        {
            final UIVerticalPane buttonArea = UIVerticalPane.createInner();
            buttonArea.add(editButton).add(saveButton).add(cancelButton);
            buttonArea.getStyleOrganizer()
                      .addTag(TagIdentifiers.TAG_TOOLBAR);
            pane.propBottom()
                .set(buttonArea);
        }
    }
}
