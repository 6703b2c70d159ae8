/*
 * Holds the parts of an ItemChooserModel in fixed fields: the observable item list, a nullable
 * default value, and accessors for each item's graphic, name and comment. The shorter constructors
 * chain to the five-argument one. They fill in no graphics, names built from String.valueOf of the
 * item, and no comment. Only the mandatory flag can change after construction.
 */
package ln.belnovo.control.chooser.itemchooser;

import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.belnovo.control.access.VisualGraphicAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A basic model implementation for an ItemChooser.
 */
public class SimpleItemChooserModel<T> implements ItemChooserModel<T> {

    private final R_ObservableList<T> items;
    private final T defaultValue;
    private final VisualGraphicAccess<T> graphicAccess;
    private final UINameAccess<T> nameAccess;
    private final UITextAccess<T> commentAccess;
    /**
     * Starts false; propMandatory hands out this same writable flag, so callers change it in
     * place.
     */
    private final W_ObservableBoolean mandatory = W_ObservableBoolean.of(false);

    public SimpleItemChooserModel(@NotNull R_ObservableList<T> items,
                                  @Nullable T defaultValue) {
        this(items, defaultValue,
                VisualGraphicAccess.withoutGraphics(),
                it -> new SimpleNotNull<>(UIName.GLOBAL(String.valueOf(it))));
    }

    public SimpleItemChooserModel(@NotNull R_ObservableList<T> items,
                                  @Nullable T defaultValue,
                                  @NotNull VisualGraphicAccess<T> graphicAccess,
                                  @NotNull UINameAccess<T> nameAccess) {
        // The caller supplies the graphic and name accessors here; only the comment accessor is
        // defaulted.
        this(items, defaultValue, graphicAccess, nameAccess, UITextAccess.withoutComment());
    }

    public SimpleItemChooserModel(@NotNull R_ObservableList<T> items,
                                  @Nullable T defaultValue,
                                  @NotNull VisualGraphicAccess<T> graphicAccess,
                                  @NotNull UINameAccess<T> nameAccess,
                                  @NotNull UITextAccess<T> commentAccess) {
        this.items = items;
        this.defaultValue = defaultValue;
        this.graphicAccess = graphicAccess;
        this.nameAccess = nameAccess;
        this.commentAccess = commentAccess;
    }

    @NotNull
    @Override
    public R_ObservableList<T> getItemList() {
        // Returns the very list given to the constructor, so later changes to that list are
        // visible through this model.
        return items;
    }

    @Nullable
    @Override
    public T getDefaultValue() {
        return defaultValue;
    }

    @NotNull
    @Override
    public VisualGraphicAccess<T> getGraphicAccess() {
        return graphicAccess;
    }

    @NotNull
    @Override
    public UINameAccess<T> getNameAccess() {
        return nameAccess;
    }

    @NotNull
    @Override
    public UITextAccess<T> getCommentAccess() {
        return commentAccess;
    }

    @Override
    public @NotNull
    W_ObservableBoolean propMandatory() {
        return mandatory;
    }
}
