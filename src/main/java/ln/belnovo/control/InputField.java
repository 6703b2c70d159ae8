package ln.belnovo.control;

import java.util.function.Consumer;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.menu.MenuItemGroup;
import ln.ui_node.window.contextmenu.ListBasedContextMenuModel;
import ln.ui_node.window.popover.InputFieldPopoverBehavior;
import ln.ui_node.window.popover.PopoverOwner;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.command.CommandFactory;

import org.jetbrains.annotations.NotNull;

/**
 * An input control for a value of a {@link UserDefinedDataType}. The value is
 * kept in sync with the value property of the created {@link UIInputField}
 * via {@link CommandFactory#synchronizeWithFocus}.
 */
public class InputField<T extends Data<T>> extends Control implements PopoverOwner<InputFieldPopoverBehavior> {
//======================================================================================================================
//  Fields
//======================================================================================================================
  private final static Identifier valueId = Identifier.valueOf("InputFieldValue");
//fields--------------------------------------------------------------------------------------------------------------
  /** Tells whether the NIL representation of the value is valid input.
    * False by default. */
  private final W_ObservableBoolean nilValueValid = W_ObservableBoolean.of(false);
  /** Tells whether the UIInputField commits its value on every keystroke.
    * False by default. */
  private final W_ObservableBoolean committingEveryKeystroke = W_ObservableBoolean.of(false);
  /** The text that describes the meaning and valid input of the
    * {@link InputField}. Empty by default. */
  private final NotNullProperty<UIText> promptText =
                   new SimpleNotNullProperty<>(UIText.NIL);
  /** How this input field behaves related to popovers. */
  private final ObjectProperty<InputFieldPopoverBehavior> popoverBehavior =
                   new SimpleObjectProperty<>(null);
  /** The specific {@link UserDefinedDataType} instance used to create the
    * data properties {@link InputField#fieldValue} and {@link InputField#value} */
  private UserDefinedDataType<T> dataType = null;
  /** Receives the validity of the text displayed by the {@link UIInputField}. */
  private Consumer<Boolean> validityToggleAction = (b) -> {};
//state fields
  /** Synchronized with the {@link UIInputField}'s value property. */
  private NotNullProperty<T> fieldValue = null;
  /** The public value property. It is kept in sync with
    * {@link InputField#fieldValue}: whenever one of the properties changes,
    * the other is updated. In order to avoid infinite loops when synchronizing
    * the two values, the bidirectional synchronization is interrupted by
    * {@link InputField#propagatingFromField} and {@link InputField#propagatingFromValue}. */
  private NotNullProperty<T> value = null;
  /** Whether there is currently propagation to value going on. Used to interrupt
    * the cyclic propagation chain in bidirectional synchronization. */
  private boolean propagatingFromField = false;
  /** Whether there is currently propagation to fieldValue going on. Used to interrupt
    * the cyclic propagation chain in bidirectional synchronization. */
  private boolean propagatingFromValue = false;
//constructors---------------------------------------------------------------------------------------------------------
  public InputField(@NotNull Identifier id) {
    super(id);
    // Defaults set before any data type is known: unlimited max width and an empty context menu
    // model, so that installContextMenu has a model to install.
    this.propMaxWidthPolicy().set(MaxSizePolicy.UNLIMITED);
    this.propContextMenu().set(new ListBasedContextMenuModel(new MenuItemGroup[0]));
  }

  public InputField(@NotNull Identifier id, @NotNull DataType<T> dataType) {
    // Wraps the plain DataType with UserDefinedDataType.valueOf and then follows the same path as
    // the constructor below.
    this(id, UserDefinedDataType.valueOf(dataType));
  }

  public InputField(@NotNull Identifier id, @NotNull UserDefinedDataType<T> dataType) {
    this(id);
    setDataType(dataType);
  }

