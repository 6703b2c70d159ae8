// Stand-in for the missing module ln.base_data: FileNameDataConstraint, a text must be usable as a file name.
package ln.base_data.constraints;

import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.text.UnicodeData;
import org.jetbrains.annotations.NotNull;

public final class FileNameDataConstraint implements DataConstraint {

	private static final FileNameDataConstraint INSTANCE = new FileNameDataConstraint();

	private FileNameDataConstraint() {
	}

	public static @NotNull FileNameDataConstraint getInstance() {
		return INSTANCE;
	}

	/** No \ / : * ? " < > | or control characters, not blank, no trailing dot or space. */
	@Override
	public boolean isValid(@NotNull Data<?> value) {
		if (!(value instanceof UnicodeData<?> text)) {
			return false;
		}
		String s = text.stringValue();
		return !s.isBlank() && !s.endsWith(".") && !s.endsWith(" ")
				&& s.chars().noneMatch(c -> c < 32 || "\\/:*?\"<>|".indexOf(c) >= 0);
	}

	/** The rule in words, e.g. for a tooltip. */
	public @NotNull UIText getDescription() {
		return UIText.DE("Ein Dateiname darf nicht leer sein, nicht auf Punkt oder Leerzeichen enden und keines der Zeichen \\ / : * ? \" < > | enthalten.");
	}

	@Override
	public String toString() {
		return "FileNameDataConstraint";
	}
}
