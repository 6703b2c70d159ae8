/*
 * Keeps an ordered history of scenes with one current scene, in the manner of a wizard: adding a
 * scene discards every scene after the current one, and back and next move the current pointer
 * along the list. The observable back and next flags are computed lazily and are invalidated
 * whenever the list or the current scene changes. The current-scene property sets this stage on
 * each scene that becomes current and clears it on the scene that stops being current. The UI pane
 * shows only the current scene's node and rebuilds it on each change.
 */
package ln.belnovo.theater;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Iterator;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.R_InvalidatableBoolean;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ChangeAwareObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_util.IteratorUtil;
import ln.ui_node.UINode;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.belnovo.AbstractVisual;
import ln.belnovo.Visual;
import ln.belnovo.pane.ParentVisual;

import org.jetbrains.annotations.NotNull;

public class Stage extends AbstractVisual implements ParentVisual {

	// current scene
	private final SceneProperty currentScene = new SceneProperty();
	private final W_ObservableList<Scene> scenes = W_ObservableList.of();
	private final R_InvalidatableBoolean backEnabled = new R_InvalidatableBoolean() {
		@Override
		protected boolean validateValue() {
			// indexOf yields -1 when there is no current scene, so back is disabled both then and
			// at index 0.
			return Stage.this.scenes.indexOf(Stage.this.currentScene.get()) > 0;
		}
	};
	private final R_InvalidatableBoolean nextEnabled = new R_InvalidatableBoolean() {
		@Override
		protected boolean validateValue() {
			// Example: with three scenes and the current one at index 1, 1 < 2 enables next; at
			// index 2 it is disabled.
			return Stage.this.scenes.indexOf(Stage.this.currentScene.get()) < Stage.this.scenes.size() - 1;
		}
	};
	private final W_ObservableBoolean focusCycleRootValue = W_ObservableBoolean.of(false);

	public Stage(Identifier id) {
		super(id);
		// The flags depend on positions in the list, so any list change must invalidate them
		// before the current scene is adjusted.
		this.scenes.onAfterChange((list, change, fromIdx, toIdx, fromValue, toValue) -> {
			this.backEnabled.invalidate();
			this.nextEnabled.invalidate();

			Scene fromScene = (Scene) fromValue;
			Scene toScene = (Scene) toValue;

			if (change == ListChange.REMOVED && fromScene == this.currentScene.get()) {
				if (!this.scenes.isEmpty()) {
					// removeScene trims later scenes first, so the last remaining scene is the one
					// just before the removed scene.
					this.currentScene.set(this.scenes.get(this.scenes.size() - 1));
				}
				else {
					this.currentScene.set(null);
				}
			}
			else if (change == ListChange.REPLACED) {
				if (fromScene == this.currentScene.get()) {
					this.currentScene.set(toScene);
				}
			}
		});
	}


	@NotNull
	@Override
	public Symbol getSymbol() {
		return Symbol.STAGE_16;
	}


	@NotNull
	public ObservableObject<Scene> getScene() {
		return this.currentScene;
	}


	/**
	 * Add the given scene to the scene list. The scene may not be contained yet. If there is a current scene, all scenes
	 * created after the current scene will be removed.
	 *
	 * @param scene the scene to add
	 */
	public void addScene(@NotNull Scene scene) {
		addSceneInternal(scene, true);
	}


	public void removeScene(@NotNull Scene scene) {
		int idx = this.scenes.indexOf(scene);
		assert idx != -1;
		// Trimming first makes the removed scene the last element, so the list listener then picks
		// its predecessor as current.
		removeScenesAfter(idx);

		this.scenes.extract(scene);
	}


	public void replaceScene(@NotNull Scene scene) {
		addSceneInternal(scene, false);
	}


	/**
	 * With removeLater true, the forward history beyond the new current scene is discarded.
	 */
	public void back(boolean removeLater) {
		int currentIdx = this.scenes.indexOf(this.currentScene.get());
		assert currentIdx != -1;

		if (currentIdx > 0) {
			int idx = currentIdx - 1;
			Scene scene = this.scenes.get(idx);
			this.currentScene.set(scene);

			if (removeLater) {
				removeScenesAfter(idx);
			}
		}
	}


	public void next() {
		int currentIdx = this.scenes.indexOf(this.currentScene.get());
		assert currentIdx != -1;

		if (currentIdx < this.scenes.size() - 1) {
			Scene scene = this.scenes.get(currentIdx + 1);
			this.currentScene.set(scene);
		}
	}


