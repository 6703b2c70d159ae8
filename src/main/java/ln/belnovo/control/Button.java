package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.Visual;
import ln.belnovo.action.ActionEventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bedienelement-Komponente Button.
 */
public final class Button extends ActionLabeled {
    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Button-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     */
    public Button(@NotNull final Identifier elementId) {
        super(elementId);
    }

    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Button-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     * @param text
     *            Beschriftung des Buttons
     */
    public Button(@NotNull final Identifier elementId, @NotNull final Data text) {
        super(elementId);

        propText().set(text);
        propMaxWidthPolicy().set(MaxSizePolicy.UNLIMITED);
    }

    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Button-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     * @param text
     *            Beschriftung des Buttons
     * @param onAction
     *            Handler, wenn der Button gedrückt wurde.
     */
    public Button(@NotNull final Identifier elementId, @NotNull final Data text, @Nullable final ActionEventHandler onAction) {
        super(elementId, text, onAction);

        propMaxWidthPolicy().set(MaxSizePolicy.UNLIMITED);
    }

    /**
     * Erzeugt eine neue Bedienelement-Komponente mit Button-Symbol.
     *
     * @param elementId
     *            Die ID der Komponente.
     * @param text
     *            Beschriftung des Buttons
     * @param graphic
     *            Die grafische Darstellung
     * @param onAction
     *            Handler, wenn der Button gedrückt wurde.
     */
    public Button(@NotNull final Identifier elementId, @NotNull final Data text, @NotNull final Visual graphic, final ActionEventHandler onAction) {
        super(elementId, text, onAction);
        propMaxWidthPolicy().set(MaxSizePolicy.UNLIMITED);
        propGraphic().set(graphic);

    }

    @NotNull
    @Override
    public Symbol getSymbol() {
        return Symbol.BUTTON;
    }

    @SuppressWarnings("javadoc")
    @NotNull
    @Override
    protected UINode doCreateUINode() {
        final UIButton uinode = UINodeService.get().getNodeFactory().newButton(this);

        final ValueChangeListener<Bool> enableListener = createEnableListener(uinode);

        return register(uinode, node -> attachToSurface(uinode, enableListener), node -> detachFromSurface(uinode, enableListener));
    }
}
