/*
 * Wraps a constant chip type as a CONST entry: building a part yields a constant part for that
 * chip type, and matching uses the inherited reference check.
 */
package ln.belnovo.chiptype.expression.wrapper;

import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.PartType;
import ln.belnovo.chiptype.waste.ConstChipType;

final class ConstChipTypeWrapper extends ChipTypeWrapper {

    ConstChipTypeWrapper(ConstChipType type) {
        super(type);
    }

    @Override
    public PartType getPartType() {
        return PartType.CONST;
    }

    @Override
    public ExpressionPart createExpressionPart() {
        return ExpressionPart.createConst((ConstChipType) getChipType());
    }
}
