/*
 * Holds a chain of visuals in a WList, built by the constructor and by addParentVisual, which
 * changes this same instance and returns it for chaining. getParentPath builds a new path from a
 * copy with the element at index 0 removed and returns null when nothing is left, so a one-element
 * path has no parent.
 */
package ln.belnovo;

import com.lucanet.base.collection.iterate.ObjectIterable;
import com.lucanet.base.collection.iterate.ObjectIterator;
import com.lucanet.base.collection.list.RList;
import com.lucanet.base.collection.list.WList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A path, starting bottom-up from a selected visual.
 * E.g.; Mouse-Route, Focus-Route, etc.
 */
public class VisualPath implements ObjectIterable<Visual> {

	private final WList<Visual> visuals = WList.of();
	
	public VisualPath(Visual visual) {
		visuals.inject(visual);
	}

	private VisualPath(RList<Visual> visuals) {
		this.visuals.injectAll(visuals);
	}

	public VisualPath addParentVisual(Visual parent) {
		visuals.inject(parent);
		return this;
	}
	
	/**
	 * The constructor always adds one visual, so index 0 exists.
	 */
	public Visual getLastPathComponent() {
		return visuals.get(0);
	}
	
	/**
	 * For example, a path of three visuals yields a path of two, and a path of one visual yields
	 * null.
	 */
	@Nullable public VisualPath getParentPath() {
		WList<Visual> shortened = WList.ofAll(visuals);
		shortened.extractAt(0);
		if (shortened.isEmpty())
			return null;
		return new VisualPath(shortened);
	}
	
	@Override
	@NotNull
	public ObjectIterator<Visual> iterator() {
		return visuals.iterator();
	}


	public boolean contains(Visual visual) {
		return visuals.contains(visual);
	}

	
}
