/*
 * Holds one observable list of chip types; it starts empty, and the getter returns the list
 * itself.
 */
package ln.belnovo.chiptype.waste;

import com.lucanet.binding.collection.list.W_ObservableList;

public class ChipTypeModel {

  public W_ObservableList<ChipType> propChipTypeList() {
    return this.chipTypeList;
  }

  private final W_ObservableList<ChipType> chipTypeList = W_ObservableList.of();
}
