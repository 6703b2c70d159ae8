// Stand-in for the missing module ln.ui_style: VarAssign, written from its callers in ln.belnovo.
package ln.ui_style.stylesheet.statements;

public class VarAssign {
}
