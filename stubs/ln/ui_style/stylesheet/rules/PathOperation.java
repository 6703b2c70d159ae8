// Stand-in for the missing module ln.ui_style: PathOperation, how an element of a selector path relates to the next one.
package ln.ui_style.stylesheet.rules;

public enum PathOperation {
	/** The element is the next one's parent. */
	IS_PARENT,
	/** The element is one of the next one's ancestors. */
	IS_ANCESTOR;

	@Override
	public String toString() {
		return this == IS_PARENT ? ">" : " ";
	}
}
