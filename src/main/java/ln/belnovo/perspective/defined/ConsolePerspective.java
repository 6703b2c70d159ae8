/*
 * Perspective registered under the "Console" identifier. Each time createContent is called, it
 * builds a stack pane that wraps a read-only text area showing three fixed lines of sample text.
 */
package ln.belnovo.perspective.defined;

import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.text.TextBlock;
import ln.ui_node.UINode;
import ln.ui_node.control.UITextArea;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.perspective_pane.perspective.AbstractPerspective;

import org.jetbrains.annotations.NotNull;

final class ConsolePerspective extends AbstractPerspective {



	/**
	 * Package-visible so other classes in this package can refer to the perspective by its
	 * identifier.
	 */
	static final Identifier identifier	= Identifier.valueOf("Console");

	private static final UIText title = UIText.DE("Konsole");



	ConsolePerspective() {
		super(identifier, title);
	}



	@NotNull
	public UINode createContent() {
		UIStackPane stackPane = UIStackPane.create(null);

		UITextArea textArea = UITextArea.create();
		// Each Text in the array becomes one line of the text block shown in the area.
		textArea.propValue().set(TextBlock.valueOf(new Text[] {Text.valueOf("C:\\Program Files\\Java\\jdk1.8.0_152\\bin\\java"), Text.valueOf("-ea \"-javaagent:C:\\Program Files\\JetBrains\\IntelliJ IDEA Community Edition 2017.3\\lib\\idea_rt.jar=56772:C:\\Program Files\\JetBrains\\IntelliJ IDEA Community Edition 2017.3\\bin"), Text.valueOf("-Dfile.encoding=UTF-8 -classpath")}));
		// The text area is read-only, so the user can view the lines but not change them.
		textArea.propEditable().set(false);

		stackPane.add(textArea);

		return stackPane;
	}

}
