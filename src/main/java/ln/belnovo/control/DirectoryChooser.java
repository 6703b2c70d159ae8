/*
 * Provides a control for picking a directory, built on PathChooser with DirectoryURI as its path
 * type. Both constructors register the inherited path property under a fixed id and differ only in
 * the button label. When the view is built, it creates a horizontal pane with a text input field
 * and a button. Attach and detach callbacks wire these parts together with one shared enable
 * listener. The directory dialog is opened by selectPath, and the chosen or typed path is turned
 * into a DirectoryURI by getURI.
 */
package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.uri.DirectoryURI;
import ln.base_data.uri.URIPath;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIInputField;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;

/**
 * Bedienelement-Komponente für die Auswahl eines Verzeichnisses.
 */
public class DirectoryChooser extends PathChooser<DirectoryURI> {
    /**
     * Property-ID für den Dateipfad.
     */
    private static final Identifier PATH_PROPERTY_ID = Identifier.valueOf("DirectoryChooserPath");

    /**
     * Action-ID.
     */
    private static final ActionIdentifier OPEN_ACTION = new ActionIdentifier(Identifier.valueOf("DirectoryChooserOpen"), UIText.DE("DirectoryChooser: Öffnen"));

    /** Registriert das Tastaturkürzel für die Öffnen-Aktion. */
    static {
        // Runs once when the class is loaded, before any instance exists, and binds the space key
        // to the open action for every DirectoryChooser.
        UINodeService.get().getActionManager().registerShortCut(OPEN_ACTION.getIdentifier(), KeyStroke.valueOf(KeyCode.SPACE));
    }

    /**
     * Der Name der Schaltfläche.
     */
    private final UIName buttonName;

    /**
     * Erzeugt eine neue Bedienelement-Komponente.
     *
     * @param elementId
     *            Die ID der Komponente.
     */
    public DirectoryChooser(@NotNull final Identifier elementId) {
        // Hands over the URI type and the open action so the inherited path handling works with
        // directories.
        super(elementId, DirectoryURI.TYPE, OPEN_ACTION);

        // Makes the path property reachable under the fixed id, which is the same for every
        // instance of this class.
        registerProperty(PATH_PROPERTY_ID, propPath());
        // Without a given name, the button shows "...".
        this.buttonName = UIName.GLOBAL("...");
    }

    /**
     * Erzeugt eine neue Bedienelement-Komponente.
     *
     * @param elementId
     *            Die ID der Komponente.
     * @param buttonName
     *            The text of the button.
     */
    public DirectoryChooser(@NotNull final Identifier elementId, @NotNull final UIName buttonName) {
        super(elementId, DirectoryURI.TYPE, OPEN_ACTION);

        // Same registration as in the other constructor, so both forms expose the path the same
        // way.
        registerProperty(PATH_PROPERTY_ID, propPath());
        this.buttonName = buttonName;
    }

    @NotNull
    @Override
    public Symbol getSymbol() {
        return Symbol.DIRECTORY;
    }

    @SuppressWarnings("javadoc")
    @NotNull
    @Override
    protected UINode doCreateUINode() {
        final UIHorizontalPane uiPane = UINodeService.get().getNodeFactory().newHorizontalPane(this);

        // The field starts empty as Text.NIL and accepts plain text, which getURI later turns into
        // a directory path.
        final UIInputField uiField = UIInputField.create(Text.NIL, UserDefinedDataType.valueOf(Text.TYPE));
        final UIButton uiButton = UIButton.create(this.buttonName);

        uiPane.setElementType(StyleIdentifiers.ELEMENT_TYPE_DIRECTORY_CHOOSER);
        uiPane.addAll(uiField, uiButton);
        // Only the field is set to grow, so extra width goes to it and the button keeps its own
        // size.
        HorizontalPaneLayout.setHGrow(uiField.getLayoutPropertiesStore(), true);

        // One listener instance is created here so that the attach and detach callbacks both get
        // the same object.
        final ValueChangeListener<Bool> enableListener = createEnableListener(uiPane);

        // Attaching and detaching are passed as callbacks, so the parts are wired up only when
        // register invokes them.
        return register(uiPane, node -> attachChooser(uiPane, uiField, uiButton, enableListener), node -> detachChooser(uiPane, uiField, uiButton, enableListener));
    }

    @NotNull
    @Override
    protected DirectoryURI getURI(@NotNull final URIPath uriPath) {
        // Wraps a path as a directory URI; the base class uses this to build values of its generic
        // type.
        return DirectoryURI.valueOf(uriPath);
    }

    @NotNull
    @Override
    protected DirectoryURI selectPath(@NotNull final UIWindow owner) {
        // Opens the platform directory dialog over the given window, with a German title.
        return UINodeService.get().getDirectoryChooser().choose(owner, UIText.DE("Verzeichnis öffnen"));
    }
}
