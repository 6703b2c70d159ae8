// Stand-in for the missing module ln.ui_node: UINodeFactory, makes the in-memory nodes of each kind for their owners.
package ln.ui_node;

import java.util.List;

import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.charting.UIBarChart;
import ln.ui_node.charting.UIBulletChart;
import ln.ui_node.charting.UIColumnChart;
import ln.ui_node.charting.UILineChart;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIHistoryField;
import ln.ui_node.control.UIHyperlink;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.UIPasswordField;
import ln.ui_node.control.UISeparator;
import ln.ui_node.control.UISplitPane;
import ln.ui_node.control.UITextArea;
import ln.ui_node.control.chooser.data.SliderModel;
import ln.ui_node.control.chooser.data.UIColorChooser;
import ln.ui_node.control.chooser.data.UIDateChooser;
import ln.ui_node.control.chooser.data.UISlider;
import ln.ui_node.control.chooser.item.ItemChooserModel;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.control.chooser.node.NamedNodeChooserModel;
import ln.ui_node.control.chooser.node.NodeChooserModel;
import ln.ui_node.control.chooser.node.UINodeChooser;
import ln.ui_node.control.chooser.node.tabbed.UITabbedNodeChooser;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.grid.model.GridContentModel;
import ln.ui_node.control.menu.UIMenuButton;
import ln.ui_node.control.progress.ProgressForm;
import ln.ui_node.control.progress.UIProgressView;
import ln.ui_node.control.radiobutton.UIRadioButton;
import ln.ui_node.control.treetable.UITreeCellContent;
import ln.ui_node.pane.LabelAndUINode;
import ln.ui_node.pane.UIAccordion;
import ln.ui_node.pane.UIAnchorPane;
import ln.ui_node.pane.UIBorderPane;
import ln.ui_node.pane.UIFlowPane;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.pane.UITilePane;
import ln.ui_node.pane.UITitledPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.tabpane.UITabPane;
import ln.ui_node.theater.UIScene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeFactory {

	//--- controls

	public @NotNull UIButton newButton(@Nullable UINodeOwner owner) {
		return new UIButton(owner);
	}

	public @NotNull UICheckBox newCheckBox(@Nullable UINodeOwner owner) {
		return new UICheckBox(owner);
	}

	public @NotNull UIHyperlink newHyperlink(@Nullable UINodeOwner owner) {
		return new UIHyperlink(owner);
	}

	public @NotNull UIMenuButton newMenuButton(@Nullable UINodeOwner owner) {
		return new UIMenuButton(owner);
	}

	/** A radio button standing for the value (chosen in its group). */
	public <T> @NotNull UIRadioButton<T> newRadioButton(@Nullable UINodeOwner owner, T value) {
		return new UIRadioButton<>(owner, value);
	}

	public @NotNull UISeparator newSeparator(@Nullable UINodeOwner owner) {
		return new UISeparator(owner);
	}

	public @NotNull UILabel newLabel(@Nullable UINodeOwner owner) {
		return new UILabel(owner);
	}

	@SuppressWarnings("rawtypes")
	public <T extends Data> @NotNull UIInputField<T> newInputField(@Nullable UINodeOwner owner, @NotNull UserDefinedDataType<T> dataType) {
		return new UIInputField<>(owner, dataType);
	}

	public @NotNull UIPasswordField newPasswordField(@Nullable UINodeOwner owner) {
		return new UIPasswordField(owner);
	}

	/** An input field that keeps the last maxSize committed values. */
	public <T extends Data> @NotNull UIHistoryField<T> newHistoryField(@Nullable UINodeOwner owner, @NotNull UserDefinedDataType<T> dataType, int maxSize) {
		return new UIHistoryField<>(owner, dataType, maxSize);
	}

	public @NotNull UITextArea newTextArea(@Nullable UINodeOwner owner) {
		return new UITextArea(owner);
	}

	public @NotNull UIImageView newImageView(@Nullable UINodeOwner owner) {
		return new UIImageView(owner);
	}

	public @NotNull UIProgressView newProgressView(@Nullable UINodeOwner owner, @NotNull ProgressForm form) {
		return new UIProgressView(owner, form);
	}

	public @NotNull UIWebView newWebView(@Nullable UINodeOwner owner) {
		return new UIWebView(owner);
	}

	//--- choosers

	public @NotNull UIDateChooser newDateChooser(@Nullable UINodeOwner owner) {
		return new UIDateChooser(owner);
	}

	/** @param custom whether the chooser offers custom colours besides the palette */
	public @NotNull UIColorChooser newColorChooser(@Nullable UINodeOwner owner, boolean custom) {
		return new UIColorChooser(owner, custom);
	}

	public @NotNull UISlider newSlider(@Nullable UINodeOwner owner, @NotNull SliderModel model) {
		return new UISlider(owner, model);
	}

	public <T> @NotNull UIItemChooser<T> newItemChooser(@Nullable UINodeOwner owner, @NotNull ItemChooserModel<T> model) {
		return new UIItemChooser<>(owner, model);
	}

	/** An item chooser whose items are filtered by the typed text. */
	public <T> @NotNull UIFilteredItemChooser<T> newFilterBox(@Nullable UINodeOwner owner, @NotNull ItemChooserModel<T> model) {
		return new UIFilteredItemChooser<>(owner, model);
	}

	public <T> @NotNull UINodeChooser<T> newNodeChooser(@Nullable UINodeOwner owner, @NotNull NodeChooserModel<T> model) {
		return new UINodeChooser<>(owner, model);
	}

	public <T> @NotNull UITabbedNodeChooser<T> newTabbedNodeChooser(@Nullable UINodeOwner owner, @NotNull List<NamedNodeChooserModel<T>> models) {
		return new UITabbedNodeChooser<>(owner, models);
	}

	//--- charts

	public @NotNull UIBarChart newBarChart(@Nullable UINodeOwner owner) {
		return new UIBarChart(owner);
	}

	public @NotNull UIBulletChart newBulletChart(@Nullable UINodeOwner owner) {
		return new UIBulletChart(owner);
	}

	public @NotNull UIColumnChart newColumnChart(@Nullable UINodeOwner owner) {
		return new UIColumnChart(owner);
	}

	public @NotNull UILineChart newLineChart(@Nullable UINodeOwner owner) {
		return new UILineChart(owner);
	}

	//--- panes

	public @NotNull UIGridPane newGridPane(@Nullable UINodeOwner owner) {
		return new UIGridPane(owner);
	}

	public @NotNull UIHorizontalPane newHorizontalPane(@Nullable UINodeOwner owner) {
		return new UIHorizontalPane(owner);
	}

	public @NotNull UIVerticalPane newVerticalPane(@Nullable UINodeOwner owner) {
		return new UIVerticalPane(owner);
	}

	public @NotNull UIAnchorPane newAnchorPane(@Nullable UINodeOwner owner) {
		return new UIAnchorPane(owner);
	}

	public @NotNull UIFlowPane newFlowPane(@Nullable UINodeOwner owner) {
		return new UIFlowPane(owner);
	}

	public @NotNull UIBorderPane newBorderPane(@Nullable UINodeOwner owner) {
		return new UIBorderPane(owner);
	}

	public @NotNull UIStackPane newStackPane(@Nullable UINodeOwner owner) {
		return new UIStackPane(owner);
	}

	public @NotNull UITilePane newTilePane(@Nullable UINodeOwner owner) {
		return new UITilePane(owner);
	}

	public @NotNull UITitledPane newTitledPane(@Nullable UINodeOwner owner) {
		return new UITitledPane(owner);
	}

	public @NotNull UIAccordion newAccordion(@Nullable UINodeOwner owner) {
		return new UIAccordion(owner);
	}

	public @NotNull UIScrollPane newScrollPane(@Nullable UINodeOwner owner) {
		return new UIScrollPane(owner);
	}

	public @NotNull UISplitPane newSplitPane(@Nullable UINodeOwner owner) {
		return new UISplitPane(owner);
	}

	public @NotNull UITabPane newTabPane(@Nullable UINodeOwner owner) {
		return new UITabPane(owner);
	}

	public @NotNull UIScene newScene(@Nullable UINodeOwner owner) {
		return new UIScene(owner);
	}

	/** A label in front of a node (a labelled row of a vertical pane). */
	public @NotNull LabelAndUINode newLabelAndUINode(@Nullable UINodeOwner owner, @NotNull UILabel label, @NotNull UINode node) {
		return new LabelAndUINode(owner, label, node);
	}

	//--- grids

	public @NotNull UISimpleGrid newSimpleGrid(@Nullable UINodeOwner owner, @NotNull GridLayoutModel layoutModel,
			@NotNull GridContentModel contentModel, @NotNull CellNodeFactory cellNodeFactory) {
		return new UISimpleGrid(owner, layoutModel, contentModel, cellNodeFactory);
	}

	public @NotNull UIComplexGrid newComplexGrid(@Nullable UINodeOwner owner, @NotNull GridLayoutModel layoutModel,
			@NotNull GridContentModel contentModel, @NotNull CellNodeFactory cellNodeFactory) {
		return new UIComplexGrid(owner, layoutModel, contentModel, cellNodeFactory);
	}

	/** The node of a tree cell (expander and content); it has no owner of its own. */
	public @NotNull UITreeCellContent newTreeCellContent() {
		return new UITreeCellContent(null);
	}
}
