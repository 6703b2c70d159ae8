/*
 * Chip type that adds only a fixed type label to the base class: one static value built with
 * UIText.GLOBAL("var") and shared by all instances.
 */
package ln.belnovo.chiptype.waste;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;

public class VarChipType extends DefaultChipType {

  public VarChipType(UIName name) {
    super(name);
  }

  @Override
  public ObservableNotNull<UIText> getTypeName() {
    return typeName;
  }

  private static final ObservableNotNull<UIText> typeName = new SimpleNotNull<>(UIText.GLOBAL("var"));
}
