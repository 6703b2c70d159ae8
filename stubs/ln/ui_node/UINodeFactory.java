// Stand-in for the missing module ln.ui_node: UINodeFactory, makes the in-memory nodes of each kind for their owners.
package ln.ui_node;

import ln.base_data.Data;
import ln.base_data.other.UserDefinedDataType;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UICheckBox;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.UISplitPane;
import ln.ui_node.control.UITextArea;
import ln.ui_node.control.grid.cellnodefactory.CellNodeFactory;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.impl.UISimpleGrid;
import ln.ui_node.control.grid.layout.GridLayoutModel;
import ln.ui_node.control.grid.model.GridContentModel;
import ln.ui_node.pane.LabelAndUINode;
import ln.ui_node.pane.UIAnchorPane;
import ln.ui_node.pane.UIFlowPane;
import ln.ui_node.pane.UIGridPane;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.pane.UIStackPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.tabpane.UITabPane;
import ln.ui_node.theater.UIScene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeFactory {

	public @NotNull UIButton newButton(@Nullable UINodeOwner owner) {
		return new UIButton(owner);
	}

	public @NotNull UICheckBox newCheckBox(@Nullable UINodeOwner owner) {
		return new UICheckBox(owner);
	}

	@SuppressWarnings("rawtypes")
	public <T extends Data> @NotNull UIInputField<T> newInputField(@Nullable UINodeOwner owner, @NotNull UserDefinedDataType<T> dataType) {
		return new UIInputField<>(owner, dataType);
	}

	public @NotNull UILabel newLabel(@Nullable UINodeOwner owner) {
		return new UILabel(owner);
	}

	public @NotNull UITextArea newTextArea(@Nullable UINodeOwner owner) {
		return new UITextArea(owner);
	}

	public @NotNull UIImageView newImageView(@Nullable UINodeOwner owner) {
		return new UIImageView(owner);
	}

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

	public @NotNull UISplitPane newSplitPane(@Nullable UINodeOwner owner) {
		return new UISplitPane(owner);
	}

	public @NotNull UIStackPane newStackPane(@Nullable UINodeOwner owner) {
		return new UIStackPane(owner);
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

	public @NotNull UISimpleGrid newSimpleGrid(@Nullable UINodeOwner owner, @NotNull GridLayoutModel layoutModel,
			@NotNull GridContentModel contentModel, @NotNull CellNodeFactory cellNodeFactory) {
		return new UISimpleGrid(owner, layoutModel, contentModel, cellNodeFactory);
	}

	public @NotNull UIComplexGrid newComplexGrid(@Nullable UINodeOwner owner, @NotNull GridLayoutModel layoutModel,
			@NotNull GridContentModel contentModel, @NotNull CellNodeFactory cellNodeFactory) {
		return new UIComplexGrid(owner, layoutModel, contentModel, cellNodeFactory);
	}
}
