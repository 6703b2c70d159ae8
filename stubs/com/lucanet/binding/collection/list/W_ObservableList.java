// Stand-in for the missing module com.lucanet.binding: W_ObservableList, a writable list that announces each change to its listeners.
package com.lucanet.binding.collection.list;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.lucanet.base.collection.list.IList;
import com.lucanet.base.collection.list.WList;

import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.ObjectProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each single change is announced twice, before (WILL_ADD, WILL_REMOVE, WILL_REPLACE, WILL_MOVE) and after
 * (ADDED, REMOVED, REPLACED, MOVED; SORTED only after), to the listeners in registration order. Bulk operations
 * (injectAll, clear, move of several elements) are made of single changes; clear removes from the last element.
 */
public class W_ObservableList<T> extends WList<T> implements R_ObservableList<T> {

	private enum Phase { ALL, BEFORE, AFTER }

	private record Registration<T>(ListChangeListener<T> listener, Phase phase) {
	}

	private final List<Registration<T>> listeners = new ArrayList<>();
	private final List<ListCollectionChangeListener<T>> collectionListeners = new ArrayList<>();
	/** The lists synchronized with this one, each with the listener (on this list) that copies changes to it. */
	private final Map<W_ObservableList<T>, ListChangeListener<T>> partners = new IdentityHashMap<>();
	/** Follows isEmpty(); made on first request. */
	private @Nullable W_ObservableBoolean emptyObserver;
	/** Set while this list applies a change copied from a partner, so the change is not echoed back. */
	private boolean copying;
	/** Removes the listener that copies the changes of the list this one follows one way (bindTo). */
	private @Nullable Runnable bindingRemover;

	protected W_ObservableList() {
	}

	public static <T> @NotNull W_ObservableList<T> of() {
		return new W_ObservableList<>();
	}

	public static <T> @NotNull W_ObservableList<T> ofAll(@NotNull Iterable<? extends T> elements) {
		W_ObservableList<T> list = new W_ObservableList<>();
		list.injectAll(elements);
		return list;
	}

	/**
	 * A list of children: an element gets {@code parent} as its parent when it enters the list and null when it
	 * leaves it.
	 */
	public static <P, T> @NotNull W_ObservableList<T> ofParent(@NotNull P parent,
			@NotNull Function<? super T, ? extends ObjectProperty<? super P>> parentAccess) {
		W_ObservableList<T> list = new W_ObservableList<>();
		list.onAfterChange((l, change, from, to, oldElement, newElement) -> {
			if (change == ListChange.REMOVED || change == ListChange.REPLACED)
				parentAccess.apply(oldElement).set(null);
			if (change == ListChange.ADDED || change == ListChange.REPLACED)
				parentAccess.apply(newElement).set(parent);
		});
		return list;
	}

	/** Registers a listener told only of the coming changes (the WILL_ kinds). */
	public @NotNull W_ObservableList<T> onBeforeChange(@NotNull ListChangeListener<T> listener) {
		listeners.add(new Registration<>(listener, Phase.BEFORE));
		return this;
	}

	/** Registers a listener told only of the changes made. */
	public @NotNull W_ObservableList<T> onAfterChange(@NotNull ListChangeListener<T> listener) {
		listeners.add(new Registration<>(listener, Phase.AFTER));
		return this;
	}

	@Override
	public void addChangeListener(@NotNull ListChangeListener<T> listener) {
		listeners.add(new Registration<>(listener, Phase.ALL));
	}

	@Override
	public void removeChangeListener(@NotNull ListChangeListener<T> listener) {
		for (int i = 0; i < listeners.size(); i++) {
			if (listeners.get(i).listener() == listener) {
				listeners.remove(i);
				return;
			}
		}
	}

	@Override
	public void addCollectionListener(@NotNull ListCollectionChangeListener<T> listener) {
		collectionListeners.add(listener);
	}

	@Override
	public void removeCollectionListener(@NotNull ListCollectionChangeListener<T> listener) {
		collectionListeners.remove(listener);
	}

	@Override
	public @NotNull R_ObservableBoolean legacyObserveIsEmpty() {
		if (emptyObserver == null)
			emptyObserver = W_ObservableBoolean.of(isEmpty());
		return emptyObserver;
	}

	/**
	 * This list takes the other's elements, then every later change of either list is made in the other one too,
	 * until unsynchronize.
	 */
	public void synchronizeWith(@NotNull W_ObservableList<T> other) {
		if (other == this || partners.containsKey(other))
			return;
		copying = true;
		try {
			clear();
			injectAll(other);
		}
		finally {
			copying = false;
		}
		link(this, other);
		link(other, this);
	}

