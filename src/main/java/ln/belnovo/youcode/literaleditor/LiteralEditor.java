/*
 * Edits a single literal value through an input field, a ":" label and a type chooser laid out in
 * a horizontal pane, keeping the value in a not-null property that starts as Unknown.NIL. Typed
 * text gets its type guessed: Time, Date, Int32 and Float64 are tried in turn, then a
 * "dec"-prefixed fixed-point decimal, and Text is the fallback. Picking a type instead converts
 * the current value. InputBinding keeps the value, the field and the chooser in step, and swaps in
 * a new input field when the type needs one. Its updating and suspended flags stop its own writes
 * from re-entering its listeners, which are attached only while register has the pane installed.
 */
package ln.belnovo.youcode.literaleditor;

import java.util.HashMap;
import java.util.Map;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.num.Decimal0;
import ln.base_data.num.Decimal1;
import ln.base_data.num.Decimal10;
import ln.base_data.num.Decimal11;
import ln.base_data.num.Decimal12;
import ln.base_data.num.Decimal13;
import ln.base_data.num.Decimal14;
import ln.base_data.num.Decimal15;
import ln.base_data.num.Decimal16;
import ln.base_data.num.Decimal2;
import ln.base_data.num.Decimal3;
import ln.base_data.num.Decimal4;
import ln.base_data.num.Decimal5;
import ln.base_data.num.Decimal6;
import ln.base_data.num.Decimal7;
import ln.base_data.num.Decimal8;
import ln.base_data.num.Decimal9;
import ln.base_data.num.Float64;
import ln.base_data.num.Int32;
import ln.base_data.num.NumberParserResult;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.other.Unknown;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.time.period.Time;
import ln.base_data.time.point.Date;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeFactory;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.UIWindow;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

