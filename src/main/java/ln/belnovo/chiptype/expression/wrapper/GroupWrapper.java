/*
 * Entry for a parenthesised subexpression, named "(". getFollowingNodes opens a nested expression
 * editor loaded with the part's inner expression and follows it with a closing ")" label.
 * createExpressionPart wraps that editor's current expression into a group part, while activate
 * and deactivate attach and detach a listener on the nested editor.
 */
package ln.belnovo.chiptype.expression.wrapper;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIName;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.belnovo.chiptype.expression.Expression;
import ln.belnovo.chiptype.expression.ExpressionEditor;
import ln.belnovo.chiptype.expression.ExpressionEditorHandler;
import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.ExpressionPartNodeBuilder;
import ln.belnovo.chiptype.expression.PartType;

import org.jetbrains.annotations.NotNull;

final class GroupWrapper extends NamedPartWrapper {
    /**
     * Stays null until getFollowingNodes runs, and each call replaces it with a new editor.
     */
    private ExpressionEditor editor;
    private ValueChangeListener<Expression> changeListener;

    GroupWrapper() {
        super(UIName.GLOBAL("("));
    }

    @Override
    public PartType getPartType() {
        return PartType.GROUP;
    }

    @Override
    @NotNull
    public List<UINode> getFollowingNodes(@NotNull ExpressionEditorHandler handler, @NotNull ExpressionPart part) {
        Expression value = (Expression) part.getValue();
        editor = new ExpressionEditor(handler.getChipTypeModel());
        editor.propExpression().set(value);
        List<UINode> nodeList = new ArrayList<>();
        nodeList.add(editor.createUINode());
        nodeList.add(UILabel.create(Text.valueOf(")")));
        return nodeList;
    }

    @Override
    public ExpressionPart createExpressionPart() {
        // With no editor yet, the group holds an expression made of the single NIL part.
        return ExpressionPart.createGroup(editor == null ? Expression.valueOf(ExpressionPart.NIL) : editor.propExpression().get());
    }

    @Override
    public void activate(ExpressionEditorHandler handler, ExpressionPartNodeBuilder builder) {
        // Any edit in the nested expression asks the handler to rebuild this part. activate needs
        // getFollowingNodes to run first because editor is used here without a null check.
        changeListener = (vo, ov, nv) -> handler.update(builder, this, true);
        editor.propExpression().addChangeListener(changeListener);
    }

    @Override
    public void deactivate() {
        if (editor != null) {
            editor.propExpression().removeChangeListener(changeListener);
        }
    }
}
