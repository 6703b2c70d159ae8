package ln.belnovo.control.chooser;

import ln.base_binding.Property;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.belnovo.control.Control;

import org.jetbrains.annotations.NotNull;

/**
 * Base visual for choosers holding a chosen value.
 */
public abstract class ChooserBase<T, P extends Property<T>> extends Control {

    private final P chosenValue;

    /**
     * @param lbl the label
     * @param chosenValue the property holding the chosen value
     */
    protected ChooserBase(@NotNull Identifier lbl, @NotNull P chosenValue) {
        super(lbl);
        this.chosenValue = chosenValue;
    }

    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.COMBO_BOX;
    }

    /**
     * Property holding the chosen value.
     * @return property for chosen value
     */
    public final @NotNull P propChosenValue() {
        return chosenValue;
    }

}
