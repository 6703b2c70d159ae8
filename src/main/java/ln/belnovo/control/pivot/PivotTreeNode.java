/*
 * A node of a pivot header tree, holding a display name, a child list and, optionally, a list of
 * dimension elements.
 */
package ln.belnovo.control.pivot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.belnovo.control.grid.treetable.TreeNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PivotTreeNode implements TreeNode<PivotTreeNode> {

	public static final PivotTreeNode EMPTY = new PivotTreeNode(UIName.NIL, Collections.emptyList());
	/**
	 * A root whose only child is EMPTY.
	 */
	public static final PivotTreeNode EMPTY_ROOT = new PivotTreeNode(UIName.NIL, List.of(EMPTY));
	/**
	 * PivotTreeTableModel treats this exact instance as the total over a whole axis.
	 */
	public static final PivotTreeNode SUM = new PivotTreeNode(UIName.DE("Summe"), Collections.emptyList());

	private final ObservableNotNull<UIName> name;
	private final List<PivotTreeNode> children;
	private List<Long> dimensionElements;

	public PivotTreeNode(@NotNull UIName name, @NotNull List<PivotTreeNode> children) {
		this.name = new SimpleNotNullProperty<>(name);
		// The list is kept as given, so the constant nodes share immutable lists and cannot gain
		// children.
		this.children = children;
	}

	public void setDimensionElements(@NotNull List<Long> dimensionElements) {
		this.dimensionElements = new ArrayList<>(dimensionElements);
	}

	@Nullable
	public List<Long> getDimensionElements() {
		return dimensionElements;
	}

	@Override
	@NotNull
	public ObservableNotNull<UIName> getName() {
		return name;
	}

	@Override
	@NotNull
	public List<PivotTreeNode> getChildren() {
		return children;
	}

	@Override
	public String toString() {
		return name.toString();
	}

}
