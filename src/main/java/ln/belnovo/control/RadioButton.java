/*
 * Radio button control for one fixed value: its selected flag can follow whether a current-value
 * property equals that value, and that property is kept in sync with the created UI node. The
 * three-argument constructor, or the setters setCurrentValue and setValue, supply the two pieces,
 * and checkVisualState rejects a missing one. doCreateUINode builds the node and registers attach
 * and detach callbacks that install, bind and synchronize in attachRadioButton and undo the same
 * steps in detachRadioButton.
 */
package ln.belnovo.control;

import java.util.function.Consumer;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.radiobutton.UIRadioButton;
import ln.belnovo.command.CommandFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A labeled button that stands for a fixed value and is synchronized
 * with a property holding the currently selected value.
 */
public class RadioButton<T> extends AbstractLabeled {
//======================================================================================================================
//  Fields
//======================================================================================================================
  private final W_ObservableBoolean selected =
                  W_ObservableBoolean.of(false);
  /** Holds the currently selected value. */
  private ObjectProperty<T> data = null;
  /** The fixed value this {@link RadioButton} stands for. */
  private T value = null;
//======================================================================================================================
//  Methods
//======================================================================================================================
//constructors---------------------------------------------------------------------------------------------------------
  public RadioButton(@NotNull Identifier id) {
    super(id);
  }

  public RadioButton(@NotNull Identifier id, @NotNull Data text, @Nullable T value) {
    super(id);
    this.value = value;
    // The current-value property starts out holding null, so with a non-null value the button
    // starts unselected.
    this.data = new SimpleObjectProperty<>(null);
    // Binds selection to the equality test against this constructor's own property; after this,
    // setIsSelected's assertion that selected is unbound fails.
    this.selected.bindTo(data.isEqualTo(value));
    propText().set(text);
  }
//modifiers------------------------------------------------------------------------------------------------------------
  /* If set, this property determines the selection state. */
  public void setIsSelected(@NotNull R_ObservableBoolean isSelected) {
    // With assertions enabled, a second call or a call after the three-argument constructor fails
    // here; with assertions disabled, bindTo replaces the binding.
    assert !selected.isBound() :
      this.getClass().getSimpleName() + ": isSelected can only be set once.";
    this.selected.bindTo(isSelected);
  }

  /** Sets the property holding the currently selected value.
    * This method can only be called once! */
  public void setCurrentValue(ObjectProperty<T> currentValue) {
    // The three-argument constructor has already set data, so this setter is only for instances
    // built with the one-argument constructor.
    assert data == null :
      this.getClass().getSimpleName() + ": currentValue can only be set once.";
    this.data = currentValue;
  }

  /** Sets the fixed value this {@link RadioButton} stands for.
    * This method can only be called once! */
  public void setValue(T value) {
    // A null value counts as unset here, so setValue(null) may be followed by another call.
    assert this.value == null :
      this.getClass().getSimpleName() + ": " + value + " can only be set once.";
    this.value = value;
  }
//general--------------------------------------------------------------------------------------------------------------
  @Override @NotNull public Symbol getSymbol() {return Symbol.BULLET_GREY_16;}

  /**
   * Instances built with the one-argument constructor must call both setCurrentValue and setValue
   * before this check passes; a null value passed to the three-argument constructor also fails it.
   */
  @Override protected void checkVisualState() {
    if (data == null) {throw new IllegalStateException(getClass().getSimpleName() + ": data is null!");}
    if (value == null) {throw new IllegalStateException(getClass().getSimpleName() + ": value is null!");}
  }
//custom properties----------------------------------------------------------------------------------------------------
  public R_ObservableBoolean isSelected() { return selected; }
  public ObjectProperty<T> propData() { return data; }
//node generation------------------------------------------------------------------------------------------------------
  @Override @NotNull protected UINode doCreateUINode() {
    // The fixed value is handed to the node factory once, so a later setValue does not reach an
    // already created node.
    UIRadioButton<T> node = UINodeService.get().getNodeFactory().newRadioButton(this, value);
    final ValueChangeListener<Bool> enableListener = createEnableListener(node);

    // Both callbacks share one enable listener so that detach removes the same instance that
    // attach installed.
    Consumer<UIRadioButton<T>> attach = (n) -> attachRadioButton(n, enableListener);
    Consumer<UIRadioButton<T>> detach = (n) -> detachRadioButton(n, enableListener);

    return register(node,attach, detach);
  }
//attaching------------------------------------------------------------------------------------------------------------
  private void attachRadioButton(@NotNull UIRadioButton<T> n, @NotNull ValueChangeListener<Bool> enableListener) {
    install(n);
    installStyling(n);
    installEnableSupport(n, enableListener);
    installContextMenu(n);
    n.propText().bindTo(propText());
    // Links the shared current-value property with the node's data property through the
    // focus-aware command factory; this step is reversed with identical arguments on detach.
    CommandFactory.synchronizeWithFocus(this, data, n, n.propData());
  }

  /**
   * Removes each binding and listener that attachRadioButton added, so a node can be attached
   * again without duplicate listeners.
   */
  private void detachRadioButton(@NotNull UIRadioButton<T> n, @NotNull ValueChangeListener<Bool> enableListener) {
    uninstall(n);
    uninstallStyling(n);
    uninstallEnableSupport(n, enableListener);
    uninstallContextMenu(n);
    n.propText().unbind();
    CommandFactory.unsynchronizeWithFocus(this, data, n, n.propData());
  }
}
