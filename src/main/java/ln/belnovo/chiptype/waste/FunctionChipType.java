/*
 * Chip type that also stores a parameter count, fixed at construction. Its type label is one
 * static not-null value built with UIText.GLOBAL("func") and shared by every instance, unlike the
 * base class, which builds a new property on each call.
 */
package ln.belnovo.chiptype.waste;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;

public class FunctionChipType extends DefaultChipType {

  public FunctionChipType(UIName name, int parameterCount) {
    super(name);
    this.parameterCount = parameterCount;
  }

  public int getParameterCount() {
    return this.parameterCount;
  }

  @Override
  public ObservableNotNull<UIText> getTypeName() {
    return typeName;
  }

  private final int parameterCount;

  private static final ObservableNotNull<UIText> typeName = new SimpleNotNull<>(UIText.GLOBAL("func"));
}
