/*
 * A modal dialog asks for a shortcut's program name and a location checkbox, then passes both to a
 * CreateShortcutTask. The name is held in a not-null property bound to the input field, so it
 * follows the typed text, and OK is enabled only while that text is valid. Confirming copies the
 * name and desktop flag into the task, starts it in the background and hides the dialog.
 * Cancelling, or closing the window, sets the name to Name.NIL instead, and display() returns
 * whichever value is left.
 */
package ln.belnovo.dialog;

import java.util.function.BooleanSupplier;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.constraints.FileNameDataConstraint;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.UserDefinedDataType;
import ln.base_data.text.Name;
import ln.ui_data.VerticalAlignment;
import ln.ui_data.geom.Padding;
import ln.ui_layout.ColumnConstraints;
import ln.ui_layout.RowConstraints;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UILayoutUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.styling.elementstylesheets.HorizontalPaneStyleSheetBuilder;
import ln.ui_node.styling.elementstylesheets.VerticalPaneStyleSheetBuilder;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class CreateShortcutDialog
	extends AbstractDialog<Name>
{

	// -----------------------------------------------------------------
	// - variable definitions
	// -----------------------------------------------------------------

	private final NotNullProperty<Name>		fileName;
	/**
	 * Starts true and is shown through a disabled checkbox, so confirm passes true to the task
	 * unless the value is changed in code.
	 */
	private final W_ObservableBoolean		createOnDesktop;

	private final CreateShortcutTask		task;

	private final UIVerticalPane			contentPane = UINodeService.get().getNodeFactory().newVerticalPane(null);


// -----------------------------------------------------------------
// - constructors and initialization
// -----------------------------------------------------------------

	CreateShortcutDialog(@NotNull UIWindow ownerWindow, @NotNull Name fileName, @NotNull CreateShortcutTask task)
	{
		super(ownerWindow,	UIText.DE("Verknüpfung erstellen"), UIDialog.Modality.APP_MODAL);

		this.fileName = new SimpleNotNullProperty<>(fileName);
		this.task = task;
		this.createOnDesktop = W_ObservableBoolean.of(true);

		initUI();
	}

	@NotNull
	public String getFileName() { return fileName.get().stringValue(); }


// -----------------------------------------------------------------
// - dialog implementation
// -----------------------------------------------------------------

	@Override
	@NotNull
	public UINode getContent() { return contentPane; }

	/**
	 * Reads the property after super.display() returns: the confirmed name, or Name.NIL after
	 * cancel.
	 */
	@Nullable
	@Override
	public Name display() { super.display(); return fileName.get(); }

	@Override
	public BooleanSupplier onClose()
	{
		// Closing the window goes through cancel, so it resets the name the same way the cancel
		// button does.
		return () -> { cancel(); return false; };
	}


// -----------------------------------------------------------------
// - other implementations
// -----------------------------------------------------------------

	private void initUI()
	{
		UIInputField<Name> txtField = UIInputField.create(fileName.get(), UserDefinedDataType.valueOf(Name.TYPE, FileNameDataConstraint.getInstance()));
		txtField.getTooltipManager().propTooltipText().set(FileNameDataConstraint.getInstance().getDescription());
		// Committing on every keystroke keeps fileName in step with the field without the user
		// leaving it, so confirm reads the latest text.
		txtField.propIsCommittingEveryKeystroke().set(true);
		// confirm and cancel both unbind this before hiding, so cancel's later set(Name.NIL) is
		// not overridden by the binding.
		fileName.bindTo(txtField.propValue());

		UICheckBox cbxDesktop=UICheckBox.create(UIName.DE("Desktop"),createOnDesktop);
		cbxDesktop.propEnableFlag().set(false);

		UIButton		okBtn		= UIButton.create(UIName.DE("OK"),(event) -> confirm());
		UIButton		cancelBtn	= UIButton.create(UIName.DE("Abbrechen"),(event) -> cancel());

		UIGridPane	layout = UINodeService.get().getNodeFactory().newGridPane(null);
		UIHorizontalPane rightRow = UILayoutUtil.asInnerRow(okBtn, cancelBtn);

		// One RowConstraints instance serves rows 1 and 2, baseline-aligning each label with its
		// control.
		RowConstraints constraints = new RowConstraints();
		constraints.propVAlign().set(VerticalAlignment.BASELINE);
		layout.propRowConstraints().inject(1, constraints);
		layout.propRowConstraints().inject(2, constraints);

		// Because OK tracks the field's validity, confirm only runs with text that passes
		// FileNameDataConstraint.
		okBtn.propEnableFlag().bindTo(txtField.getIsDisplayedTextValid());

		layout.addTag(TagIdentifiers.TAG_INNER);

		layout.add(1,0,UILabel.create(UIText.DE("Programmname:")));
		layout.add(1,1,txtField);
		layout.add(2,0,UILabel.create(UIName.DE("Speicherort:")));
		layout.add(2,1,cbxDesktop);

		VerticalPaneLayout.setVGrow(txtField.getLayoutPropertiesStore(),true);
		// Only this column grows horizontally, so extra width goes to the input field rather than
		// the labels.
		ColumnConstraints column2Const = new ColumnConstraints(); column2Const.propHGrow().set(true);
		layout.propColumnConstraints().inject(1,column2Const);

		rightRow.propElementStyleSheet().set(HorizontalPaneStyleSheetBuilder.HORIZONTAL_PANE_RIGHT);

		contentPane.propSubStyleSheet().set(new VerticalPaneStyleSheetBuilder().padding(Padding.TEN).create());
		contentPane.addAll(
							layout,
							rightRow
							);

		VerticalPaneLayout.setVGrow(layout.getLayoutPropertiesStore(), true);
	}

	private void confirm()
	{
		// The task is filled before it is scheduled, so the background run sees the chosen name
		// and desktop flag.
		task.setFileName(fileName.get().stringValue());
		task.setCreateOnDesktop(createOnDesktop.isTrue());
		UINodeService.get().runInBackground(task::runInBackground);
		// Unlike cancel, the name is not reset here, so display() returns the confirmed name.
		fileName.unbind();
		hide();
	}

	private void cancel()
	{
		fileName.unbind();
		fileName.set(Name.NIL);
		hide();
	}
}
