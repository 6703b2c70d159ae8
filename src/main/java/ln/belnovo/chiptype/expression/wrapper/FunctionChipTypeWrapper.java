/*
 * Wraps a function chip type whose part is a call with arguments edited in nested expression
 * editors between parentheses. getFollowingNodes creates and keeps those editors, activate hooks
 * one listener onto all of them and deactivate removes it. createExpressionPart reads their
 * current expressions back into a new call.
 */
package ln.belnovo.chiptype.expression.wrapper;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.ValueChangeListener;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.belnovo.chiptype.expression.Expression;
import ln.belnovo.chiptype.expression.ExpressionEditor;
import ln.belnovo.chiptype.expression.ExpressionEditorHandler;
import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.ExpressionPartNodeBuilder;
import ln.belnovo.chiptype.expression.PartType;
import ln.belnovo.chiptype.waste.FunctionCall;
import ln.belnovo.chiptype.waste.FunctionChipType;

import org.jetbrains.annotations.NotNull;

final class FunctionChipTypeWrapper extends ChipTypeWrapper {
    /**
     * Stays null until the first getFollowingNodes call, and each later call replaces it.
     */
    private List<ExpressionEditor> editors;
    private ValueChangeListener<Expression> changeListener;

    FunctionChipTypeWrapper(FunctionChipType type) {
        super(type);
    }

    @Override
    public PartType getPartType() {
        return PartType.FUNC;
    }

    @Override
    @NotNull
    public List<UINode> getFollowingNodes(@NotNull ExpressionEditorHandler handler, @NotNull ExpressionPart part) {
        FunctionChipType type = (FunctionChipType) getChipType();
        // There must be at least as many parameter values as the function declares parameters,
        // because each index below the count is read with get.
        List<Expression> parameterValues = ((FunctionCall) part.getValue()).getParameterValues();
        List<UINode> list = new ArrayList<>();

        list.add(UILabel.create(Text.valueOf("(")));

        editors = new ArrayList<>();
        // With two parameters this yields five nodes: "(", an editor, ", ", an editor and ")".
        for (int i = 0; i < type.getParameterCount(); i++) {
            if (i > 0) {
                list.add(UILabel.create(Text.valueOf(", ")));
            }

            ExpressionEditor editor = new ExpressionEditor(handler.getChipTypeModel());
            Expression expression = parameterValues.get(i);
            editor.propExpression().set(expression);
            editors.add(editor);
            list.add(editor.createUINode());
        }

        list.add(UILabel.create(Text.valueOf(")")));
        return list;
    }

    @Override
    public boolean represents(ExpressionPart part) {
        if (getPartType().equals(part.getType())) {
            // The part's value is a FunctionCall rather than the chip type, so the call's function
            // is compared instead, using equals.
            return ((FunctionCall) part.getValue()).getFunction().equals(getChipType());
        } else {
            return false;
        }
    }

    @Override
    public void activate(ExpressionEditorHandler handler, ExpressionPartNodeBuilder builder) {
        // One listener is shared by all argument editors, so an edit to any argument asks the
        // handler to rebuild this part. It is kept in a field so deactivate removes the same
        // instance, and getFollowingNodes must run first because editors is otherwise null.
        changeListener = (vo, ov, nv) -> handler.update(builder, this, true);
        editors.forEach(e -> e.propExpression().addChangeListener(changeListener));
    }

    @Override
    public void deactivate() {
        if (editors != null) {
            editors.forEach(e -> e.propExpression().removeChangeListener(changeListener));
        }
    }

    @Override
    public ExpressionPart createExpressionPart() {
        int parameterCount = ((FunctionChipType) getChipType()).getParameterCount();
        Expression[] expressions = new Expression[parameterCount];

        for (int i = 0; i < parameterCount; i++) {
            // Before any editors exist every argument is Expression.NIL; after that, each argument
            // is whatever its editor currently holds.
            expressions[i] = editors == null ? Expression.NIL : editors.get(i).propExpression().get();
        }

        return ExpressionPart.createFunc(new FunctionCall(
                (FunctionChipType) getChipType(),
                expressions
        ));
    }
}
