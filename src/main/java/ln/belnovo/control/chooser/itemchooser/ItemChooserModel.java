package ln.belnovo.control.chooser.itemchooser;

import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.belnovo.control.access.VisualGraphicAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base model interface for an ItemChooser.
 * <p>
 * The model provides a list of objects of type T, then there is a (nullable) default value for the item chooser.
 * Accessor objects provide graphics, names and comments for the objects in the list.
 */
public interface ItemChooserModel<T> {

    @NotNull
    R_ObservableList<T> getItemList();

    @Nullable
    T getDefaultValue();

    @NotNull
    VisualGraphicAccess<T> getGraphicAccess();

    @NotNull
    UINameAccess<T> getNameAccess();

    @NotNull
    UITextAccess<T> getCommentAccess();

    @NotNull
    W_ObservableBoolean propMandatory();
}
