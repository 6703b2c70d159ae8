/*
 * Walks a node chooser model's tree in pre-order, where each parent comes before its children,
 * going either forward or backward and yielding one TreePath per node. Children are read from the
 * model's children access at every step, so changes to the tree during iteration affect the paths
 * that follow. current always holds the path that next will return, and null means iteration is
 * finished. next returns current and then computes its successor or predecessor from it.
 */
package ln.belnovo.control.chooser.nodechooser;

import com.lucanet.binding.collection.list.R_ObservableList;

import java.util.Iterator;

import ln.ui_node.control.selection.TreePath;

/**
 * Iterates over the tree paths of a node chooser model in depth-first order, forward or backward.
 */
class TreePathIterator<T> implements Iterator<TreePath<T>>
{
	private NodeChooserVisualModel<T> model;
	private boolean forward;
	/**
	 * The path next() will hand out; null ends iteration.
	 */
	private TreePath<T> current;

	/**
	 * Constructor for iteration forward or backward, starting after the passed path. The passed path must never be null.
	 */
	TreePathIterator(NodeChooserVisualModel<T> model, TreePath<T> path, boolean forward)
	{
		this.model = model;
		this.forward = forward;
		// Advancing before any call to next means the given path itself is never returned.
		advance(path);
	}

	/**
	 * Constructor for iteration forward or backward. <code>forward == true</code> -> forward iteration.
	 */
	TreePathIterator(NodeChooserVisualModel<T> model, boolean forward)
	{
		this.model = model;
		if (forward)
		{
			this.forward = true;
			// Forward iteration starts at the root, which is the first node in pre-order.
			this.current = new TreePath<>(null, model.getRoot().getValueAsObject());
		}
		else
		{
			this.forward = false;
			// Backward iteration starts at the deepest last descendant, which is the last node in
			// pre-order.
			this.current = lastPath();
		}
	}

	@Override
	public boolean hasNext()
	{
		return current != null;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public TreePath<T> next()
	{
		TreePath<T> result = current;
		advance(current);
		return result;
	}

	public NodeChooserVisualModel<T> getModel()
	{
		return model;
	}

	private void advance(TreePath<T> path)
	{
		if (forward)
			current = nextPath(path);
		else
			current = previousPath(path);
	}

	/**
	 * Returns the first child if there is one. Otherwise it climbs the ancestors until one has a
	 * following sibling. For the tree A(B(D), C), starting from D: D has no children and is the
	 * last child of B; climbing to B, B is at index 0 of A's two children, so the result is A/C.
	 * From C the climb reaches the root and the result is null.
	 */
	private TreePath<T> nextPath(TreePath<T> path)
	{
		T element = path.getElement();
		R_ObservableList<T> children = model.getChildrenAccess().getChildren(element);

		if (!children.isEmpty())
			return new TreePath<>(path, children.get(0));
		else
		{
			TreePath<T> parentPath = path.getParentPath();

			while (parentPath != null)
			{
				T parent = parentPath.getElement();
				R_ObservableList<T> siblings = model.getChildrenAccess().getChildren(parent);
				// Siblings are located with indexOf, so each element is expected to occur only
				// once among its siblings.
				int elementIndex = siblings.indexOf(element);

				if (elementIndex < siblings.size() - 1)
					return new TreePath<>(parentPath, siblings.get(elementIndex + 1));
				else
				{
					element = parent;
					parentPath = parentPath.getParentPath();
				}
			}
		}

		return null;
	}

	/**
	 * Gives the parent if the path is a first child; otherwise gives the deepest last descendant
	 * of the previous sibling. The root has no predecessor. For the tree A(B(D), C), from C the
	 * previous sibling is B and its last descendant is D, giving A/B/D.
	 */
	private TreePath<T> previousPath(TreePath<T> path)
	{
		TreePath<T> parentPath = path.getParentPath();

		if (parentPath == null)
			return null;
		else
		{
			T parent = parentPath.getElement();
			T element = path.getElement();
			R_ObservableList<T> siblings = model.getChildrenAccess().getChildren(parent);
			int elementIndex = siblings.indexOf(element);

			if (elementIndex == 0)
				return parentPath;
			else
			{
				T previousSibling = siblings.get(elementIndex - 1);
				TreePath<T> result = new TreePath<>(parentPath, previousSibling);
				R_ObservableList<T> children = model.getChildrenAccess().getChildren(previousSibling);
				int numChildren = children.size();

				while (numChildren > 0)
				{
					T lastChild = children.get(numChildren - 1);
					result = new TreePath<>(result, lastChild);
					children = model.getChildrenAccess().getChildren(lastChild);
					numChildren = children.size();
				}
				return result;
			}
		}
	}

	/**
	 * Always descends into the last child; for A(B(D), C) this stops at A/C because C has no
	 * children.
	 */
	private TreePath<T> lastPath()
	{
		T root = model.getRoot().getValueAsObject();
		TreePath<T> result = new TreePath<>(null, root);
		R_ObservableList<T> children = model.getChildrenAccess().getChildren(root);
		int numChildren = children.size();

		while (numChildren > 0)
		{
			T child = children.get(numChildren - 1);
			result = new TreePath<>(result, child);
			children = model.getChildrenAccess().getChildren(child);
			numChildren = children.size();
		}

		return result;
	}
}
