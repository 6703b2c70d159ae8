// Stand-in for the missing module ln.ui_style: StyleSheet, the base of all style sheets (statements held in memory).
package ln.ui_style.stylesheet;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** @param <T> the kind of statements the sheet holds */
public abstract class StyleSheet<T> {

	/** The sheet's statements in the order they were added. */
	public abstract @NotNull List<T> getStatements();
}
