/*
 * Immutable pairing of a PartType with the value it describes, built through one factory per type.
 * NIL has a null type and value and prints as "?". Every other part hands its value to the type's
 * formatValue with the current locale's format context.
 */
package ln.belnovo.chiptype.expression;

import ln.base_data.Data;
import ln.base_data.locale.DataFormatContext;
import ln.base_locale.BaseLocaleManager;
import ln.belnovo.chiptype.waste.ConstChipType;
import ln.belnovo.chiptype.waste.FunctionCall;
import ln.belnovo.chiptype.waste.VarChipType;

import org.jetbrains.annotations.NotNull;

public final class ExpressionPart {

  /**
   * NIL is the only part with a null type; toString checks for it before calling into PartType.
   */
  public static final ExpressionPart NIL = new ExpressionPart(null, null);

  private final PartType type;
  private final Object value;

  public static ExpressionPart createLiteral(@NotNull Data data) {
    return new ExpressionPart(PartType.LITERAL, data);
  }

  public static ExpressionPart createVar(VarChipType varChipType) {
    return new ExpressionPart(PartType.VAR, varChipType);
  }

  public static ExpressionPart createConst(ConstChipType constChipType) {
    return new ExpressionPart(PartType.CONST, constChipType);
  }

  public static ExpressionPart createFunc(FunctionCall functionCall) {
    return new ExpressionPart(PartType.FUNC, functionCall);
  }

  public static ExpressionPart createGroup(Expression expression) {
    return new ExpressionPart(PartType.GROUP, expression);
  }

  public static ExpressionPart createOperation(OperatorType operatorType) {
    return new ExpressionPart(PartType.OPERATOR, operatorType);
  }

  /**
   * The constructor is private, so the factories are the only way to match a type with the class
   * that its formatValue casts the value to.
   */
  private ExpressionPart(PartType type, Object value) {
    this.type = type;
    this.value = value;
  }

  @Override
  public String toString() {
    if (this.type == null) {
      return "?";
    }

    DataFormatContext formatContext = BaseLocaleManager.getDataFormatContext();
    return this.type.formatValue(this.value, formatContext);
  }

  public PartType getType() {
    return this.type;
  }

  public Object getValue() {
    return this.value;
  }
}
