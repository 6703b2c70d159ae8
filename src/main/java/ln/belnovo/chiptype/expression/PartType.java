/*
 * Kinds of expression part; each one formats a part's value to text for ExpressionPart.toString.
 * Each constant casts the value to the class that its ExpressionPart factory stores. Literals and
 * operator signs are formatted through the context, and constants and variables print their chip
 * type's name.
 */
package ln.belnovo.chiptype.expression;

import ln.base_data.Data;
import ln.base_data.i18n.UIName;
import ln.base_data.locale.DataFormatContext;
import ln.belnovo.chiptype.waste.ChipType;
import ln.belnovo.chiptype.waste.FunctionCall;

public enum PartType {
  LITERAL {
    @Override
    String formatValue(Object value, DataFormatContext formatContext) {
      return ((Data) value).format(formatContext).stringValue();
    }
  }, OPERATOR {
    @Override
    String formatValue(Object value, DataFormatContext formatContext) {
      return ((OperatorType)value).getSign().format(formatContext).stringValue();
    }
  }, GROUP {
    @Override
    String formatValue(Object value, DataFormatContext formatContext) {
      // A group prints the nested Expression's toString, so a, +, b becomes "(a + b )" with that
      // toString's trailing space.
      return "(" + value.toString() + ")";
    }
  }, FUNC {
    @Override
    String formatValue(Object value, DataFormatContext formatContext) {
      FunctionCall call = (FunctionCall) value;
      StringBuilder sb = new StringBuilder();

      sb.append(((UIName) call.getFunction().getName().getValueAsObject()).format(formatContext).stringValue());
      sb.append("(");
      // Commas go only between parameters, and each parameter uses Expression.toString. For
      // example, a function named sum with parameters 1 and 2 prints "sum(1 , 2 )".
      boolean firstPar = true;
      for (Expression expression : call.getParameterValues()) {
        if (firstPar) {
          firstPar = false;
        } else {
          sb.append(", ");
        }
        sb.append(expression);
      }
      sb.append(")");

      return sb.toString();
    }
  }, CONST {
    @Override
    String formatValue(Object value, DataFormatContext formatContext) {
      return ((UIName) ((ChipType)value).getName().getValueAsObject()).format(formatContext).stringValue();
    }
  }, VAR {
    @Override
    String formatValue(Object value, DataFormatContext formatContext) {
      return ((UIName) ((ChipType)value).getName().getValueAsObject()).format(formatContext).stringValue();
    }
  };

  abstract String formatValue(Object value, DataFormatContext formatContext);
}
