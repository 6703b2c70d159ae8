// Stand-in for the missing module ln.ui_style: StyleSheet, the base of all style sheets (rules held in memory).
package ln.ui_style.stylesheet;

public abstract class StyleSheet {
}
