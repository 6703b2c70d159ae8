/*
 * Contract for a chip type that exposes an observable list of joker types, an observable not-null
 * name and a not-null type label.
 */
package ln.belnovo.chiptype.waste;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;

public interface ChipType {

  W_ObservableList<JokerType> propJokerTypeList();

  ObservableNotNull<UIName> getName();

  ObservableNotNull<UIText> getTypeName();
}
