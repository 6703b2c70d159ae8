/*
 * Defines a base for controls that show a label: each instance holds a text property that always
 * has a value, starting as Text.NIL, and a graphic property that may stay empty.
 */
package ln.belnovo.control;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

/**
 * Basisklasse für markierte Bedienelement-Komponenten.
 */
public abstract class AbstractLabeled extends Control {
    /**
     * Package-private, so only classes in this package can extend it; the id goes unchanged to
     * Control.
     */
    AbstractLabeled(@NotNull final Identifier id) {
        super(id);
    }

    /**
     * Text-Property.
     */
    private final NotNullProperty<Data> text = new SimpleNotNullProperty<>(Text.NIL);

    /**
     * Grafik-Property.
     */
    private final ObjectProperty<Visual> graphic = new SimpleObjectProperty<>(null);

    /**
     * The same property instance is returned on every call, so bindings made through it all act on
     * one stored text.
     */
    @NotNull
    public final NotNullProperty<Data> propText() {
        return text;
    }

    /**
     * Unlike the text, the graphic starts as null and may be left unset.
     */
    @NotNull
    public final ObjectProperty<Visual> propGraphic() {
        return graphic;
    }

}
