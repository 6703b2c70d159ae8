package ln.belnovo.control;

import ln.base_data.Data;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.image.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Fabrik für diverse Bedienelement-Komponenten.
 */
public final class ControlFactory {

    /**
     * Hidden constructor.
     */
    private ControlFactory() {
        throw new AssertionError();
    }

    /**
     * Creates a button with the specified symbol.
     *
     * @param elementId
     *            The element id of the created button.
     * @param symbol
     *            The symbol of the button.
     *
     * @return The button.
     */
    public static Button createSymbolButton(final Identifier elementId, final Symbol symbol) {
        final Button button = new Button(elementId);
        button.addTags(TagIdentifiers.TAG_IMAGE_ONLY);
        button.propGraphic().set(createImage(symbol));

        return button;
    }

    /**
     * Erzeugt einen Caption-Text.
     *
     * @param elementId
     *            Die ID des Elements.
     * @param text
     *            Der Text, der angezeigt werden soll.
     *
     * @return Erzeugter Text.
     */
    public static Label createCaption(final Identifier elementId, final Data text) {
        final Label label = new Label(elementId, text);
        label.addTags(TagIdentifiers.TAG_CAPTION);

        return label;
    }

    /**
     * Erzeugt einen Message-Text.
     *
     * @param elementId
     *            Die ID des Elements.
     * @param text
     *            Der Text, der angezeigt werden soll.
     *
     * @return Erzeugter Text.
     */
    public static Label createMessage(final Identifier elementId, final Data text) {
        final Label label = new Label(elementId, text);
        label.addTags(TagIdentifiers.TAG_MESSAGE);

        return label;
    }

    /**
     * Erzeugt einen Headline-Text.
     *
     * @param elementId
     *            Die ID des Elements.
     * @param text
     *            Der Text, der angezeigt werden soll.
     *
     * @return Erzeugter Text.
     */
    public static Label createHeadline(final Identifier elementId, final Data text) {
        final Label label = new Label(elementId, text);
        label.addTags(TagIdentifiers.TAG_HEADLINE);

        return label;
    }

    /**
     * Creates a symbol image.
     *
     * @param symbol
     *            The symbol.
     *
     * @return The image view for the symbol.
     */
    public static ImageView createImage(@NotNull final Symbol symbol) {
        final ImageView view = new ImageView(Identifier.valueOf("$" + symbol.getIconID()));
        view.propImageData().set(Image.valueOf(symbol));
        return view;
    }
}
