/*
 * Entry for one arithmetic operator, named by the operator's sign. It builds an operation part for
 * that operator and matches only OPERATOR parts whose value is the same operator instance,
 * compared by reference.
 */
package ln.belnovo.chiptype.expression.wrapper;

import ln.belnovo.chiptype.expression.ExpressionPart;
import ln.belnovo.chiptype.expression.OperatorType;
import ln.belnovo.chiptype.expression.PartType;

final class OperatorWrapper extends NamedPartWrapper {
    private final OperatorType operatorType;

    OperatorWrapper(OperatorType operatorType) {
        super(operatorType.getSign());
        this.operatorType = operatorType;
    }

    @Override
    public PartType getPartType() {
        return PartType.OPERATOR;
    }

    @Override
    public boolean represents(ExpressionPart part) {
        return getPartType().equals(part.getType()) && operatorType == part.getValue();
    }

    @Override
    public ExpressionPart createExpressionPart() {
        return ExpressionPart.createOperation(operatorType);
    }
}
