/*
 * A chooser visual whose chosen value is a not-null Color, starting at Color.NIL and held by
 * ChooserBase. The custom flag, fixed at construction, is passed to the node factory when a node
 * is created. Each node gets its own enable listener; attachChooser connects the node to the
 * surface with it and synchronizes the node's chosen value with this visual's, and detachChooser
 * undoes both.
 */
package ln.belnovo.control.chooser;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_data.Color;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.data.UIColorChooser;

import org.jetbrains.annotations.NotNull;

/**
 * Visual for a chooser, displaying {@link Color}s.
 */
public class ColorChooser extends ChooserBase<Color, NotNullProperty<Color>> {

    /**
     * Only createCustom sets this to true; the public constructor and create both leave it false.
     */
    private final boolean custom;

    /**
     * @see #create(Identifier)
     * @see #createCustom(Identifier) 
     * @param lbl the label
     */
    public ColorChooser(@NotNull Identifier lbl) {
        this(lbl, false);
    }

    /** @see #propChosenValue() */
    private ColorChooser(@NotNull Identifier lbl, boolean custom) {
        super(lbl, new SimpleNotNullProperty<>(Color.NIL));
        this.custom = custom;
    }

    /** @return a new visual for a {@link ColorChooser} */
    public static ColorChooser create(Identifier lbl) {
        return new ColorChooser(lbl, false);
    }

    /** @return a new visual for a custom {@link ColorChooser} */
    public static ColorChooser createCustom(Identifier lbl) {
        return new ColorChooser(lbl, true);
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.COLOR_CONFIG_16;
    }

    @Override
    protected @NotNull UINode doCreateUINode() {
        // The custom flag decides which chooser node the factory builds for this visual.
        UIColorChooser newChooser = UINodeService.get().getNodeFactory().newColorChooser(this, custom);
        // One listener per node, captured by both callbacks, so detachChooser receives the very
        // instance attachChooser installed.
        ValueChangeListener<Bool> enableListener = createEnableListener(newChooser);
        return register(newChooser, chooser -> attachChooser(newChooser, enableListener), chooser -> detachChooser(newChooser, enableListener));
    }

    private void attachChooser(@NotNull UIColorChooser chooser, @NotNull ValueChangeListener<Bool> enableListener) {
        attachToSurface(chooser, enableListener);
        // Links the node's chosen value with this visual's; unsynchronize in detachChooser ends
        // that link.
        chooser.propChosenValue().synchronizeWith(propChosenValue());
    }

    private void detachChooser(@NotNull UIColorChooser chooser, @NotNull ValueChangeListener<Bool> enableListener) {
        detachFromSurface(chooser, enableListener);
        chooser.propChosenValue().unsynchronize();
    }
}
