/*
 * Perspective registered under the "Preview" identifier whose content is a new, empty stack pane
 * built on each createContent call.
 */
package ln.belnovo.perspective.defined;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.perspective_pane.perspective.AbstractPerspective;

import org.jetbrains.annotations.NotNull;

class PreviewPerspective extends AbstractPerspective {



	static final Identifier identifier = Identifier.valueOf("Preview");

	private static final UIText title = UIText.DE("Vorschau");



	PreviewPerspective() { super(identifier, title); }



	@NotNull
	public UINode createContent() { return UIStackPane.create(null); }

}
