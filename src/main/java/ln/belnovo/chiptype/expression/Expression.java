/*
 * Holds an ordered list of expression parts that is copied in when built and copied out by
 * getPartList, so the list inside an instance is never changed after construction. toString writes
 * each part followed by one space.
 */
package ln.belnovo.chiptype.expression;

import java.util.ArrayList;
import java.util.List;

public class Expression {

  public static final Expression NIL = new Expression(ExpressionPart.NIL);

  private final List<ExpressionPart> parts = new ArrayList<>();

  public static Expression valueOf(ExpressionPart part) {
    return new Expression(part);
  }

  public static Expression valueOf(List<ExpressionPart> partList) {
    return new Expression(partList);
  }

  private Expression(List<ExpressionPart> partList) {
    this.parts.addAll(partList);
  }

  private Expression(ExpressionPart single) {
    this.parts.add(single);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    parts.forEach(part -> sb.append(part).append(" "));
    return sb.toString();
  }

  public List<ExpressionPart> getPartList() {
    return new ArrayList<>(parts);
  }

}
