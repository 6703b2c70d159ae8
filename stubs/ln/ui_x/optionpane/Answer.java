// Stand-in for the missing module ln.ui_x: Answer, the answer a message dialog was closed with.
package ln.ui_x.optionpane;

import ln.base_data.i18n.UIText;
import org.jetbrains.annotations.NotNull;

public enum Answer {
	NONE(UIText.NIL),
	OK(UIText.DE("OK")),
	YES(UIText.DE("Ja")),
	NO(UIText.DE("Nein")),
	CANCEL(UIText.DE("Abbrechen")),
	DONE(UIText.DE("Fertig"));

	private final UIText text;

	Answer(UIText text) {
		this.text = text;
	}

	/** The button caption. */
	public @NotNull UIText getText() {
		return text;
	}
}