public class LiteralEditor
    extends Control
{
    /**
     * Starts as Unknown.NIL. While the value is NIL, InputBinding opens with a Text input field.
     */
    private final NotNullProperty<Data> value = new SimpleNotNullProperty<>( Unknown.NIL);

    public LiteralEditor( Identifier controlId) {
        super( controlId);
    }


    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.EDIT_16;
    }


    public NotNullProperty<Data> propValue() {
        return value;
    }



    /**
     * Builds pane = [innerPane holding the input field, ":" label, type chooser], with a fresh
     * DataTypeChooserModel and InputBinding on each call. Building the binding already puts the
     * input field into innerPane and sets the chooser, but its listeners start only in
     * installSupport.
     */
    @Override
    protected @NotNull UINode doCreateUINode() {

        UINodeFactory nodeFactory = UINodeService.get().getNodeFactory();

        UIHorizontalPane pane = nodeFactory.newHorizontalPane( this);
        pane.getStyleOrganizer().setElementType( StyleIdentifiers.ELEMENT_TYPE_USE_TYPE_EDITOR);

        DataTypeChooserModel typeModel = new DataTypeChooserModel();
        UIFilteredItemChooser chooser = nodeFactory.newFilterBox( this, typeModel);

        UIHorizontalPane innerPane = nodeFactory.newHorizontalPane( this);
        innerPane.getStyleOrganizer().addTag( TagIdentifiers.TAG_INNER);

        UILabel label = nodeFactory.newLabel( this);
        label.propText().set( Text.valueOf( ":"));

        pane.add( innerPane).add( label).add( chooser);

        // Created once here so that uninstallSupport removes the same listener instance that
        // installSupport added.
        ValueChangeListener<Bool> listener = createEnableListener( pane);

        // Built before register so that the install and uninstall lambdas share one binding and
        // its listener instances.
        InputBinding binding = new InputBinding( this, value, innerPane, chooser);

        return register( pane,
            paneArg -> installSupport( paneArg, binding, listener),
            paneArg -> uninstallSupport( paneArg, binding, listener)
        );
    }


    private void installSupport( UIHorizontalPane pane, InputBinding binding,
        ValueChangeListener<Bool> listener)
    {
        install( pane);
        installStyling( pane);
        installEnableSupport( pane, listener);

        // Listeners go on only here, so value changes made before installation do not reach the
        // field or chooser. Those two got the value's state when the binding was built.
        binding.addListeners();
    }


    private void uninstallSupport( UIHorizontalPane pane, InputBinding binding,
        ValueChangeListener<Bool> listener)
    {
        uninstall( pane);
        uninstallStyling( pane);
        uninstallEnableSupport( pane, listener);

        // Mirrors installSupport, so the binding stops reacting to the value, the field and the
        // chooser while the pane is uninstalled.
        binding.removeListeners();
    }


    /**
     * Maps a fraction-digit count from 0 to 16 to the decimal type with that many digits.
     * parseLiteral rejects counts above 16 before its lookup, so get finds an entry there.
     */
    private static final Map<Integer, DataType> DECIMAL_TYPES_BY_DIGITS = new HashMap<>();

    static {
        DECIMAL_TYPES_BY_DIGITS.put( 0, Decimal0.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 1, Decimal1.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 2, Decimal2.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 3, Decimal3.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 4, Decimal4.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 5, Decimal5.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 6, Decimal6.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 7, Decimal7.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 8, Decimal8.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 9, Decimal9.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 10, Decimal10.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 11, Decimal11.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 12, Decimal12.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 13, Decimal13.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 14, Decimal14.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 15, Decimal15.TYPE);
        DECIMAL_TYPES_BY_DIGITS.put( 16, Decimal16.TYPE);
    }

    /**
     * Tries the parsers in a fixed order and returns the first non-NIL result, swallowing
     * InvalidDataException so that the next type gets its turn. Order decides the guess: if Int32
     * accepts a plain integer such as 42, Float64 is never tried for it.
     */
    private static Data parseLiteral( DataFormatContext context, Text text) {

        // Normalises the input to Text, so that stringValue and every type parser work on the same
        // plain text.
        Text plainText = Text.TYPE.convert( text);

        // Try time
        try {
            Time time = Time.TYPE.parse( plainText, context);
            if( !time.isNIL())
                return time;
        }
        catch( InvalidDataException ex) {
            // ignore
        }

        // Try date
        try {
            Date date = Date.TYPE.parse( plainText, context);
            if( !date.isNIL())
                return date;
        }
        catch( InvalidDataException ex) {
            // ignore
        }

        // Try int
        try {
            Int32 int32 = Int32.TYPE.parse( plainText, context);
            if( !int32.isNIL())
                return int32;
        }
        catch( InvalidDataException ex) {
            // ignore
        }

        // Try float
        try {
            Float64 float64 = Float64.TYPE.parse( plainText, context);
            if( !float64.isNIL())
                return float64;
        }
        catch( InvalidDataException ex) {
            // ignore
        }


        // Now try decimal, first check if we have a valid decimal notation.

        String string = plainText.stringValue();
        // The prefix check ignores case, so "DEC 1.25" and "dec1.25" both qualify; what follows
        // the prefix is trimmed before parsing.
        if( string.toLowerCase().startsWith( "dec")) {
            String decimalText = string.substring( "dec".length()).trim();

            // Check notation:
            try {
                // Parses only the notation, to split it into integer, fraction and exponent parts.
                // An exception means the remainder is not a number, so the input stays Text.
                NumberParserResult result = context.parseNumber( decimalText);

                // Only allow fixed number notation.
                if( result.getExponentPart().length() != 0) {
                    // Any exponent part, as in "dec 1.5e3", rejects the decimal reading and keeps
                    // the input as Text.
                    return plainText;
                }

                // Maximum 18 digits in total, thereof fraction max. 16, min 0
                if( result.getIntegerPart().length() +
                    result.getFractionalPart().length() > 18)
                {
                    // Rejects inputs with too many digits in total. For example, 12 integer digits
                    // plus 7 fraction digits make 19, which is above 18, so the input stays Text.
                    return plainText;
                }

                if( result.getFractionalPart().length() > 16) {
                    // No DecimalN type exists for more than 16 fraction digits, so this check
                    // keeps the map lookup below from returning null.
                    return plainText;
                }

                // Format checked to be valid, the decimal type will parse.
                Data data = DECIMAL_TYPES_BY_DIGITS.get( result.getFractionalPart().length()).convert( decimalText);

                // Example: "dec 1.25" has fraction "25" of length 2, so Decimal2 converts "1.25".
                // The checks above are what this assertion relies on, and it runs only with
                // assertions enabled.
                assert !data.isNIL();

                return data;
            }
            catch( InvalidDataException ex) {
                // Not a valid decimal number
                return plainText;
            }
        }

        // As a fallback return text.
        return plainText;
    }


    /**
     * Two-way link between the value property, the input field and the type chooser. updating
     * blocks re-entry while a field or chooser listener writes the value. suspended blocks the
     * field and chooser listeners while a change to the value is pushed into them. fromType marks
     * a field refill that follows a type choice, so onInputChanged does not re-parse that text.
     */
    private static class InputBinding {

        private final LiteralEditor editor;
        private final NotNullProperty<Data> value;
        private final UIHorizontalPane container;
        private final UIFilteredItemChooser<DataType> typeChooser;

        private final ValueChangeListener<Data> inputListener;
        private final ValueChangeListener<DataType> typeListener;
        private final ValueChangeListener<Data> valueListener;

        /**
         * Not final, because showInput replaces the field when the value's type needs a different
         * kind of field.
         */
        private UIInputField inputField;

        private boolean updating;
        private boolean suspended;

        private boolean fromType;


        /**
         * Creates the first input field for the value's type, or for Text when the value is NIL.
         * It preselects the value's own type in the chooser, which can differ from the field's
         * type for a NIL value. The listeners are only created here and are not attached yet.
         */
        private InputBinding( LiteralEditor editor, NotNullProperty<Data> value,
            UIHorizontalPane container, UIFilteredItemChooser<DataType> typeChooser)
        {
            this.editor = editor;
            this.value = value;
            this.container = container;

            DataType currentType = value.get().isNIL()
                ? Text.TYPE
                : value.get().getDataType();

            inputField = UINodeService.get().getNodeFactory().newInputField(
                editor, UserDefinedDataType.valueOf( currentType));

            // With every keystroke committed, each key press reaches onInputChanged, so the type
            // guess follows the text as it is typed.
            this.inputField.propIsCommittingEveryKeystroke().set( true);
            this.inputField.propValue().set( value.getValueAsObject());
            this.container.add( this.inputField);

            this.typeChooser = typeChooser;
            this.typeChooser.propChosenValue().set( value.get().getDataType());

            inputListener = (obs,oldValue,newValue) -> onInputChanged( newValue);
            typeListener = (obs,oldValue,newType) -> onTypeChanged( newType);
            valueListener = (obs,oldValue,newValue) -> onModelChanged( newValue);
        }


        private void addListeners() {
            inputField.propValue().addChangeListener( inputListener);
            typeChooser.propChosenValue().addChangeListener( typeListener);
            value.addChangeListener( valueListener);
        }


        private void removeListeners() {
            inputField.propValue().removeChangeListener( inputListener);
            typeChooser.propChosenValue().removeChangeListener( typeListener);
            value.removeChangeListener( valueListener);
        }


        /**
         * Handles edits in the field. NIL input keeps the last type by storing that type's NIL;
         * other input is parsed into a new value, and the chooser moves to the guessed type. These
         * writes do not loop back, because updating is set and both other listeners return early
         * on it.
         */
        private void onInputChanged( Data inputData) {
            if( suspended || updating)
                return;

            updating = true;
            try {
                DataType lastType = value.get().getDataType();

                if( !inputData.isNIL()) {
                    // Only if input was changed adjust output type.
                    if( !fromType) {
                        // The window's format context decides how dates, times and numbers are
                        // read. This step requires the field to be shown in a UIWindow already.
                        DataFormatContext formatContext = ((UIWindow) inputField.getUIWindow().get())
                            .getDataFormatContext().get();

                        Text plainText = Text.TYPE.convert( inputData);
                        Data newData = parseLiteral( formatContext, plainText);
                        value.set( newData);
                        typeChooser.propChosenValue().set( newData.getDataType());
                    }
                }
                // If the input is NIL, then simply use the last type.
                else {
                    // For example, clearing an Int32 field stores Int32's NIL, so the chosen type
                    // survives an empty field.
                    value.set( lastType.NIL());
                }


            }
            finally {
                updating = false;
            }
        }


        /**
         * Handles chooser edits by converting the existing value to the chosen type rather than
         * re-parsing the field text, then shows the result in a matching field. Choosing Unknown
         * leaves the value untouched.
         */
        private void onTypeChanged( DataType dataType) {
            if( suspended || updating)
                return;

            updating = true;
            try {
                if( !EqualsAndHashCodeUtil.equals( dataType, Unknown.TYPE)) {
                    // Marks the following field refill as coming from the chooser. The finally
                    // block clears it together with updating.
                    fromType = true;

                    Data newData = dataType.convert( value.get());
                    value.set( newData);

                    showInput( newData);
                }
            }
            finally {
                updating = false;
                fromType = false;
            }
        }


        /**
         * Compares the field's base type with the value's type. On a mismatch, a new field of the
         * value's type replaces the old one, and inputListener moves across so that only the
         * current field is watched. The value is then written into whichever field is current.
         */
        private void showInput( Data newData) {
            if( !EqualsAndHashCodeUtil.equals( inputField.getDataType().getBaseDataType(), newData.getDataType())) {
                // Empties innerPane, which in this class holds only the input field.
                container.propContainerChildren().clear();
                inputField.propValue().removeChangeListener( inputListener);

                inputField = UINodeService.get().getNodeFactory().newInputField(
                    editor, UserDefinedDataType.valueOf( newData.getDataType()));
                inputField.propValue().addChangeListener( inputListener);

                container.add( inputField);
            }
            inputField.propValue().set( newData);
        }


        /**
         * Handles changes to the value made outside this binding; changes made under updating are
         * its own and are skipped. suspended keeps the field and chooser listeners quiet while
         * both are updated. A NIL value is shown as Text.NIL, so the field becomes a Text field,
         * as in the constructor.
         */
        private void onModelChanged( Data newData) {
            if( updating)
                return;

            suspended = true;
            typeChooser.propChosenValue().set( newData.getDataType());
            showInput( newData.isNIL() ? Text.NIL : newData);
            suspended = false;
        }
    }

}
