package ln.belnovo.control;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DisplayDataFormatContextManager;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.uri.FileURI;
import ln.base_data.uri.URIPath;
import ln.ui_data.keyboard.KeyCode;
import ln.ui_data.keyboard.KeyStroke;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIInputField;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.ActionManager;
import ln.ui_node.io.FileChooser.ExtensionFilter;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.window.UIWindow;

import org.jetbrains.annotations.NotNull;

public final class FileChooser extends PathChooser<FileURI> {

    //<editor-fold desc="ln.uibase_storage">

    private static final Identifier PATH_IDENTIFIER = Identifier.valueOf("FileChooserPath");

    //</editor-fold>
    //<editor-fold desc="Actions">

    /**
     * Action to open the file chooser dialog.
     */
    private static final ActionIdentifier OPEN_ACTION = new ActionIdentifier(Identifier.valueOf("FileChooserOpen"), UIText.DE("FileChooser: Öffnen"));

    //</editor-fold>
    //<editor-fold desc="Keyboard shortcuts">

    static {
        final ActionManager actionManager = UINodeService.get().getActionManager();
        actionManager.registerShortCut(OPEN_ACTION.getIdentifier(), KeyStroke.valueOf(KeyCode.SPACE));
    }

    //</editor-fold>

    //<editor-fold desc="Static factory methods">

    //<editor-fold desc="FileChooser Creation">

    /**
     * Creates a new file chooser component for opening files on the filesystem.
     *
     * @param identifier       Identifier for the component.
     * @param extensionFilters Extensions to use in the file chooser (if none are given, all extensions are supported).
     * @return new file chooser component.
     */
    @NotNull
    public static FileChooser createOpenChooser(@NotNull Identifier identifier, @NotNull ExtensionFilter... extensionFilters) {
        return new FileChooser(identifier, FileChooserMode.OPEN, extensionFilters);
    }

    /**
     * Creates a new file chooser component for saving files on the filesystem.
     *
     * @param identifier       Identifier for the component.
     * @param extensionFilters Extensions to use in the file chooser (if none are given, all extensions are supported).
     * @return new file chooser component.
     */
    @NotNull
    public static FileChooser createSaveChooser(@NotNull Identifier identifier, @NotNull ExtensionFilter... extensionFilters) {
        return new FileChooser(identifier, FileChooserMode.SAVE, extensionFilters);
    }

    //</editor-fold>
    //<editor-fold desc="Helpers">

    /**
     * Creates a new extension filter.
     *
     * @param description Description of the filter displayed in the file chooser.
     * @param extensions  File extensions to display.
     * @return new extension filter.
     */
    @NotNull
    public static ExtensionFilter createExtensionFilter(@NotNull UIText description, @NotNull String... extensions) {
        return new ExtensionFilter(description, extensions);
    }

    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Properties">

    /**
     * Mode of the chooser.
     */
    private final FileChooserMode mode;

    /**
     * File extension filter to be used in the file chooser when it is opened.
     */
    @NotNull
    private final ExtensionFilter[] extensionFilters;

    //</editor-fold>
    //<editor-fold desc="Private constructors">

    private FileChooser(@NotNull Identifier identifier, @NotNull FileChooserMode mode, @NotNull ExtensionFilter[] extensionFilters) {
        super(identifier, FileURI.TYPE, OPEN_ACTION);
        this.mode = mode;
        this.extensionFilters = deduplicateFilters(extensionFilters);
        registerProperty(PATH_IDENTIFIER, propPath());
    }

    //</editor-fold>
    //<editor-fold desc="Component">

    @Override
    @NotNull
    public Symbol getSymbol() {
        return Symbol.FILE_16;
    }

    //</editor-fold>
    //<editor-fold desc="Creation">

    @Override
    @NotNull
    protected UINode doCreateUINode() {
        UIHorizontalPane horizontalPane = UINodeService.get().getNodeFactory().newHorizontalPane(this);
        final UIInputField<Text> inputField = UIInputField.create(Text.NIL, UserDefinedDataType.valueOf(Text.TYPE));
        final UIButton openButton = UIButton.create(UIName.GLOBAL("..."));

        horizontalPane.setElementType(StyleIdentifiers.ELEMENT_TYPE_FILE_CHOOSER);
        horizontalPane.addAll(inputField, openButton);
        HorizontalPaneLayout.setHGrow(inputField.getLayoutPropertiesStore(), true);

        final ValueChangeListener<Bool> enableListener = createEnableListener(horizontalPane);
        return register(horizontalPane,
                s -> attachChooser(horizontalPane, inputField, openButton, enableListener),
                s -> detachChooser(horizontalPane, inputField, openButton, enableListener));
    }

    //</editor-fold>
    //<editor-fold desc="Type specialization">

    @Override
    @NotNull
    protected FileURI getURI(@NotNull URIPath path) {
        return FileURI.valueOf(path);
    }

    //</editor-fold>
    //<editor-fold desc="Predefined operations">

    @Override
    @NotNull
    protected FileURI selectPath(@NotNull UIWindow containingWindow) {
        return mode == FileChooserMode.OPEN
                ? UINodeService.get().getFileChooser().open(containingWindow, UIText.DE("Datei öffnen"), extensionFilters)
                : UINodeService.get().getFileChooser().save(containingWindow, UIText.DE("Datei speichern"), extensionFilters);
    }

    //</editor-fold>

    //<editor-fold desc="Helpers">

    private ExtensionFilter[] deduplicateFilters(ExtensionFilter[] extensionFilters) {
        Map<UIText, ExtensionFilter> deduplicatedFiltersMap = Arrays.stream(extensionFilters).collect(Collectors.toMap(ExtensionFilter::getDescription, Function.identity(), (p, q) -> p));
        return Arrays.stream(extensionFilters)
                .map(ExtensionFilter::getDescription)
                .distinct()
                .map(deduplicatedFiltersMap::get)
                .toArray(ExtensionFilter[]::new);
    }

    //</editor-fold>
    //<editor-fold desc="Enumerations">

    /**
     * Mode of operation for the file chooser component.
     */
    public enum FileChooserMode {

        OPEN(UIText.DE("Öffnen")),
        SAVE(UIText.DE("Speichern"));

        /**
         * The label for presentation of the button.
         */
        private final UIText label;

        /**
         * Creates a new file chooser mode with the given label for the button.
         *
         * @param label Label of the button representing this mode.
         */
        FileChooserMode(@NotNull UIText label) {
            this.label = label;
        }

        /**
         * Creates a new fileChooser in this mode with the specified identifier.
         *
         * @param identifier       Identifier for the new fileChooser.
         * @param extensionFilters Filters to select the files.
         * @return new fileChooser component.
         */
        @NotNull
        public FileChooser createFileChooser(@NotNull Identifier identifier, @NotNull ExtensionFilter... extensionFilters) {
            return new FileChooser(identifier, this, extensionFilters);
        }

        @Override
        public String toString() {
            return DisplayDataFormatContextManager.toDisplayString(label);
        }

    }

    //</editor-fold>

}
