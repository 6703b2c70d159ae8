// Stand-in for the missing module ln.ui_node: UINodeStyleSheetManager, the style world, its style sheet and the document model of the nodes.
package ln.ui_node.styling;

import java.util.function.Function;

import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

public class UINodeStyleSheetManager {

	private final UINodeStyleWorld styleWorld;
	private final Function<StyleWorld, ? extends StyleSheet<?>> styleSheetFactory;
	private final UINodeDocumentModel documentModel = new UINodeDocumentModel();
	private StyleSheet<?> styleSheet;
	private boolean installing;

	public UINodeStyleSheetManager(@NotNull UINodeStyleWorld styleWorld, @NotNull Function<StyleWorld, ? extends StyleSheet<?>> styleSheetFactory) {
		this.styleWorld = styleWorld;
		this.styleSheetFactory = styleSheetFactory;
	}

	/** The style world, with the application's style sheet installed. */
	public @NotNull UINodeStyleWorld getStyleWorld() {
		getStyleSheet();
		return styleWorld;
	}

	/** The application's style sheet, made (its rules installed into the style world) when the world is first used. */
	public synchronized @NotNull StyleSheet<?> getStyleSheet() {
		if (styleSheet == null) {
			if (installing) throw new IllegalStateException("the style sheet asks for itself while it is being made");
			installing = true;
			try {
				styleSheet = styleSheetFactory.apply(styleWorld);
				styleWorld.addStyleSheet(styleSheet);
			} finally {
				installing = false;
			}
		}
		return styleSheet;
	}

	public @NotNull UINodeDocumentModel getDocumentModel() {
		return documentModel;
	}
}
