// Stand-in for the missing module ln.ui_style: Statement, a statement of a style sheet (rule, variable or property assignment).
package ln.ui_style.stylesheet.statements;

public interface Statement {
}
