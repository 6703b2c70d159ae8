/*
 * A visual that keeps image data, a custom baseline and fit sizes in its own properties. When its
 * UI node is created, it binds a platform image view to them. The node factory's image view is
 * passed to register together with bindView and unbindView. bindView makes the view's properties
 * follow this visual's properties, and unbindView undoes each of those steps.
 */
package ln.belnovo.image;

import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UIImageView;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.belnovo.AbstractVisual;

import org.jetbrains.annotations.NotNull;

public class ImageView extends AbstractVisual {

    /**
     * Defaults to Image.NIL; the symbol constructor replaces it.
     */
    private final NotNullProperty<Image> imageData      = new SimpleNotNullProperty<>(Image.NIL);
    /**
     * Fed into the view's custom baseline by bindView; fit width and height start at 0.
     */
    private final IntProperty            baseline       = new SimpleIntProperty(-1);
    private final IntProperty            fitHeight      = new SimpleIntProperty(0);
    private final IntProperty            fitWidth       = new SimpleIntProperty(0);

    public ImageView(Identifier identifier) {
        super(identifier);
    }

    public ImageView(Identifier identifier, Symbol symbol) {
        super(identifier);
        imageData.set(Image.valueOf(symbol));
    }

    @Override
    public @NotNull
    Symbol getSymbol() {
        // Fixed value, independent of whatever image imageData holds.
        return Symbol.IMAGE_16;
    }

    public NotNullProperty<Image> propImageData() {
        return imageData;
    }

    public IntProperty            propBaseline() {
        return baseline;
    }

    public @NotNull
    IntProperty               propFitHeight() {
        return fitHeight;
    }

    public @NotNull
    IntProperty               propFitWidth() {
        return fitWidth;
    }

    @Override
    protected @NotNull
    UINode doCreateUINode() {
        return register(
                UINodeService.get().getNodeFactory().newImageView(this),
                this::bindView,
                this::unbindView
                       );
    }

    private void bindView(@NotNull UIImageView view) {
        install(view);
        installStyling(view);
        // One-way: the view follows these properties, so callers change the picture through
        // propImageData and not on the view.
        view.propImageData().bindTo(imageData);
        view.propCustomBaseline().bindTo(baseline);
        view.propFitWidth().bindTo(fitWidth);
        view.propFitHeight().bindTo(fitHeight);
    }

    /**
     * Reverses every step of bindView, so a detached view stops tracking this visual.
     */
    private void unbindView(UIImageView view) {
        uninstall(view);
        uninstallStyling(view);
        view.propImageData().unbind();
        view.propCustomBaseline().unbind();
        view.propFitWidth().unbind();
        view.propFitHeight().unbind();
    }

}
