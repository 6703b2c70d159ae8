/*
 * Entry for a literal value. getFollowingNodes shows a literal editor holding the part's value,
 * activate reports that editor's edits to the handler, and createExpressionPart turns the editor's
 * current value into a literal part.
 */
package ln.belnovo.chiptype.expression.wrapper;

import java.util.Collections;
import java.util.List;

import ln.base_binding.ValueChangeListener;
import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.other.Unknown;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.belnovo.chiptype.expression.ExpressionEditorHandler;
import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.ExpressionPartNodeBuilder;
import ln.belnovo.chiptype.expression.PartType;
import ln.belnovo.youcode.literaleditor.LiteralEditor;

import org.jetbrains.annotations.NotNull;

final class LiteralWrapper extends NamedPartWrapper {
    private LiteralEditor literalEditor;
    private ValueChangeListener<Data> valueListener;

    LiteralWrapper() {
        super(UIName.GLOBAL("Literal"));
    }

    @Override
    public PartType getPartType() {
        return PartType.LITERAL;
    }

    @Override
    @NotNull
    public List<UINode> getFollowingNodes(@NotNull ExpressionEditorHandler handler, @NotNull ExpressionPart part) {
        // The editor identifier extends the box identifier, so a box identified as expr1 gives
        // expr1_LiteralEditor.
        literalEditor = new LiteralEditor(Identifier.valueOf(handler.getBox().getIdentifier().stringValue() + "_LiteralEditor"));
        literalEditor.propValue().set((Data) part.getValue());
        return Collections.singletonList(literalEditor.createUINode());
    }

    @Override
    public void activate(ExpressionEditorHandler handler, ExpressionPartNodeBuilder builder) {
        // The listener is kept in a field so deactivate removes the same instance. literalEditor
        // must already exist, so getFollowingNodes has to run before activate.
        valueListener = (vo, ov, nv) -> handler.update(builder, this, true);
        literalEditor.propValue().addChangeListener(valueListener);
    }

    @Override
    public void deactivate() {
        if (literalEditor != null) {
            literalEditor.propValue().removeChangeListener(valueListener);
        }
    }

    @Override
    public ExpressionPart createExpressionPart() {
        // This falls back to Unknown.NIL when no editor has been created yet.
        return ExpressionPart.createLiteral(literalEditor == null ? (Data) Unknown.NIL : literalEditor.propValue().get());
    }
}
