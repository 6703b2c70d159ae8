/*
 * Pairs a function chip type with the expressions passed as its arguments, copying the varargs
 * into its own list. The getter returns that list itself, so any edits through it change this
 * call.
 */
package ln.belnovo.chiptype.waste;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ln.belnovo.chiptype.expression.Expression;

public class FunctionCall {

  public FunctionCall(FunctionChipType function, Expression... parameterValues) {
    this.function = function;
    this.parameterValues.addAll(Arrays.asList(parameterValues));
  }

  public FunctionChipType getFunction() {
    return this.function;
  }

  public List<Expression> getParameterValues() {
    return this.parameterValues;
  }

  private final FunctionChipType function;
  private final List<Expression> parameterValues = new ArrayList<>();
}
