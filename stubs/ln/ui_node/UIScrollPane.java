// Stand-in for the missing module ln.ui_node: UIScrollPane, an in-memory pane showing one content node (its child) in a scrollable area.
package ln.ui_node;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIScrollPane extends UIRegion {

	private final ObjectProperty<UINode> content = new SimpleObjectProperty<>(null);

	public UIScrollPane(@Nullable UINodeOwner owner) {
		super(owner);
		content.addChangeListener((observable, oldContent, newContent) -> {
			if (oldContent != null) getModifiableChildren().extract(oldContent);
			if (newContent != null) getModifiableChildren().inject(newContent);
		});
	}

	/** A free scroll pane around the content. */
	public static @NotNull UIScrollPane create(@Nullable UINode content) {
		UIScrollPane pane = new UIScrollPane(null);
		pane.content.set(content);
		return pane;
	}

	/** The scrolled node (the pane's only child). */
	public @NotNull ObjectProperty<UINode> propContent() {
		return content;
	}
}
