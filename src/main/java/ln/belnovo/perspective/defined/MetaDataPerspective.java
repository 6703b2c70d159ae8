/*
 * Perspective registered under the "MetaData" identifier. Its content is a new grid pane filled
 * with fixed sample cells: two labels, an input field and a placeholder label.
 */
package ln.belnovo.perspective.defined;

import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.perspective_pane.perspective.AbstractPerspective;

import org.jetbrains.annotations.NotNull;

class MetaDataPerspective extends AbstractPerspective {



	static final Identifier identifier = Identifier.valueOf("MetaData");

	private static final UIText title = UIText.DE("Meta-Informationen");



	MetaDataPerspective() { super(identifier, title); }



	@NotNull
	public UINode createContent() {
		final UIGridPane gridPane = UIGridPane.create();

		// add test data
		gridPane.add(0, 0, UILabel.create((Data) UIText.DE("Name:")));
		// The Data casts pick the Data overload of create for both the label and the input field.
		// The input field starts out with Text.NIL.
		gridPane.add(0, 1, UIInputField.create((Data) Text.NIL));

		gridPane.add(1, 0, UILabel.create((Data) UIText.DE("Name:")));
		// This cell shows a fixed "?" as its value.
		gridPane.add(1, 1, UILabel.create((Data) Text.valueOf("?")));

		return gridPane;
	}

}
