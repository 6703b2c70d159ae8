/*
 * Wraps a variable chip type as a VAR entry: building a part yields a variable part for it, and
 * matching uses the inherited reference check.
 */
package ln.belnovo.chiptype.expression.wrapper;

import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.PartType;
import ln.belnovo.chiptype.waste.VarChipType;

final class VarChipTypeWrapper extends ChipTypeWrapper {

    VarChipTypeWrapper(VarChipType type) {
        super(type);
    }

    @Override
    public PartType getPartType() {
        return PartType.VAR;
    }

    @Override
    public ExpressionPart createExpressionPart() {
        return ExpressionPart.createVar((VarChipType) getChipType());
    }
}
