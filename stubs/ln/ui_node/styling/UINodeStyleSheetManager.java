// Stand-in for the missing module ln.ui_node: UINodeStyleSheetManager, the style world, its style sheet and the document model of the nodes.
package ln.ui_node.styling;

import java.util.function.Function;

import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

public class UINodeStyleSheetManager {

	private final UINodeStyleWorld styleWorld;
	private final Function<StyleWorld, ? extends StyleSheet> styleSheetFactory;
	private final UINodeDocumentModel documentModel = new UINodeDocumentModel();
	private StyleSheet styleSheet;

	public UINodeStyleSheetManager(@NotNull UINodeStyleWorld styleWorld, @NotNull Function<StyleWorld, ? extends StyleSheet> styleSheetFactory) {
		this.styleWorld = styleWorld;
		this.styleSheetFactory = styleSheetFactory;
	}

	public @NotNull UINodeStyleWorld getStyleWorld() {
		return styleWorld;
	}

	/** The application's style sheet, made (and its rules installed into the style world) when first asked for. */
	public synchronized @NotNull StyleSheet getStyleSheet() {
		if (styleSheet == null) {
			styleSheet = styleSheetFactory.apply(styleWorld);
		}
		return styleSheet;
	}

	public @NotNull UINodeDocumentModel getDocumentModel() {
		return documentModel;
	}
}
