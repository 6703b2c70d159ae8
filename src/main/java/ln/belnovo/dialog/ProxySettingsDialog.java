/*
 * Shows a modal dialog that edits a ProxySettings value and returns the result from display(). The
 * constructor stores the initial settings and builds a grid with three type radio buttons, manual
 * host and port fields, and authentication and local-bypass check boxes. Visibility of the
 * dependent fields is bound to the radio and check-box selection. display() attaches change
 * listeners, loads the stored settings into the controls, calls the superclass display, and
 * returns proxySettings. Each listener reruns refreshFields(), which clears fields that do not
 * apply to the chosen type. OK builds and validates new settings before replacing proxySettings;
 * OK, Cancel and window close all end in detach().
 */
package ln.belnovo.dialog;

import com.lucanet.base.crypto.ClearableCharArray;
import com.lucanet.base.misc.ProxySettings;

import java.nio.CharBuffer;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.num.URIPort;
import ln.base_data.other.Bool;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Password;
import ln.base_data.text.Text;
import ln.ui_data.Alignment;
import ln.ui_data.HorizontalAlignment;
import ln.ui_data.geom.Padding;
import ln.ui_layout.ColumnConstraints;
import ln.ui_layout.GridLayout;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.UIPasswordField;
import ln.ui_node.control.UISeparator;
import ln.ui_node.control.radiobutton.UIRadioButton;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.GridPaneStyleSheetBuilder;
import ln.ui_node.styling.elementstylesheets.HorizontalPaneStyleSheetBuilder;
import ln.ui_node.styling.elementstylesheets.VerticalPaneStyleSheetBuilder;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ProxySettingsDialog extends AbstractDialog<ProxySettings> {

    /**
     * Input and output of the dialog: it holds the constructor's settings until applyChanges
     * succeeds, so after Cancel or a rejected OK, display() returns the value it was opened with.
     */
    private ProxySettings proxySettings;
    /**
     * The selected proxy type; the three radio buttons' data properties are synchronized with it
     * in the add*Option methods, and applyChanges requires it to be non-null.
     */
    private final ObjectProperty<ProxySettings.Type> typeProperty = new SimpleObjectProperty<>(null);

    private final UIVerticalPane contentPane = UIVerticalPane.create();

    private final UICheckBox authCheckBox = UICheckBox.create();
    private final UIInputField<Text> userNameField = UIInputField.create();
    private final UIPasswordField passwordField = UIPasswordField.create();

    private final UIInputField<Text> hostField = UIInputField.create();
    /**
     * The port starts as URIPort.NIL, which validateHostAndPort reports as an invalid port.
     */
    private final UIInputField<URIPort> portField = UIInputField.create(URIPort.NIL, UserDefinedDataType.valueOf(URIPort.TYPE));

    private final UICheckBox bypassLocalCheckBox = UICheckBox.create();

    private final UILabel statusLabel = UILabel.create();

    private final UIRadioButton<ProxySettings.Type> browserRadio = UIRadioButton.create(ProxySettings.Type.BROWSER_SETTINGS);
    private final UIRadioButton<ProxySettings.Type> manualRadio = UIRadioButton.create(ProxySettings.Type.INDIVIDUAL);
    private final UIRadioButton<ProxySettings.Type> noProxyRadio = UIRadioButton.create(ProxySettings.Type.NO_PROXY);

    /**
     * These listeners ignore their arguments and only rerun refreshFields. They are kept in fields
     * so detach() can remove the same instances that display() added.
     */
    private final ValueChangeListener<ProxySettings.Type> typeListener = (value, oldValue, newValue) -> refreshFields();
    private final ValueChangeListener<Bool> authListener = (value, oldValue, newValue) -> refreshFields();
    private final ValueChangeListener<Text> userNameListener = (value, oldValue, newValue) -> refreshFields();
    private final ValueChangeListener<Password> passwordListener = (value, oldValue, newValue) -> refreshFields();
    private final ValueChangeListener<Text> hostListener = (value, oldValue, newValue) -> refreshFields();
    private final ValueChangeListener<URIPort> portListener = (value, oldValue, newValue) -> refreshFields();

    /**
     * Tested against the stored settings to enable the browser option and pick the status text,
     * and against new settings to accept BROWSER_SETTINGS on OK.
     */
    private final Predicate<ProxySettings> validator;
    private final Supplier<Data> dataSupplier;

    /**
     * managedGlobally and restartRequired only shape the layout: either one disables the options
     * grid, the browser radio and the OK button, and adds a message to the button row.
     */
    ProxySettingsDialog(@Nullable UIWindow owner, @NotNull ProxySettings proxySettings, @NotNull Predicate<ProxySettings> validator, @NotNull Supplier<Data> dataSupplier, boolean managedGlobally, boolean restartRequired) {
        super(owner, UIText.DE("Proxy-Einstellungen bearbeiten"), UIDialog.Modality.APP_MODAL);
        this.proxySettings = proxySettings;
        // The type is set before buildLayout synchronizes the radio buttons with typeProperty.
        this.typeProperty.set(proxySettings.type);
        this.validator = validator;
        this.dataSupplier = dataSupplier;

        buildLayout(managedGlobally, restartRequired);
    }

    @Override
    @NotNull
    public UINode getContent() {
        return contentPane;
    }

    @Override
    @Nullable
    public ProxySettings display() {
        // Listeners are attached only while the dialog is shown and are removed in detach().
        // Because refresh() runs after attaching them, the values it writes can also trigger
        // refreshFields.
        typeProperty.addChangeListener(typeListener);
        authCheckBox.propSelected().addChangeListener(authListener);
        userNameField.propValue().addChangeListener(userNameListener);
        passwordField.propValue().addChangeListener(passwordListener);
        hostField.propValue().addChangeListener(hostListener);
        portField.propValue().addChangeListener(portListener);
        refresh();
        // The settings are read only after the superclass display returns, so they reflect
        // whatever applyChanges stored while the dialog was open.
        super.display();
        return proxySettings;
    }

    @Override
    public BooleanSupplier onClose() {
        // A window close is handled like Cancel, removing the listeners and hiding the dialog
        // without applying changes; the supplier then returns false.
        return () -> {
            detach();
            return false;
        };
    }

    /**
     * Copies the stored settings into every control and the status label.
     */
    private void refresh() {
        typeProperty.set(proxySettings.type);
        UIRadioButton selectedButton = selectedRadioButton();
        // The focus request is queued through runLater instead of being made at once, so it runs
        // after the current call returns.
        UINodeService.get().runLater(selectedButton::requestFocus);
        // The check box is set before the credential fields, so the refreshFields run it triggers
        // cannot clear the user name and password written after it.
        authCheckBox.propSelected().set(hasCredentials(proxySettings));
        hostField.propValue().set(hostOf(proxySettings));
        portField.propValue().set(portOf(proxySettings));
        userNameField.propValue().set(userNameOf(proxySettings));
        passwordField.propValue().set(passwordOf(proxySettings));
        // When the validator accepts the stored settings, the label shows the supplied data;
        // otherwise it shows a fixed no-proxy caption.
        statusLabel.propText().set(validator.test(proxySettings) ? dataSupplier.get() : UIText.DE("Kein Proxy-Server"));
        bypassLocalCheckBox.propSelected().set(bypassesLocal(proxySettings));
    }

    @SuppressWarnings("ReturnOfNull")
    private @NotNull UIRadioButton selectedRadioButton() {
        // Maps the type to its radio button. Any other enum constant throws IllegalStateException,
        // so refresh() fails for a type outside these three.
        return switch (proxySettings.type) {
            case BROWSER_SETTINGS -> browserRadio;
            case INDIVIDUAL -> manualRadio;
            case NO_PROXY -> noProxyRadio;
            default -> throw new IllegalStateException("snh: unknown type if selection, what shall be focused for " + proxySettings.type);
        };
    }

    /**
     * Removes exactly the six listeners attached in display() before hiding, so refreshFields no
     * longer runs for later property changes.
     */
    private void detach() {
        typeProperty.removeChangeListener(typeListener);
        authCheckBox.propSelected().removeChangeListener(authListener);
        userNameField.propValue().removeChangeListener(userNameListener);
        passwordField.propValue().removeChangeListener(passwordListener);
        hostField.propValue().removeChangeListener(hostListener);
        portField.propValue().removeChangeListener(portListener);
        super.hide();
    }

    /**
     * When validation fails, the dialog stays open and the listeners stay attached, so the user
     * can correct the input after the error dialog.
     */
    private void confirm() {
        if (applyChanges()) {
            detach();
        }
    }

    private boolean applyChanges() {
        // Throws NullPointerException if no type is set in typeProperty.
        ProxySettings.Type type = Objects.requireNonNull(typeProperty.get());

        boolean auth = authCheckBox.propSelected().get().booleanValue();

        // With authentication unchecked, the user name and password are passed as null, so the new
        // settings carry no credentials even if the fields still hold text.
        String userName = auth ? userNameField.propValue().get().stringValue() : null;
        com.lucanet.base.crypto.Password password = auth ? com.lucanet.base.crypto.Password.of(passwordField.propValue().get().stringValue().toCharArray()) : null;

        // Produces "host:port" or null; for example, host h with port 8080 gives "h:8080", and an
        // empty host field gives null.
        String hostAndPort = buildHostAndPort();

        boolean bypassLocal = bypassLocalCheckBox.propSelected().get().booleanValue();

        // The new settings are built first. proxySettings is replaced only if both checks pass,
        // and each check shows its own error dialog, except that a failed browser check shows
        // none.
        ProxySettings newSettings = ProxySettings.of(type, com.lucanet.base.string.Text.of(hostAndPort), com.lucanet.base.string.Text.of(userName), password, bypassLocal);
        // @formatter:off
        if (!validateSettings(newSettings))  return false;
        if (!validateCredentials())          return false;
        // @formatter:on

        proxySettings = newSettings;

        return true;
    }

    private boolean validateSettings(@NotNull ProxySettings newSettings) {
        // Per type: browser settings pass only if the validator accepts them, manual settings need
        // a host and a port, and no proxy always passes. Any other type shows an error dialog and
        // is rejected.
        return switch (newSettings.type) {
            case BROWSER_SETTINGS -> passesValidator(newSettings);
            case INDIVIDUAL -> validateHostAndPort();
            case NO_PROXY -> true;
            default -> {
                DialogFactory.newErrorDialog(getOwner(),
                        UIText.DE("Fehler"),
                        Text.NIL,
                        UIText.DE("Es wurde kein Proxy-Server gew\u00e4hlt.")).display();
                yield false;
            }
        };
    }

    /**
     * Passes at once when authentication is unchecked; otherwise both the user name and the
     * password must be non-NIL.
     */
    private boolean validateCredentials() {
        if (!authCheckBox.propSelected().get().isTrue()) {
            return true;
        }
        if (userNameField.propValue().get().isNIL() || passwordField.propValue().get().isNIL()) {
            DialogFactory.newErrorDialog(getOwner(), UIText.DE("Fehler"), Text.NIL, UIText.DE("Es ist kein Benutzername oder Kennwort f\u00fcr die Proxy-Authentifizierung angegeben.")).display();
            return false;
        }
        return true;
    }

    private boolean passesValidator(@NotNull ProxySettings newSettings) {
        return validator.test(newSettings);
    }

    /**
     * The host is checked first, so at most one error dialog appears per attempt: an empty host is
     * reported even if the port is empty too.
     */
    private boolean validateHostAndPort() {
        if (hostField.propValue().get().isNIL()) {
            DialogFactory.newErrorDialog(getOwner(), UIText.DE("Fehler"), Text.NIL, UIText.DE("Die angegebene Server-Adresse ist ung\u00fcltig.")).display();
            return false;
        }
        if (portField.propValue().get().isNIL()) {
            DialogFactory.newErrorDialog(getOwner(), UIText.DE("Fehler"), Text.NIL, UIText.DE("Der angegebene Port ist ung\u00fcltig.")).display();
            return false;
        }
        return true;
    }

    @SuppressWarnings({"MethodWithMoreThanThreeNegations", "OverlyLongMethod"})
    private void buildLayout(boolean managedGlobally, boolean restartRequired) {
        // Committing on every keystroke updates the value properties while the user types, so
        // their listeners and applyChanges see the visible text without waiting for a commit.
        hostField.propIsCommittingEveryKeystroke().set(true);
        portField.propIsCommittingEveryKeystroke().set(true);
        userNameField.propIsCommittingEveryKeystroke().set(true);

        UIGridPane optionsGrid = UIGridPane.create();
        optionsGrid.addTag(TagIdentifiers.TAG_INNER);
        optionsGrid.propSubStyleSheet().set(new GridPaneStyleSheetBuilder().alignment(Alignment.LEFT_BASELINE).create());

        ColumnConstraints columnConstraints = new ColumnConstraints();
        columnConstraints.propHGrow().set(true);
        optionsGrid.propColumnConstraints().force(1, columnConstraints);

        addBrowserOption(optionsGrid, managedGlobally, restartRequired);
        addNoProxyOption(optionsGrid);
        addManualOption(optionsGrid);
        addSeparator(optionsGrid);
        addAuthOption(optionsGrid);
        addBypassOption(optionsGrid);

        // The whole options grid becomes read-only when settings are managed globally or a restart
        // is pending.
        optionsGrid.propEnableFlag().set(!managedGlobally && !restartRequired);

        UIHorizontalPane buttonsRow = createButtonRow(managedGlobally, restartRequired);

        contentPane.propSubStyleSheet().set(new VerticalPaneStyleSheetBuilder().padding(Padding.TEN).create());
        contentPane.addAll(optionsGrid, buttonsRow);
        VerticalPaneLayout.setVGrow(optionsGrid.getLayoutPropertiesStore(), true);
    }

    private void addBrowserOption(@NotNull UIGridPane grid, boolean managedGlobally, boolean restartRequired) {
        browserRadio.propText().set(UIText.DE("Browser-Einstellungen verwenden"));
        browserRadio.propData().synchronizeWith(typeProperty);
        // The browser option also needs the validator to accept the initial settings; otherwise it
        // cannot be chosen.
        browserRadio.propEnableFlag().set(!managedGlobally && !restartRequired && validator.test(proxySettings));

        statusLabel.addTag(TagIdentifiers.TAG_CAPTION);
        statusLabel.propText().set(UIText.DE("Kein Proxy-Server"));
        // The status caption is visible only while the browser radio is selected.
        statusLabel.propVisible().bindTo(browserRadio.isUISelected());

        grid.add(0, 0, browserRadio);
        // The status label spans four cells beside the browser radio.
        grid.add(0, 1, 1, 4, statusLabel);

        ColumnConstraints column = new ColumnConstraints();
        column.propHAlign().set(HorizontalAlignment.LEFT);
        grid.propColumnConstraints().force(0, column);
    }

    private void addNoProxyOption(@NotNull UIGridPane grid) {
        noProxyRadio.propText().set(UIText.DE("Keinen Proxy-Server verwenden"));
        noProxyRadio.propData().synchronizeWith(typeProperty);

        grid.add(1, 0, noProxyRadio);

        ColumnConstraints column = new ColumnConstraints();
        column.propHAlign().set(HorizontalAlignment.LEFT);
        grid.propColumnConstraints().force(1, column);
    }

    private void addManualOption(@NotNull UIGridPane grid) {
        manualRadio.propText().set(UIText.DE("Manuelle Einstellungen verwenden"));
        manualRadio.propData().synchronizeWith(typeProperty);

        UILabel hostLabel = UILabel.create(UIText.DE("Server:"));
        UILabel portLabel = UILabel.create(UIText.DE("Port:"));

        hostLabel.propVisible().bindTo(manualRadio.isUISelected());
        portLabel.propVisible().bindTo(manualRadio.isUISelected());

        hostField.propVisible().bindTo(manualRadio.isUISelected());
        portField.propVisible().bindTo(manualRadio.isUISelected());

        grid.add(2, 0, manualRadio);
        grid.add(2, 1, hostLabel);
        grid.add(2, 2, hostField);
        grid.add(2, 3, portLabel);
        grid.add(2, 4, portField);

        ColumnConstraints column = new ColumnConstraints();
        column.propHAlign().set(HorizontalAlignment.LEFT);
        grid.propColumnConstraints().force(2, column);
    }

    private void addSeparator(@NotNull UIGridPane grid) {
        UISeparator separator = UISeparator.create();
        separator.propMaxWidth().set(Double.MAX_VALUE);
        GridLayout.setFillWidth(separator.getLayoutPropertiesStore(), true);

        // The separator spans five cells, and fill-width plus an unbounded maximum width let it
        // stretch across them.
        grid.add(3, 0, 1, 5, separator);

        ColumnConstraints column = new ColumnConstraints();
        column.propHAlign().set(HorizontalAlignment.LEFT);
        grid.propColumnConstraints().force(3, column);
    }

    private void addAuthOption(@NotNull UIGridPane grid) {
        authCheckBox.propText().set(UIText.DE("Proxy-Authentifizierung"));
        authCheckBox.propMandatory().set(true);
        // Hidden while no proxy is selected; refreshFields also unchecks it for that type, so
        // no-proxy settings never carry credentials.
        authCheckBox.propVisible().bindTo(noProxyRadio.isUISelected().not());

        UILabel userNameLabel = UILabel.create(UIText.DE("Benutzer:"));
        UILabel passwordLabel = UILabel.create(UIText.DE("Kennwort:"));

        // The user name and password controls are visible only while authentication is checked.
        userNameLabel.propVisible().bindTo(authCheckBox.propSelected());
        passwordLabel.propVisible().bindTo(authCheckBox.propSelected());

        userNameField.propVisible().bindTo(authCheckBox.propSelected());
        passwordField.propVisible().bindTo(authCheckBox.propSelected());

        grid.add(4, 0, authCheckBox);
        grid.add(4, 1, userNameLabel);
        grid.add(4, 2, userNameField);
        grid.add(4, 3, passwordLabel);
        grid.add(4, 4, passwordField);

        ColumnConstraints column = new ColumnConstraints();
        column.propHAlign().set(HorizontalAlignment.LEFT);
        grid.propColumnConstraints().force(4, column);
    }

    private void addBypassOption(@NotNull UIGridPane grid) {
        bypassLocalCheckBox.propText().set(UIText.DE("Proxy-Server f\u00fcr lokale Adressen umgehen"));
        bypassLocalCheckBox.propMandatory().set(true);
        // Shown only for manual settings; refreshFields forces it on for no-proxy and browser
        // types, so those settings always have bypassLocal true.
        bypassLocalCheckBox.propVisible().bindTo(manualRadio.isUISelected());

        grid.add(5, 0, bypassLocalCheckBox);
    }

    /**
     * Resets controls that do not apply to the current type. Example: choosing NO_PROXY clears
     * host and port, unchecks authentication and checks bypass; the later credential check then
     * sees the cleared box and empties the user name and password.
     */
    private void refreshFields() {
        ProxySettings.Type type = typeProperty.get();

        // apply special settings for specific types

        if (type == ProxySettings.Type.NO_PROXY) {
            hostField.propValue().set(Text.NIL);
            portField.propValue().set(URIPort.NIL);
            authCheckBox.propSelected().set(Bool.FALSE);
            bypassLocalCheckBox.propSelected().set(Bool.TRUE);
        }

        if (type == ProxySettings.Type.BROWSER_SETTINGS) {
            hostField.propValue().set(Text.NIL);
            portField.propValue().set(URIPort.NIL);
            bypassLocalCheckBox.propSelected().set(Bool.TRUE);
        }

        // This runs after the type branches, so it also sees a box that was just cleared for
        // NO_PROXY.
        if (authCheckBox.propSelected().get().isFalse()) {
            userNameField.propValue().set(Text.NIL);
            passwordField.propValue().set(Password.NIL);
        }

        // The status text is recomputed from the stored proxySettings, not from the values
        // currently in the controls.
        statusLabel.propText().set(validator.test(proxySettings) ? dataSupplier.get() : UIText.DE("Kein Proxy-Server"));
    }

    private @NotNull UIHorizontalPane createButtonRow(boolean managedGlobally, boolean restartRequired) {
        // OK goes through confirm and validation, while Cancel detaches directly and leaves
        // proxySettings unchanged.
        UIButton okButton = UIButton.create(UIText.DE("OK"), event -> confirm());
        okButton.addTag(TagIdentifiers.TAG_PRIMARY);

        UIButton cancelButton = UIButton.create(UIText.DE("Abbrechen"), event -> detach());

        UIHorizontalPane result;

        // When both flags are set, the restart message is the one shown.
        if (restartRequired) {
            UILabel messageLabel = UILabel.create();
            messageLabel.propText().set(UIText.DE("Ihre Proxy-Einstellungen wurden ge\u00e4ndert. Bitte starten Sie den Contoso Launcher neu."));
            result = UILayoutUtil.asInnerRow(messageLabel, cancelButton, okButton);
        } else if (managedGlobally) {
            UILabel messageLabel = UILabel.create();
            messageLabel.propText().set(UIText.DE("Es werden globale Proxy-Einstellungen verwendet. F\u00fcr \u00c4nderungen wenden Sie sich ggf. an Ihren Contoso-Administrator."));
            result = UILayoutUtil.asInnerRow(messageLabel, cancelButton, okButton);
        } else {
            result = UILayoutUtil.asInnerRow(cancelButton, okButton);
        }

        // With either flag set, OK is disabled, so Cancel is the only way to leave through the
        // buttons.
        okButton.propEnableFlag().set(!managedGlobally && !restartRequired);

        result.propElementStyleSheet().set(HorizontalPaneStyleSheetBuilder.HORIZONTAL_PANE_RIGHT);
        return result;
    }

    private @Nullable String buildHostAndPort() {
        Text hostText = hostField.propValue().get();
        if (hostText.isNIL()) {
            return null;
        }
        return hostText.stringValue() + ":" + portField.propValue().get().intValue();
    }

    /**
     * Takes everything before the last colon as the host; for example, "h:8080" gives "h". A null
     * or empty host gives NIL.
     */
    private @NotNull Text hostOf(@NotNull ProxySettings proxySettings) {
        //noinspection VariableNotUsedInsideIf
        if (proxySettings.host == null || proxySettings.host.isEmpty()) {
            return Text.NIL;
        }
        // Despite its name, this holds the index of the separating colon, not a port number.
        int port = proxySettings.host.lastIndexOf(":");
        if (port == -1) {
            assert false : "unexpected proxy host: " + proxySettings.host;
        }
        return Text.valueOf(proxySettings.host.substring(0, port));
    }

    /**
     * Parses the text after the last colon; for example, "h:8080" gives port 8080. A suffix that
     * is not numeric makes Integer.parseInt throw NumberFormatException.
     */
    private @NotNull URIPort portOf(@NotNull ProxySettings proxySettings) {
        //noinspection VariableNotUsedInsideIf
        if (proxySettings.host == null || proxySettings.host.isEmpty()) {
            return URIPort.NIL;
        }
        int portStart = proxySettings.host.lastIndexOf(":");
        if (portStart == -1) {
            assert false : "unexpected proxy host: " + proxySettings.host;
        }
        return URIPort.valueOf(Integer.parseInt(proxySettings.host.substring(portStart + 1)));
    }

    /**
     * Authentication shows as checked only when both the user name and the password are present;
     * either one alone shows it unchecked.
     */
    private @NotNull Bool hasCredentials(@NotNull ProxySettings proxySettings) {
        //noinspection VariableNotUsedInsideIf
        return Bool.valueOf((proxySettings.userName != null && proxySettings.password != null));
    }

    private @NotNull Bool bypassesLocal(@NotNull ProxySettings proxySettings) {
        return Bool.valueOf(proxySettings.bypassLocalAddresses);
    }

    private @NotNull Text userNameOf(@NotNull ProxySettings proxySettings) {
        //noinspection VariableNotUsedInsideIf
        return proxySettings.userName != null ? Text.valueOf(proxySettings.userName) : Text.NIL;
    }

    /**
     * The plain-text array is opened in try-with-resources, so it is closed when the method
     * returns, after Password.valueOf has used it.
     */
    private @NotNull Password passwordOf(@NotNull ProxySettings proxySettings) {
        if (proxySettings.password == null) {
            return Password.NIL;
        }
        try(ClearableCharArray charArray = proxySettings.password.toPlainText()) {
            return Password.valueOf(CharBuffer.wrap(charArray.array()));
        }
    }

}
