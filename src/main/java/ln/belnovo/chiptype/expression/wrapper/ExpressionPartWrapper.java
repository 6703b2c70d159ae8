/*
 * Contract for one selectable entry in an expression editor. Each entry names itself, builds a
 * fresh expression part and tells whether an existing part is its kind. It may also add editing
 * nodes after the part, attaching listeners to them in activate and detaching them in deactivate.
 */
package ln.belnovo.chiptype.expression.wrapper;

import java.util.Collections;
import java.util.List;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.ui_node.UINode;
import ln.belnovo.chiptype.expression.ExpressionEditorHandler;
import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.ExpressionPartNodeBuilder;
import ln.belnovo.chiptype.expression.PartType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExpressionPartWrapper {
    @NotNull
    PartType getPartType();

    @NotNull
    ObservableNotNull<UIName> getName();

    @NotNull
    ObservableNotNull<UIText> getComment();

    @NotNull
    default List<UINode> getFollowingNodes(@NotNull ExpressionEditorHandler handler, @Nullable ExpressionPart part) {
        return Collections.emptyList();
    }

    /**
     * By default only part types are compared, so every part of this type matches; wrappers tied
     * to one chip type or operator override this to narrow the match.
     */
    default boolean represents(ExpressionPart part) {
        return getPartType().equals(part.getType());
    }

    ExpressionPart createExpressionPart();

    default void activate(ExpressionEditorHandler handler, ExpressionPartNodeBuilder builder) {
    }

    default void deactivate() {
    }
}
