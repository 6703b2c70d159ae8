/*
 * A visual that has children: treeIterator walks a visual tree by asking each ParentVisual node
 * for its children, and the attach and detach defaults tie a UI node's focus-cycle-root flag to
 * this visual's flag.
 */
package ln.belnovo.pane;

import java.util.Iterator;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_util.IteratorUtil;
import ln.base_util.Tree;
import ln.ui_node.UINode;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public interface ParentVisual extends Visual
{
	@NotNull
	static Iterator<Visual> treeIterator(@NotNull Visual root)
	{
		return IteratorUtil.getTreeIterator(new Tree<Visual>()
		{
			@Override
			public Visual getRoot()
			{
				return root;
			}
			
			@Override
			public Iterator<? extends Visual> getChildren(Visual visual)
			{
				// Leaf visuals yield an empty iterator, so the walk goes no deeper than them.
				if (visual instanceof ParentVisual)
				{
					return ((ParentVisual) visual).getChildrenIterator();
				}
				else
				{
					return IteratorUtil.getEmptyIterator();
				}
			}
		});
	}
	
	@NotNull
	Iterator<Visual> getChildrenIterator();
	
	@NotNull
	W_ObservableBoolean propFocusCycleRoot();
	
	default void attachToSurface(@NotNull UINode node)
	{
		node.propFocusCycleRoot().bindTo(propFocusCycleRoot());
	}
	
	default void detachFromSurface(@NotNull UINode node)
	{
		// Releases the binding made in attachToSurface, so the two calls go in pairs.
		node.propFocusCycleRoot().unbind();
	}
}
