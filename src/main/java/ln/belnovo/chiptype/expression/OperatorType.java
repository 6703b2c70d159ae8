/*
 * Four arithmetic operators, each holding the sign that PartType.OPERATOR formats for printing.
 */
package ln.belnovo.chiptype.expression;

import ln.base_data.i18n.UIName;

public enum OperatorType {
  PLUS(UIName.GLOBAL("+")),
  MINUS(UIName.GLOBAL("-")),
  MULTIPLY(UIName.GLOBAL("*")),
  DIVIDE(UIName.GLOBAL("/"));

  private final UIName sign;

  OperatorType(UIName sign) {
    this.sign = sign;
  }

  public UIName getSign() {
    return this.sign;
  }
}
