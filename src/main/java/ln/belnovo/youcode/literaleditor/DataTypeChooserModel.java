/*
 * Supplies the item chooser with a fixed list of literal data types: Int32, Float64, the seventeen
 * decimal types with 0 to 16 fraction digits, Date, Time and Text, in that order. Each item is
 * rendered through three access lambdas, which give an image built from the type's symbol, the
 * type's UI name and the NIL text as comment. Unknown is returned as the default value although it
 * is not in the list, and the mandatory flag starts false.
 */
package ln.belnovo.youcode.literaleditor;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.object.SimpleObject;
import ln.base_data.DataType;
import ln.base_data.i18n.UIText;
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
import ln.base_data.other.Image;
import ln.base_data.other.Unknown;
import ln.base_data.text.Text;
import ln.base_data.time.period.Time;
import ln.base_data.time.point.Date;
import ln.ui_node.UIImageView;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.item.ItemChooserModel;

import org.jetbrains.annotations.NotNull;

class DataTypeChooserModel
    implements ItemChooserModel<DataType>
{
    /**
     * Filled once in the constructor and handed out only through the read-only getItemList view.
     */
    private final W_ObservableList<DataType> itemList = W_ObservableList.of();

    /**
     * Each call builds a new image view from the type's symbol, so no view object is shared
     * between items.
     */
    private final GraphicAccess<DataType> graphicAccess = (dataType)
        -> new SimpleObject<>( UIImageView.create( Image.valueOf( dataType.getSymbol())));

    private final UINameAccess<DataType> nameAccess = (dataType)
        -> new SimpleNotNull<>( dataType.getUIName());

    /**
     * Every type gets the same UIText.NIL, so no item carries a comment of its own.
     */
    private final UITextAccess<DataType> commentAccess = (dataType)
        -> new SimpleNotNull<>( UIText.NIL);

    /**
     * Starts false and is handed out as a writable property through propMandatory.
     */
    private final W_ObservableBoolean mandatory = W_ObservableBoolean.of( false);


    /**
     * Insertion order defines the list order. The decimal types go in by ascending fraction-digit
     * count, the same counts that key DECIMAL_TYPES_BY_DIGITS in LiteralEditor.
     */
    public DataTypeChooserModel() {

        itemList.inject( Int32.TYPE);
        itemList.inject( Float64.TYPE);
        itemList.inject( Decimal0.TYPE);
        itemList.inject( Decimal1.TYPE);
        itemList.inject( Decimal2.TYPE);
        itemList.inject( Decimal3.TYPE);
        itemList.inject( Decimal4.TYPE);
        itemList.inject( Decimal5.TYPE);
        itemList.inject( Decimal6.TYPE);
        itemList.inject( Decimal7.TYPE);
        itemList.inject( Decimal8.TYPE);
        itemList.inject( Decimal9.TYPE);
        itemList.inject( Decimal10.TYPE);
        itemList.inject( Decimal11.TYPE);
        itemList.inject( Decimal12.TYPE);
        itemList.inject( Decimal13.TYPE);
        itemList.inject( Decimal14.TYPE);
        itemList.inject( Decimal15.TYPE);
        itemList.inject( Decimal16.TYPE);
        itemList.inject( Date.TYPE);
        itemList.inject( Time.TYPE);
        itemList.inject( Text.TYPE);
    }


    public @NotNull R_ObservableList<DataType> getItemList() {
        return itemList;
    }

    public @NotNull W_ObservableBoolean propMandatory() {
        return mandatory;
    }


    public @NotNull GraphicAccess<DataType> getGraphicAccess() {
        return graphicAccess;
    }

    public @NotNull UINameAccess<DataType> getUINameAccess() {
        return nameAccess;
    }

    public @NotNull UITextAccess<DataType> getCommentAccess() {
        return commentAccess;
    }


    /**
     * Unknown is not one of the listed items, and LiteralEditor's type listener skips Unknown, so
     * this default never converts the edited value.
     */
    @Override
    public DataType getDefaultValue() {
        return Unknown.TYPE;
    }
}
