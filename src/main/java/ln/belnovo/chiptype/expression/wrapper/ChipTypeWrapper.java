/*
 * Base class for wrappers that stand for one chip type from the model. The name and comment are
 * read straight from that chip type, and subclasses supply the part type and the part they build.
 */
package ln.belnovo.chiptype.expression.wrapper;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.waste.ChipType;

abstract class ChipTypeWrapper implements ExpressionPartWrapper {
    private final ChipType chipType;

    ChipTypeWrapper(ChipType chipType) {
        this.chipType = chipType;
    }

    @Override
    public ObservableNotNull<UIName> getName() {
        return chipType.getName();
    }

    @Override
    public ObservableNotNull<UIText> getComment() {
        return chipType.getTypeName();
    }

    @Override
    public boolean represents(ExpressionPart part) {
        // This matches only when the part types agree and the part's value is this very chip type
        // instance, compared by reference rather than with equals.
        return getPartType().equals(part.getType()) && chipType == part.getValue();
    }

    ChipType getChipType() {
        return chipType;
    }
}
