package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.UIRegion;
import ln.ui_node.event.actionproxy.ActionProxy;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.MinSizePolicy;
import ln.belnovo.Region;

import org.jetbrains.annotations.NotNull;

/**
 * Abstrakte Basisklasse für alle Bedienelement-Komponenten.
 */
public abstract class Control extends Region {

    /**
     * Default-Konstruktor.
     */
    protected Control() {
        super();
    }

    /**
     * Creates a new control element with the specified element id.
     *
     * @param elementId
     *            The element id must not be {@code null}.
     */
    protected Control(@NotNull final Identifier elementId) {
        super(elementId);
    }

    /**
     * Die Action-Proxy-Property.
     */
    private final NotNullProperty<ActionProxy> actionProxy = new SimpleNotNullProperty<>(ActionProxy.DEFAULT);

    /**
     * Die Action-Proxy-Property.
     *
     * @return Die Action-Proxy-Property.
     */
    public NotNullProperty<ActionProxy> propActionProxy() {
        return this.actionProxy;
    }

    @Override
    @NotNull
    protected final MinSizePolicy getDefaultMinSizePolicy() {
        return MinSizePolicy.AS_COMPUTED;
    }

    @Override
    @NotNull
    protected final MaxSizePolicy getDefaultMaxSizePolicy() {
        // contraints of control suits best for preferredSize
        return MaxSizePolicy.AS_PREFERRED_SIZE;
    }

    /**
     * Fängt die obligatorischen Aufgaben ab, wenn das Overlay erzeugt wurde.
     *
     * @param oView
     *            Das UI-Objekt für dieses Control.
     * @param onEnable
     *            Change-Listener auf den Frei/Sperr-Zustand.
     */
    protected void attachToSurface(@NotNull final UIRegion oView, @NotNull final ValueChangeListener<Bool> onEnable) {
        install(oView);

        installStyling(oView);

        installEnableSupport(oView, onEnable);

        oView.propActionProxy().bindTo(this.actionProxy);
    }

    /**
     * Fängt die obligatorischen Aufgaben ab, wenn das Overlay zerstört wird.
     *
     * @param oView
     *            Das UI-Objekt für dieses Control.
     * @param onEnable
     *            Change-Listener auf den Frei/Sperr-Zustand.
     */
    protected void detachFromSurface(@NotNull final UIRegion oView, @NotNull final ValueChangeListener<Bool> onEnable) {
        uninstall(oView);

        uninstallStyling(oView);

        uninstallEnableSupport(oView, onEnable);

        oView.propActionProxy().unbind();
    }
}