	@NotNull
	public R_ObservableBoolean isBackEnabled() {
		return this.backEnabled;
	}


	@NotNull
	public R_ObservableBoolean isNextEnabled() {
		return this.nextEnabled;
	}


	@NotNull
	@Override
	public Iterator<Visual> getChildrenIterator() {
		Scene scene = this.currentScene.get();
		return scene == null
			? IteratorUtil.getEmptyIterator()
			: IteratorUtil.getSingleIterator(scene);
	}


	@NotNull
	@Override
	public W_ObservableBoolean propFocusCycleRoot() {
		return this.focusCycleRootValue;
	}


	@NotNull
	@Override
	protected UINode doCreateUINode() {
		UIStackPane uiPane = UIStackPane.create(this);
		uiPane.setElementType(StyleIdentifiers.ELEMENT_TYPE_STAGE);
		// Replaces the pane's only child with the new scene's node, or leaves the pane empty when
		// the scene is null.
		final ValueChangeListener<Scene> sceneListener = (observable, oldScene, newScene) -> {
			uiPane.propContainerChildren().clear();
			if (newScene != null) {
				uiPane.add(newScene.createUINode());
			}
		};
		final ValueChangeListener<Bool> enableListener = createEnableListener(uiPane);

		return register(uiPane,
			(UIStackPane pane) -> attachNode(pane, enableListener, sceneListener),
			(UIStackPane pane) -> detachNode(pane, enableListener, sceneListener)
		);
	}


	private void attachNode(UIStackPane pane, ValueChangeListener<Bool> enableListener, ValueChangeListener<Scene> sceneListener) {
		install(pane);
		installStyling(pane);
		attachToSurface(pane);
		installEnableSupport(pane, enableListener);

		// The listener is added before the initial scene is shown, so the pane reflects the
		// current scene from then on.
		getScene().addChangeListener(sceneListener);
		Scene scene = getScene().get();
		if (scene != null) {
			pane.add(scene.createUINode());
		}
	}


	private void detachNode(UIStackPane pane, ValueChangeListener<Bool> enableListener, ValueChangeListener<Scene> sceneListener) {
		uninstall(pane);
		uninstallStyling(pane);
		detachFromSurface(pane);
		uninstallEnableSupport(pane, enableListener);

		getScene().removeChangeListener(sceneListener);
	}


	/**
	 * With next true the scene is appended after trimming; with false it takes the current scene's
	 * slot. A scene that is already in the list only becomes current, which is allowed only for a
	 * replace.
	 */
	private void addSceneInternal(Scene scene, boolean next) {
		if (!this.scenes.contains(scene)) {
			Scene currentScene = this.currentScene.get();
			if (currentScene == null) {
				this.scenes.inject(scene);
			}
			else {
				int currentIdx = this.scenes.indexOf(currentScene);
				assert currentIdx != -1;

				removeScenesAfter(currentIdx);
				if (next) {
					this.scenes.inject(scene);
				}
				else {
					// Example: scenes A, B, C with B current; trimming drops C, then replaceAt(1,
					// D) leaves A, D, and the list listener sees B replaced and makes D current.
					this.scenes.replaceAt(currentIdx, scene);
				}

				// The scene being left, if it has an edit mode, is switched out of the enabled
				// state.
				if (currentScene.hasEditMode() && currentScene.propEnable().get().isTrue()) {
					currentScene.propEnable().set(Bool.FALSE);
				}
			}
		}
		else {
			assert !next;
		}

		this.currentScene.set(scene);
	}


	private void removeScenesAfter(int index) {
		assert index != -1;

		// Each pass removes the last element; for size 5 and index 1 that is three removals,
		// leaving size 2.
		for (int i = this.scenes.size() - 1; i > index; i--) {
			this.scenes.extractAt(this.scenes.size() - 1);
		}

		assert index == this.scenes.size() - 1;
	}


	private class SceneProperty extends ChangeAwareObjectProperty<Scene> {

		private SceneProperty() {
			super(null);
		}


		@Override
		protected void changed(Scene oldValue, Scene newValue) {
			Stage.this.backEnabled.invalidate();
			Stage.this.nextEnabled.invalidate();

			if (oldValue != null) {
				oldValue.setStage(null);
			}
			if (newValue != null) {
				newValue.setStage(Stage.this);
			}
		}

	}

}