  public void setDataType(UserDefinedDataType<T> dataType) {
    // The data type may be set only once. The assert fires only when assertions are enabled.
    assert this.dataType == null :
      "DataType not null: " + getClass().getSimpleName() + "'s DataType can only be set once.";
//visual data//----------------------------------------------------------------
    this.dataType = dataType;
    // Both properties start at the data type's NIL, so they are equal and need no initial
    // propagation.
    this.fieldValue = new SimpleNotNullProperty<>(dataType.NIL());
    this.value = new SimpleNotNullProperty<>(dataType.NIL());
    // Only fieldValue is registered under valueId. The public value property reaches the UI only
    // through the listeners below.
    this.registerProperty(valueId, fieldValue);
//data propagation//-----------------------------------------------------------
    this.fieldValue.addChangeListener((p,o,n) -> {
      // Set while value's own listener is writing fieldValue. Returning here stops the write from
      // echoing back into value.
      if (propagatingFromValue) { return;}
      propagatingFromField = true;
      // The finally clears the flag even if set throws. A flag left true would silently drop every
      // later change coming from the other side.
      try {value.set(n);} finally {propagatingFromField = false;}
    });
    this.value.addChangeListener((p,o,n) -> {
      if (propagatingFromField) { return;}
      propagatingFromValue = true;
      try {fieldValue.set(n);} finally {propagatingFromValue = false;}
    });
  }
//modifiers------------------------------------------------------------------------------------------------------------
  /** Sets a user defined function that is called with the validity of
    * the text the user has entered into the field. */
  public void setUsersDisplayedTextValidityToggleAction(Consumer<Boolean> action) {
    // Called from displayedTextValidityListener on every validity change. A null action makes that
    // listener throw.
    this.validityToggleAction = action;
  }
//general--------------------------------------------------------------------------------------------------------------
  @Override @NotNull public Symbol getSymbol() {return Symbol.KEYBOARD;}

  /**
   * Fails for an InputField built with the id-only constructor whose setDataType was never called.
   */
  @Override protected void checkVisualState() {
    if (dataType == null) {throw new IllegalStateException("DataType must not be null."); }
  }
//node generation------------------------------------------------------------------------------------------------------
  @Override @NotNull protected UIInputField<T> doCreateUINode() {
    UIInputField<T> node = UINodeService.get().getNodeFactory().newInputField(this, dataType);

    // One listener instance per node, shared by attach and detach, so detach removes exactly what
    // attach added.
    final ValueChangeListener<Bool> enableListener = createEnableListener(node);
    Consumer<UIInputField<T>> attach = (n) -> attachToSurface(n,enableListener);
    Consumer<UIInputField<T>> detach = (n) -> detachFromSurface(n, enableListener);

    return register(node,attach, detach);
  }
//custom properties----------------------------------------------------------------------------------------------------
  @NotNull public NotNullProperty<T> propValue() {return value;}
  @NotNull public W_ObservableBoolean propIsNilValueValid() {return nilValueValid;}
  /**
   * Returns null until setDataType has been called.
   */
  @NotNull public UserDefinedDataType getDataType() {return dataType;}
  @NotNull public NotNullProperty<UIText> propPromptText() {return promptText;}
  @NotNull public W_ObservableBoolean propIsCommittingEveryKeystroke() {return committingEveryKeystroke;}
  public ObjectProperty<InputFieldPopoverBehavior> propPopoverBehavior() { return popoverBehavior; }
//attaching------------------------------------------------------------------------------------------------------------
  /** Forwards the validity of the {@link UIInputField}'s displayed text to the
    * function installed by {@link InputField#setUsersDisplayedTextValidityToggleAction}. */
  private final ValueChangeListener<Bool> displayedTextValidityListener =
    (o,old,valid) -> validityToggleAction.accept(valid.isTrue());

  protected void attachToSurface(@NotNull UIInputField<T> uiNode, @NotNull ValueChangeListener<Bool> enableListener) {
    // The superclass part is attached first and detached first, in both directions.
    super.attachToSurface(uiNode, enableListener);
    uiNode.getIsDisplayedTextValid().addChangeListener(displayedTextValidityListener);
    uiNode.propIsNILValueValid().bindTo(nilValueValid);
    // fieldValue, not value, is tied to the node's value. Changes reach value through the
    // listeners installed in setDataType.
    CommandFactory.synchronizeWithFocus(this,fieldValue, uiNode, uiNode.propValue());
    uiNode.propPromptText().bindTo(promptText);
    installContextMenu(uiNode);
    uiNode.propIsCommittingEveryKeystroke().bindTo(committingEveryKeystroke);
    uiNode.propPopoverBehavior().bindTo(popoverBehavior);
  };

  protected void detachFromSurface(@NotNull UIInputField<T> uiNode, @NotNull ValueChangeListener<Bool> enableListener) {
    super.detachFromSurface(uiNode, enableListener);
    uiNode.getIsDisplayedTextValid().removeChangeListener(displayedTextValidityListener);
    uiNode.propIsNILValueValid().unbind();
    // Undoes each step of attachToSurface. Every bindTo there has an unbind here.
    CommandFactory.unsynchronizeWithFocus(this, fieldValue, uiNode, uiNode.propValue());
    uiNode.propPromptText().unbind();
    uninstallContextMenu(uiNode);
    uiNode.propIsCommittingEveryKeystroke().unbind();
    uiNode.propPopoverBehavior().unbind();
  }
}
