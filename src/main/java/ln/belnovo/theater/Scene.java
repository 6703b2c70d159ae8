/*
 * A visual that holds at most one content visual, tracks its stage, and keeps a table of visuals
 * by identifier. Setting content re-points the parent links of the old and new visuals, and
 * setStage sets both stage and parent. findVisual searches this table, then nested scenes and the
 * scenes of registered stages. doCreateUINode builds the UI scene and registers attach and detach
 * callbacks that bind and unbind its content and action proxy.
 */
package ln.belnovo.theater;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ChangeAwareObjectProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_util.IteratorUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.event.actionproxy.ActionProxy;
import ln.ui_node.theater.UIScene;
import ln.belnovo.AbstractVisual;
import ln.belnovo.Visual;
import ln.belnovo.pane.ParentVisual;
import ln.belnovo.theater.stagebar.SceneAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Scene extends AbstractVisual implements ParentVisual {

	// content
	private final ObjectProperty<Visual> content = new ChangeAwareObjectProperty<Visual>(null) {
		// On each change, the old visual's parent is cleared before the new one's is set to this
		// scene; null sides are skipped, so setting null just detaches the previous content.
		@Override
		protected void changed(Visual oldValue, Visual newValue) {
			if (oldValue != null) {
				oldValue.propParent().set(null);
			}
			if (newValue != null) {
				newValue.propParent().set(Scene.this);
			}
		}
	};

	// stage
	private final ObjectProperty<Stage> stage = new SimpleObjectProperty<>(null);

	// dirty
	private final W_ObservableBoolean dataChanged = W_ObservableBoolean.of(false);

	// actions
	private final ObjectProperty<SceneAction> onEnterEditModeAction = new SimpleObjectProperty<>(null);
	private final ObjectProperty<SceneAction> onAbortAction = new SimpleObjectProperty<>(null);
	private final ObjectProperty<SceneAction> onCommitAction = new SimpleObjectProperty<>(null);

	// visuals
	private final Map<Identifier, Visual> visuals = new HashMap<>();

	private final NotNullProperty<ActionProxy> actionProxy = new SimpleNotNullProperty<>(ActionProxy.DEFAULT);
	private final W_ObservableBoolean focusCycleRoot = W_ObservableBoolean.of(true);

	// flags
	private boolean editMode;


	public Scene(Identifier id) {
		super(id);
		// Each new scene starts with enable set to FALSE.
		propEnable().set(Bool.FALSE);
	}


	@NotNull
	@Override
	public Symbol getSymbol() {
		return Symbol.STAGE_16;
	}


	public ObjectProperty<Visual> propContent() {
		return this.content;
	}


	@Nullable
	public Stage getStage() {
		return this.stage.get();
	}


	public W_ObservableBoolean propDataChanged() {
		return this.dataChanged;
	}


	/**
	 * Keyed by identifier, so a second visual with the same identifier replaces the first.
	 */
	public void registerVisual(Visual visual) {
		this.visuals.put(visual.getIdentifier(), visual);
	}


	/**
	 * Removes whatever entry holds this identifier, even one registered by a different visual.
	 */
	public void deregisterVisual(Visual visual) {
		this.visuals.remove(visual.getIdentifier());
	}


	@Nullable
	public Visual findVisual(Identifier identifier) {
		// Direct entries win; otherwise the search recurses, e.g. an identifier registered only in
		// the scene of a stage registered here is found through that stage's scene. Returns null
		// when no level has it.
		if (this.visuals.containsKey(identifier)) {
			return this.visuals.get(identifier);
		}

		for (Visual visual : this.visuals.values()) {
			if (visual instanceof Scene) {
				Visual viz = ((Scene) visual).findVisual(identifier);
				if (viz != null) {
					return viz;
				}
			}
			else if (visual instanceof Stage) {
				Scene scene = ((Stage) visual).getScene().get();
				if (scene != null) {
					Visual viz = scene.findVisual(identifier);
					if (viz != null) {
						return viz;
					}
				}
			}
		}

		return null;
	}


	@NotNull
	@Override
	public Iterator<Visual> getChildrenIterator() {
		Visual content = this.content.get();
		// Yields nothing when content is null, otherwise exactly the one content visual.
		return content == null
			? IteratorUtil.getEmptyIterator()
			: IteratorUtil.getSingleIterator(content);
	}


	public ObjectProperty<SceneAction> propOnEnterEditModeAction() {
		return this.onEnterEditModeAction;
	}


	public ObjectProperty<SceneAction> propOnAbortAction() {
		return this.onAbortAction;
	}


	public ObjectProperty<SceneAction> propOnCommitAction() {
		return this.onCommitAction;
	}


	public NotNullProperty<ActionProxy> propActionProxy() {
		return this.actionProxy;
	}


	public boolean hasEditMode() {
		return this.editMode;
	}


	public void setHasEditMode(boolean flag) {
		this.editMode = flag;
	}


	@NotNull
	@Override
	public W_ObservableBoolean propFocusCycleRoot() {
		return this.focusCycleRoot;
	}


	@NotNull
	@Override
	protected UINode doCreateUINode() {
		UIScene uiScene = UINodeService.get().getNodeFactory().newScene(this);
		// Made once and captured by both callbacks, so detach removes the same listener instance
		// that attach installed.
		final ValueChangeListener<Bool> enableListener = createEnableListener(uiScene);

		return register(uiScene,
			(UIScene scene) -> attachNode(scene, enableListener),
			(UIScene scene) -> detachNode(scene, enableListener)
		);
	}


	void setStage(@Nullable Stage stage) {
		this.stage.set(stage);
		// Parent follows the stage, so null clears both.
		this.propParent().set(stage);
	}


	private void attachNode(UIScene scene, ValueChangeListener<Bool> enableListener) {
		install(scene);
		installStyling(scene);
		attachToSurface(scene);

		// Maps each content value to the node from its createUINode(), or null without content, so
		// the UI scene follows content changes while bound.
		scene.propContent().bindTo(this.content.boxedObject(viz -> viz == null ? null : viz.createUINode()));

		scene.propActionProxy().bindTo(this.actionProxy);

		installEnableSupport(scene, enableListener);
	}


	/**
	 * Undoes attachNode: the bindings are dropped and the enable listener removed.
	 */
	private void detachNode(UIScene scene, ValueChangeListener<Bool> enableListener) {
		uninstall(scene);
		uninstallStyling(scene);
		detachFromSurface(scene);

		scene.propContent().unbind();

		scene.propActionProxy().unbind();

		uninstallEnableSupport(scene, enableListener);
	}

}
