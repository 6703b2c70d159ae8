/*
 * Basic chip type whose name is kept in a not-null property that starts at UIName.NIL until the
 * constructor sets it. Its joker types are kept in an observable list that the varargs constructor
 * fills.
 */
package ln.belnovo.chiptype.waste;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;

public class DefaultChipType implements ChipType {

  public DefaultChipType(UIName name) {
    nameProperty.set(name);
  }

  public DefaultChipType(UIName name, JokerType... jokerTypes) {
    this(name);
    jokerTypeList.inject(jokerTypes);
  }

  @Override
  public W_ObservableList<JokerType> propJokerTypeList() {
    return this.jokerTypeList;
  }

  @Override
  public ObservableNotNull<UIName> getName() {
    return nameProperty;
  }

  @Override
  public ObservableNotNull<UIText> getTypeName() {
    // Builds a fresh property holding UIText.NIL on every call, so two calls never return the same
    // object; the two subclasses shown here override this with one static label each.
    return new SimpleNotNullProperty<>(UIText.NIL);
  }

  private final NotNullProperty<UIName> nameProperty =
      new SimpleNotNullProperty<>(UIName.NIL);
  private final W_ObservableList<JokerType> jokerTypeList = W_ObservableList.of();
}