	/** One way: this list takes the source's elements now and mirrors each later change of it, until unbind. */
	public void bindTo(@NotNull R_ObservableList<? extends T> source) {
		unbind();
		doBindTo(source);
	}

	private <S extends T> void doBindTo(@NotNull R_ObservableList<S> source) {
		clear();
		injectAll(source);
		ListChangeListener<S> mirror = (list, change, fromIndex, toIndex, oldElement, newElement) -> {
			switch (change) {
				case ADDED -> injectAt(toIndex, newElement);
				case REMOVED -> extractAt(fromIndex);
				case REPLACED -> replaceAt(toIndex, newElement);
				case MOVED -> move(fromIndex, toIndex, 1);
				case SORTED, REVERSED -> {
					clear();
					injectAll(source);
				}
				default -> {
					// the WILL_ kinds: the change is mirrored once it is made
				}
			}
		};
		source.addChangeListener(mirror);
		bindingRemover = () -> source.removeChangeListener(mirror);
	}

	/** Stops following the bound source; the elements stay. */
	public void unbind() {
		if (bindingRemover != null)
			bindingRemover.run();
		bindingRemover = null;
	}

	/** Ends the synchronization with every partner. */
	public void unsynchronize() {
		for (W_ObservableList<T> partner : new ArrayList<>(partners.keySet())) {
			removeChangeListener(partners.remove(partner));
			partner.removeChangeListener(partner.partners.remove(this));
		}
	}

	private static <T> void link(@NotNull W_ObservableList<T> from, @NotNull W_ObservableList<T> to) {
		ListChangeListener<T> copier = (list, change, fromIndex, toIndex, oldElement, newElement) -> {
			if (from.copying || !change.happened())
				return;
			to.copying = true;
			try {
				switch (change) {
					case ADDED -> to.injectAt(toIndex, newElement);
					case REMOVED -> to.extractAt(fromIndex);
					case REPLACED -> to.replaceAt(toIndex, newElement);
					case MOVED -> to.move(fromIndex, toIndex, 1);
					default -> {
						to.clear();
						to.injectAll(from);
					}
				}
			}
			finally {
				to.copying = false;
			}
		};
		from.partners.put(to, copier);
		from.onAfterChange(copier);
	}

	//--- the element operations, announced ----------------------------------------------------------------------

	@Override
	protected void insertElement(int index, T element) {
		fire(ListChange.WILL_ADD, -1, index, null, element);
		super.insertElement(index, element);
		fire(ListChange.ADDED, -1, index, null, element);
	}

	@Override
	protected T removeElement(int index) {
		T old = get(index);
		fire(ListChange.WILL_REMOVE, index, -1, old, null);
		super.removeElement(index);
		fire(ListChange.REMOVED, index, -1, old, null);
		return old;
	}

	@Override
	protected T replaceElement(int index, T element) {
		T old = get(index);
		if (old == element)
			return old;
		fire(ListChange.WILL_REPLACE, index, index, old, element);
		super.replaceElement(index, element);
		fire(ListChange.REPLACED, index, index, old, element);
		return old;
	}

	@Override
	protected void moveElement(int from, int to) {
		if (from == to)
			return;
		T element = get(from);
		fire(ListChange.WILL_MOVE, from, to, element, element);
		super.moveElement(from, to);
		fire(ListChange.MOVED, from, to, element, element);
	}

	@Override
	protected void sortElements(@NotNull Comparator<? super T> comparator) {
		super.sortElements(comparator);
		fire(ListChange.SORTED, -1, -1, null, null);
	}

	private void fire(@NotNull ListChange change, int from, int to, @Nullable T oldElement, @Nullable T newElement) {
		if (emptyObserver != null && change.happened())
			emptyObserver.set(isEmpty());
		Phase skipped = change.willHappen() ? Phase.AFTER : Phase.BEFORE;
		for (Registration<T> registration : new ArrayList<>(listeners)) {
			if (registration.phase() != skipped)
				registration.listener().change(this, change, from, to, oldElement, newElement);
		}
		if (!collectionListeners.isEmpty()) {
			boolean hasOld = change != ListChange.WILL_ADD && change != ListChange.ADDED && oldElement != null;
			boolean hasNew = change != ListChange.WILL_REMOVE && change != ListChange.REMOVED && newElement != null;
			IList<T> olds = hasOld ? IList.of(oldElement) : null;
			IList<T> news = hasNew ? IList.of(newElement) : null;
			for (ListCollectionChangeListener<T> listener : new ArrayList<>(collectionListeners))
				listener.change(this, change, olds, news);
		}
	}
}
