// Stand-in for the missing module ln.ui_node: UIScene, an in-memory node showing one scene's content node.
package ln.ui_node.theater;

import com.lucanet.binding.collection.list.W_ObservableList;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.event.ActionIdentifier;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The content node is the scene's only child. */
public class UIScene extends UIRegion {

	/** The action committing the changes made in a scene's edit mode. */
	public static final ActionIdentifier SCENE_COMMIT_CHANGES =
			new ActionIdentifier(Identifier.valueOf("sceneCommitChanges"), UIText.DE("Szene: Änderungen übernehmen"));

	private final ObjectProperty<UINode> content = new SimpleObjectProperty<>(null);

	public UIScene(@Nullable UINodeOwner owner) {
		super(owner);
		content.addChangeListener((value, oldContent, newContent) -> {
			W_ObservableList<UINode> children = getModifiableChildren();
			if (oldContent != null) {
				children.extract(oldContent);
			}
			if (newContent != null) {
				children.inject(newContent);
			}
		});
	}

	public @NotNull ObjectProperty<UINode> propContent() {
		return content;
	}
}
