/*
 * Displays a tree in a grid control. The grid's content comes from a TreeViewModel and a
 * TreeSelectionModel built from it, and the grid sits inside scroll bars within an outer grid
 * pane. The optional callbacks set on the control decide which create, delete, duplicate, move,
 * edit and search actions exist. They are read only when doCreateUINode runs, so they must be set
 * before the node is created. Keyboard shortcuts are registered once for the class, but the
 * actions are attached to the grid only while it has focus. Install and uninstall hooks add and
 * remove the selection, enable, styling, context menu and expansion listeners.
 */
package ln.belnovo.control.grid.tree;

import com.lucanet.base.collection.list.WList;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyModifiers;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_layout.GridLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.grid.UIGridUtil;
import ln.ui_node.control.grid.impl.UIGrid;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.toolbox.SymbolButtonToolboxAction;
import ln.ui_node.control.tree.TreeCellNodeFactory;
import ln.ui_node.control.tree.TreeViewModel;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionManager;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.GridPaneStyleSheetBuilder;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.control.Control;
import ln.belnovo.control.grid.tree.actions.CollapseAction;
import ln.belnovo.control.grid.tree.actions.CreateActionCallback;
import ln.belnovo.control.grid.tree.actions.CreateAfterAction;
import ln.belnovo.control.grid.tree.actions.CreateBeforeAction;
import ln.belnovo.control.grid.tree.actions.CreateFirstChildAction;
import ln.belnovo.control.grid.tree.actions.CreateLastChildAction;
import ln.belnovo.control.grid.tree.actions.DeleteAction;
import ln.belnovo.control.grid.tree.actions.DeleteCurrentAction;
import ln.belnovo.control.grid.tree.actions.DeleteItemsCallback;
import ln.belnovo.control.grid.tree.actions.DuplicateItemAction;
import ln.belnovo.control.grid.tree.actions.DuplicateItemCallback;
import ln.belnovo.control.grid.tree.actions.ExpandAction;
import ln.belnovo.control.grid.tree.actions.StartEditAction;
import ln.belnovo.control.grid.tree.actions.StartEditCallback;
import ln.belnovo.control.grid.tree.actions.StopEditAction;
import ln.belnovo.control.grid.tree.actions.StopEditCallback;
import ln.belnovo.control.grid.tree.actions.TreeActionProxy;
import ln.belnovo.control.grid.tree.actions.move.MoveCallback;
import ln.belnovo.control.grid.tree.actions.move.MoveChildrenDownAction;
import ln.belnovo.control.grid.tree.actions.move.MoveChildrenUpAction;
import ln.belnovo.control.grid.tree.actions.move.MoveLevelDownAction;
import ln.belnovo.control.grid.tree.actions.move.MoveLevelUpAction;
import ln.belnovo.control.grid.tree.search.SearchCallback;
import ln.belnovo.control.grid.tree.search.SearchController;
import ln.belnovo.control.grid.tree.search.SearchNextAction;
import ln.belnovo.control.grid.tree.search.SearchPreviousAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Tree<T>
	extends Control
{
	/**
	 * Stays null until a constructor or setTreeViewModel supplies it, and checkVisualState rejects
	 * the control while it is missing.
	 */
	private TreeViewModel<T> viewModel = null;
	/**
	 * Always created together with viewModel and from it, so the two never refer to different
	 * models.
	 */
	private TreeSelectionModel<T> selectionModel = null;
	
	/**
	 * Each callback stays null unless its setter is called, and a null callback means
	 * createActions adds no action for it.
	 */
	@Nullable private CreateActionCallback<T> createAfterCallback = null;
	@Nullable private CreateActionCallback<T> createBeforeCallback = null;
	@Nullable private CreateActionCallback<T> createChildCallback = null;
	@Nullable private DeleteItemsCallback<T> deleteItemsCallback = null;
	@Nullable private DuplicateItemCallback<T> duplicateItemCallback = null;
	@Nullable private MoveCallback<T> moveChildrenCallback = null;
	@Nullable private MoveCallback<T> moveLevelCallback = null;
	@Nullable private StartEditCallback<T> startEditCallback = null;
	@Nullable private StopEditCallback<T> stopEditCallback = null;
	@Nullable private SearchCallback<T> searchCallback = null;
	
	public static final ActionIdentifier TREE_EXPAND =
			new ActionIdentifier(Identifier.valueOf("treeExpand"), UIText.DE("Tree: Aufklappen"));
	
	public static final ActionIdentifier TREE_COLLAPSE =
			new ActionIdentifier(Identifier.valueOf("treeCollapse"), UIText.DE("Tree: Zuklappen"));
	
	public static final ActionIdentifier TREE_SELECT_DOWN =
			new ActionIdentifier(Identifier.valueOf("treeSelectDown"), UIText.DE("Tree: Oberen Knoten selektieren"));
	
	public static final ActionIdentifier TREE_SELECT_UP =
			new ActionIdentifier(Identifier.valueOf("treeSelectUp"), UIText.DE("Tree: Unteren Knoten selektieren"));
	
	public static final ActionIdentifier TREE_SEARCH =
			new ActionIdentifier(Identifier.valueOf("treeSearch"), UIText.DE("Tree: Suchfunktion starten"));
	
	public static final ActionIdentifier TREE_CANCEL_SEARCH =
			new ActionIdentifier(Identifier.valueOf("treeCancelSearch"), UIText.DE("Tree: Suchfunktion beenden"));
	
	public static final ActionIdentifier TREE_SEARCH_NEXT =
			new ActionIdentifier(Identifier.valueOf("treeSearchNext"), UIText.DE("Tree: Nächstes"
					+ " Suchergebnis anzeigen"));
	
	public static final ActionIdentifier TREE_SEARCH_PREVIOUS =
			new ActionIdentifier(Identifier.valueOf("treeSearchPrevious"), UIText.DE("Tree: Vorheriges"
					+ " Suchergebnis anzeigen"));
	
	/**
	 * Runs once, when the class loads, so UINodeService must already be available then. Only the
	 * shortcuts are bound here; the matching actions are attached per grid when it gains focus.
	 */
	static
	{
		final ActionManager actionManager = UINodeService.get().getActionManager();
		
		actionManager.registerShortCut(TREE_EXPAND.getIdentifier(), KeyStroke.valueOf(KeyCode.RIGHT));
		actionManager.registerShortCut(TREE_COLLAPSE.getIdentifier(), KeyStroke.valueOf(KeyCode.LEFT));
		actionManager.registerShortCut(TREE_SELECT_DOWN.getIdentifier(), KeyStroke.valueOf(KeyCode.DOWN));
		actionManager.registerShortCut(TREE_SELECT_UP.getIdentifier(), KeyStroke.valueOf(KeyCode.UP));
		
		actionManager.registerShortCut(TREE_SEARCH.getIdentifier(), KeyStroke.valueOf(KeyCode.F, KeyModifiers.CONTROL));
		actionManager.registerShortCut(TREE_CANCEL_SEARCH.getIdentifier(), KeyStroke.valueOf(KeyCode.ESCAPE));
		actionManager.registerShortCut(TREE_SEARCH_PREVIOUS.getIdentifier(), KeyStroke.valueOf(KeyCode.BACK_SPACE, KeyModifiers.CONTROL));
		actionManager.registerShortCut(TREE_SEARCH_NEXT.getIdentifier(), KeyStroke.valueOf(KeyCode.F3, KeyModifiers.SHIFT));
	}
	
	/**
	 * Leaves both models null, so setTreeViewModel must be called before the node is built or
	 * checkVisualState throws.
	 */
	public Tree(@NotNull Identifier identifier)
	{
		super(identifier);

		setMaxWidthPolicy(MaxSizePolicy.UNLIMITED);
		setMaxHeightPolicy(MaxSizePolicy.UNLIMITED);
	}
	
	/**
	 * Sets both models at once, so a later setTreeViewModel call trips its assertions.
	 */
	public Tree(@NotNull Identifier identifier, @NotNull TreeViewModel<T> treeViewModel)
	{
		super(identifier);
		
		viewModel = treeViewModel;
		selectionModel = new TreeSelectionModel<>(viewModel);
		
		setMaxHeightPolicy(MaxSizePolicy.UNLIMITED);
		setMaxWidthPolicy(MaxSizePolicy.UNLIMITED);
	}
	
	public void setTreeViewModel(TreeViewModel<T> treeViewModel)
	{
		// The assertions run only when the JVM enables them; otherwise a second call silently
		// replaces both models.
		assert viewModel == null
				: "TreeViewModel not null: " + getClass().getSimpleName() + "'s model can only be set once.";
		
		assert selectionModel == null
				: "TreeSelectionModel not null: " + getClass().getSimpleName() + "'s selection model can only be set once.";
		
		viewModel = treeViewModel;
		selectionModel = new TreeSelectionModel<>(viewModel);
	}

	@Override
	@NotNull
	public Symbol getSymbol()
	{
		return Symbol.TREE;
	}

	/**
	 * Fails fast with an IllegalStateException when either model is missing, which happens when
	 * the one-argument constructor was used without a later setTreeViewModel call.
	 */
	@Override
	protected void checkVisualState()
	{
		if(viewModel == null)
		{
			throw new IllegalStateException(
				"This " + getClass() + " is not configured propertly: missing TreeViewModel");
		}
		
		if(selectionModel == null)
		{
			throw new IllegalStateException(
				"This " + getClass() + " is not configured propertly: missing TreeSelectionModel");
		}
	}

	@Override
	@NotNull
	protected UINode doCreateUINode()
	{
		final UINodeFactory uiNodeFactory = UINodeService.get().getNodeFactory();

		// The visual model is shared by the grid, the expand, collapse and edit actions and the
		// selection binder, so all of them see the same rows.
		final VisualTreeContentModel<T> visualModel = new VisualTreeContentModel<>(viewModel, selectionModel);
		// The anonymous layout model asks viewModel for its layout controller type each time, so
		// it follows the model instead of a value copied here.
		final TreeGridLayoutModel treeLayoutModel = new TreeGridLayoutModel()
		{
			@Override
			public @NotNull GridLayoutModel.LayoutControllerType getLayoutControllerType()
			{
				return viewModel.getLayoutControllerType();
			}
		};
		
		final TreeCellNodeFactory<T> cellNodeFactory = new TreeCellNodeFactory<>(viewModel);
		final UISimpleGrid treeGrid = uiNodeFactory.newSimpleGrid(this,
				treeLayoutModel, visualModel, cellNodeFactory);

		// The visual model needs the grid it feeds, which exists only after newSimpleGrid returns,
		// so the link is set afterwards.
		visualModel.setGrid(treeGrid);
		treeGrid.propActionProxy().set(new TreeActionProxy(treeGrid));
		
		// The expand action is kept outside the actions list because the focus listener passes it
		// to the action manager as a separate first argument.
		final ExpandAction<T> expandItemAction = new ExpandAction<>(visualModel, treeGrid.getSelectionManager(),
				selectionModel, viewModel);
		
		// Reads the callback fields now; setters called after this point do not change the actions
		// of this node.
		final WList<Action> actions = createActions(visualModel, treeGrid);
		
		final UIGridPane gridPane = uiNodeFactory.newGridPane(this);
		gridPane.propMaxWidth().set(2.147483647E9D);
		gridPane.setIdentifier(getIdentifier().concat("$gridPane"));
		gridPane.getStyleOrganizer().propElementStyleSheet().set(GridPaneStyleSheetBuilder.GRID_PANE_MINOR_GAP);
		gridPane.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
		// Growing and filling both inside the scroll pane and, below, the scroll pane inside the
		// outer pane lets the tree take all the space the control is given.
		GridLayout.setHGrow(treeGrid.getLayoutPropertiesStore(), true);
		GridLayout.setVGrow(treeGrid.getLayoutPropertiesStore(), true);
		GridLayout.setFillHeight(treeGrid.getLayoutPropertiesStore(), true);
		GridLayout.setFillWidth(treeGrid.getLayoutPropertiesStore(), true);
		final UIGridPane treeGridPane = UIGridUtil.createBothOuterScrollBars(treeGrid);
		treeGridPane.propMaxHeight().set(Double.MAX_VALUE);
		GridLayout.setFillWidth(treeGridPane.getLayoutPropertiesStore(), true);
		GridLayout.setHGrow(treeGridPane.getLayoutPropertiesStore(), true);
		GridLayout.setVGrow(treeGridPane.getLayoutPropertiesStore(), true);
		GridLayout.setFillHeight(treeGridPane.getLayoutPropertiesStore(), true);
		gridPane.add(0, 0, treeGridPane);
		
		// Must run before the list is turned into an array, because it adds the TREE_SEARCH action
		// to the same list.
		addSearchSupport(uiNodeFactory, actions, gridPane, treeGrid);
		
		// The array is captured once, so the focus listener adds and removes exactly the actions
		// that existed at creation.
		final Action[] actionArray = actions.toArray(Action.class);

		// Actions become executable only while the grid has focus and are removed again when it
		// loses focus. For example, the Right key expands a node only while the tree itself is
		// focused.
		treeGrid.isUIFocused().addChangeListener((observable, oldValue, newValue) ->
		{
			final ActionManager actionManager = UINodeService.get().getActionManager();
			
			if(newValue.isTrue())
			{
				actionManager.addExecutableActionsTo(treeGrid, expandItemAction, actionArray);
			}
			else
			{
				actionManager.removeExecutableActionsFrom(treeGrid, expandItemAction, actionArray);
			}
		});
		
		final ValueChangeListener<Bool> enableChangeListener = createEnableListener(treeGrid);
		
		// The selection binder is created here but only starts listening in the install hook, and
		// it stops again in the uninstall hook.
		final TreeGridSelectionBinder<T> treeGridSelectionBinder = new TreeGridSelectionBinder<>(
				selectionModel, treeGrid, visualModel);
		
		final ValueChangeListener<Bool> expansionIsRunningChangeListener = createExpansionIsRunningListener();
		
		// The first hook adds listeners and the second removes the same ones. Keep the two lists
		// paired so that a removed node leaves no listener on the long-lived view model.
		return register(gridPane, (n) -> {
			install(n);
			installStyling(treeGrid);
			installEnableSupport(treeGrid, enableChangeListener);
			n.setIdentifier(getIdentifier().concat("$gridPane"));
			treeGridSelectionBinder.addListeners();
			viewModel.propExpansionIsRunning().addChangeListener(expansionIsRunningChangeListener);
			installContextMenu(treeGrid);
			
		}, (n) -> {
			// The visual model and cell factory are disposed only here, so the node cannot be
			// installed again after this hook has run.
			uninstall(n);
			uninstallStyling(treeGrid);
			uninstallEnableSupport(treeGrid, enableChangeListener);
			visualModel.dispose();
			cellNodeFactory.dispose();
			treeGridSelectionBinder.removeListeners();
			viewModel.propExpansionIsRunning().removeChangeListener(expansionIsRunningChangeListener);
			uninstallContextMenu(treeGrid);
		});
	}

	public TreeSelectionModel<T> getTreeSelectionModel()
	{
		return selectionModel;
	}
	
	public TreeViewModel<T> getTreeModel()
	{
		return viewModel;
	}
	
	/**
	 * Like every callback setter below, it takes effect only for nodes created after the call.
	 */
	public void setCreateAfterCallback(@NotNull CreateActionCallback<T> createAfterCallback)
	{
		this.createAfterCallback = createAfterCallback;
	}
	
	public void setCreateBeforeCallback(@NotNull CreateActionCallback<T> createBeforeCallback)
	{
		this.createBeforeCallback = createBeforeCallback;
	}
	
	public void setCreateChildCallback(@NotNull CreateActionCallback<T> createChildCallback)
	{
		this.createChildCallback = createChildCallback;
	}
	
	public void setDeleteItemsCallback(@NotNull DeleteItemsCallback<T> deleteItemsCallback)
	{
		this.deleteItemsCallback = deleteItemsCallback;
	}
	
	public void setDuplicateItemCallback(@NotNull DuplicateItemCallback<T> duplicateItemCallback)
	{
		this.duplicateItemCallback = duplicateItemCallback;
	}
	
	public void setMoveChildrenCallback(@NotNull MoveCallback<T> moveCallback)
	{
		this.moveChildrenCallback = moveCallback;
	}
	
	public void setMoveLevelCallback(@NotNull MoveCallback<T> moveCallback)
	{
		this.moveLevelCallback = moveCallback;
	}
	
	/**
	 * Both callbacks are set together because createActions adds the start and stop edit actions
	 * only when both are non-null.
	 */
	public void setEditCallbacks(
			@NotNull StartEditCallback<T> startEditCallback, @NotNull StopEditCallback<T> stopEditCallback)
	{
		this.startEditCallback = startEditCallback;
		this.stopEditCallback = stopEditCallback;
	}
	
	/**
	 * Passing null turns off the search panel and its actions for nodes created afterwards.
	 */
	public void setSearchCallback(@Nullable SearchCallback<T> searchCallback)
	{
		this.searchCallback = searchCallback;
	}
	
	/**
	 * Collapse is always present; every other action is added only when its callback is set. The
	 * create actions also receive startEditCallback, which may be null when no edit callbacks were
	 * given.
	 */
	private WList<Action> createActions(VisualTreeContentModel<T> contentModel, UISimpleGrid treeGrid)
	{
		final WList<Action> actions =
				WList.<Action>of(new CollapseAction(contentModel,
						treeGrid.getSelectionManager(), selectionModel, viewModel));

		if(createAfterCallback != null)
		{
			actions.inject(new CreateAfterAction(createAfterCallback, startEditCallback,
					contentModel, treeGrid, selectionModel, viewModel));
		}
		
		if(createBeforeCallback != null)
		{
			actions.inject(new CreateBeforeAction(createBeforeCallback, startEditCallback,
					contentModel, treeGrid, selectionModel, viewModel));
		}
		
		// One child callback serves both first-child and last-child creation.
		if(createChildCallback != null)
		{
			actions.inject(new CreateFirstChildAction(createChildCallback, startEditCallback,
					contentModel, treeGrid, selectionModel, viewModel));
			
			actions.inject(new CreateLastChildAction(createChildCallback, startEditCallback,
					contentModel, treeGrid, selectionModel, viewModel));
		}
		
		if(duplicateItemCallback != null)
		{
			actions.inject(new DuplicateItemAction(duplicateItemCallback,
					contentModel, treeGrid.getSelectionManager(), selectionModel));
		}
		
		if(deleteItemsCallback != null)
		{
			actions.inject(new DeleteAction(deleteItemsCallback, viewModel, treeGrid,
					selectionModel));
			
			actions.inject(new DeleteCurrentAction(deleteItemsCallback, contentModel, treeGrid,
					selectionModel));
		}
		
		if(moveChildrenCallback != null)
		{
			actions.inject(new MoveChildrenUpAction(moveChildrenCallback, viewModel, selectionModel));
			actions.inject(new MoveChildrenDownAction(moveChildrenCallback, viewModel, selectionModel));
		}
		
		if(moveLevelCallback != null)
		{
			actions.inject(new MoveLevelDownAction(moveLevelCallback, viewModel, selectionModel));
			actions.inject(new MoveLevelUpAction(moveLevelCallback, viewModel, selectionModel));
		}
		
		// Editing needs both halves. A start callback without a stop callback adds neither action.
		if(startEditCallback != null && stopEditCallback != null)
		{
			actions.inject(new StartEditAction(startEditCallback, treeGrid, selectionModel, contentModel));
			actions.inject(new StopEditAction<>(stopEditCallback, treeGrid, selectionModel, contentModel));
		}
		
		return actions;
	}
	
	/**
	 * The pane passed in is the outer grid pane, not the scroll pane around the grid. The search
	 * panel starts hidden and is shown by the TREE_SEARCH action.
	 */
	private void addSearchSupport(UINodeFactory uiNodeFactory, WList<Action> actions,
			UIGridPane treeGridPane, UIGrid treeGrid)
	{
		if(searchCallback != null)
		{
			final UIHorizontalPane searchPanel = uiNodeFactory.newHorizontalPane(this);
			searchPanel.setIdentifier(this.getIdentifier().concat("$searchPanel"));
			searchPanel.getStyleOrganizer().addTag(TagIdentifiers.TAG_INNER);
			final UIInputField<Text> searchField = uiNodeFactory
					.newInputField(this, UserDefinedDataType.valueOf(Text.TYPE));
			searchField.propPromptText().set(UIText.DE("Suchen"));
			// With every keystroke committed, the value listener below starts a new search as the
			// user types.
			searchField.propIsCommittingEveryKeystroke().set(true);
			
			searchPanel.propVisible().set(false);
			searchPanel.add(searchField);
			
			final SearchController<T> searchController = new SearchController<>(viewModel,
					selectionModel, searchCallback);
			
			// Each new field value, including Text.NIL after a cancel, is handed to the search
			// controller.
			searchField.propValue().addChangeListener((observable, oldValue, newValue)
					-> searchController.search(newValue));
			
			// Cancelling hides the panel, clears the field and resets the controller, then returns
			// focus to the grid so that its focus-bound actions work again.
			searchPanel.createToolbox().propToolboxContent()
					.inject(new SymbolButtonToolboxAction(Symbol.DELETE_16, TREE_CANCEL_SEARCH, (event)
							->
					{
						searchPanel.propVisible().set(false);
						searchField.propValue().set(Text.NIL);
						searchController.reset();
						treeGrid.requestFocus();
					}));
			
			// The panel is added to the outer pane next to the scroll pane.
			treeGridPane.add(2, 0, 1, 2, searchPanel);
			
			addSearchAction(actions, searchPanel, searchField);
			addSearchTraversalSupport(treeGridPane, searchController);
		}
	}
	
	/**
	 * The action only shows the panel and focuses the field. Because it joins the grid's action
	 * list, the shortcut works only while the grid has focus.
	 */
	private void addSearchAction(WList<Action> actions, UIHorizontalPane searchPanel,
			UIInputField<Text> searchField)
	{
		actions.inject(new Action()
		{
			@Override
			public void execute(@NotNull ActionContext context)
			{
				searchPanel.propVisible().set(true);
				searchField.requestFocus();
			}
			
			@Override
			public @NotNull ActionIdentifier getActionIdentifier()
			{
				return TREE_SEARCH;
			}
		});
	}
	
	/**
	 * Next and previous are bound to the outer pane's focus rather than the grid's, so they stay
	 * executable while the search field inside the pane has focus.
	 */
	private void addSearchTraversalSupport(UIGridPane treeGridPane, SearchController<T> searchController)
	{
		final SearchNextAction<T> searchNextAction = new SearchNextAction<>(searchController);
		final SearchPreviousAction<T> searchPreviousAction = new SearchPreviousAction<>(searchController);
		
		treeGridPane.isUIFocused().addChangeListener((observable, oldValue, newValue) ->
		{
			final ActionManager actionManager = UINodeService.get().getActionManager();
			
			if(newValue.isTrue())
			{
				actionManager.addExecutableActionsTo(treeGridPane,
						searchNextAction, searchPreviousAction);
			}
			else
			{
				actionManager.removeExecutableActionsFrom(treeGridPane,
						searchNextAction, searchPreviousAction);
			}
		});
	}
	
	/**
	 * The listener brackets an expansion. When the flag turns from false to true the selection is
	 * cached, and when it turns back it is restored, so rows rebuilt during expansion keep their
	 * selection.
	 */
	private ValueChangeListener<Bool> createExpansionIsRunningListener()
	{
		return (observable, oldValue, newValue) ->
		{
			// When expanding finished (oldValue = true) restore the selection
			if(oldValue.isFalse())
			{
				// Runs when oldValue is false, that is, when expansion starts.
				selectionModel.cacheSelectedItems();
			}
			else
			{
				// Runs when oldValue is true, that is, when expansion has just finished.
				selectionModel.restoreSelectedItems();
			}
		};
	}
}
