// Stand-in for the missing module ln.ui_node: UIInputField, an in-memory text field that parses typed text into a typed value.
package ln.ui_node.control;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.i18n.UIText;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Text;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import ln.ui_node.window.popover.InputFieldPopoverBehavior;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the displayed text and the typed value. Typed text ({@link #setDisplayedText}) is parsed with the field's
 * data type in the current format context; it becomes the value on {@link #commit} (or on every keystroke when
 * committing every keystroke). A value set from outside is formatted into the displayed text.
 */
@SuppressWarnings("rawtypes")
public class UIInputField<T extends Data> extends UIRegion implements UIContextMenuOwner {

	private final UserDefinedDataType<T> dataType;
	private final NotNullProperty<T> value;
	private final W_ObservableBoolean displayedTextValid = W_ObservableBoolean.of(true);
	private final W_ObservableBoolean nilValueValid = W_ObservableBoolean.of(false);
	private final W_ObservableBoolean committingEveryKeystroke = W_ObservableBoolean.of(false);
	private final NotNullProperty<UIText> promptText = new SimpleNotNullProperty<>(UIText.NIL);
	private final ObjectProperty<InputFieldPopoverBehavior> popoverBehavior = new SimpleObjectProperty<>(null);
	private final ObjectProperty<ContextMenuModel> contextMenuModel = new SimpleObjectProperty<>(null);
	private @NotNull String displayedText = "";
	private boolean committing = false;

	public UIInputField(@Nullable UINodeOwner owner, @NotNull UserDefinedDataType<T> dataType) {
		super(owner);
		this.dataType = dataType;
		this.value = new SimpleNotNullProperty<>(dataType.NIL());
		this.value.addChangeListener((property, oldValue, newValue) -> {
			if (!committing) {
				displayedText = format(newValue);
				displayedTextValid.set(true);
			}
		});
	}

	public static @NotNull UIInputField<Text> create() {
		return create(Text.NIL, UserDefinedDataType.valueOf(Text.TYPE));
	}

	public static <T extends Data> @NotNull UIInputField<T> create(@NotNull T value, @NotNull UserDefinedDataType<T> dataType) {
		UIInputField<T> field = new UIInputField<>(null, dataType);
		field.propValue().set(value);
		return field;
	}

	/** A field for the data type of the given value, showing that value. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static @NotNull UIInputField<?> create(@NotNull Data<?> value) {
		UIInputField field = new UIInputField(null, UserDefinedDataType.valueOf((DataType) value.getDataType()));
		field.propValue().set(value);
		return field;
	}

	public @NotNull UserDefinedDataType<T> getDataType() {
		return dataType;
	}

	public @NotNull NotNullProperty<T> propValue() {
		return value;
	}

	/** Whether the displayed text parses into a value of the field's type. */
	public @NotNull R_ObservableBoolean getIsDisplayedTextValid() {
		return displayedTextValid;
	}

	/** Whether the field has the input focus (it commits when it loses it). */
	public @NotNull R_ObservableBoolean propFocused() {
		return isUIFocused();
	}

	public @NotNull W_ObservableBoolean propIsNILValueValid() {
		return nilValueValid;
	}

	public @NotNull W_ObservableBoolean propIsCommittingEveryKeystroke() {
		return committingEveryKeystroke;
	}

	public @NotNull NotNullProperty<UIText> propPromptText() {
		return promptText;
	}

	public @NotNull ObjectProperty<InputFieldPopoverBehavior> propPopoverBehavior() {
		return popoverBehavior;
	}

	@Override
	public @NotNull ObjectProperty<ContextMenuModel> propContextMenuModel() {
		return contextMenuModel;
	}

	public @NotNull String getDisplayedText() {
		return displayedText;
	}

	/** The text the user has typed so far; committed at once when committing every keystroke. */
	public void setDisplayedText(@NotNull String text) {
		displayedText = text;
		displayedTextValid.set(parse(text) != null);
		if (committingEveryKeystroke.isTrue()) {
			commit();
		}
	}

	/** Commits the displayed text (Enter or focus loss): a valid text becomes the value. Returns whether it was valid. */
	public boolean commit() {
		T parsed = parse(displayedText);
		displayedTextValid.set(parsed != null);
		if (parsed == null) {
			return false;
		}
		committing = true;
		try {
			value.set(parsed);
		} finally {
			committing = false;
		}
		return true;
	}

	/** The parsed value, null when the text is invalid (or empty while NIL is not valid input). */
	private @Nullable T parse(@NotNull String text) {
		try {
			T parsed = dataType.parse(text, BaseLocaleManager.getDataFormatContext());
			if (parsed.isNIL() && !nilValueValid.isTrue()) {
				return null;
			}
			return parsed;
		} catch (InvalidDataException e) {
			return null;
		}
	}

	private @NotNull String format(@NotNull T data) {
		Text text = dataType.format(data, BaseLocaleManager.getDataFormatContext());
		return text.isNIL() ? "" : text.stringValue();
	}
}
