// Stand-in for the missing module com.lucanet.binding: ListChange, the kinds of change an observable list announces.
package com.lucanet.binding.collection.list;

/** The WILL_ kinds are announced before the list changes, the others after it. */
public enum ListChange {
	WILL_ADD, ADDED,
	WILL_REMOVE, REMOVED,
	WILL_REPLACE, REPLACED,
	WILL_MOVE, MOVED,
	SORTED, REVERSED;

	/** True for a change that is about to be made (the WILL_ kinds). */
	public boolean willHappen() {
		return name().startsWith("WILL_");
	}

	/** True for a change that has been made. */
	public boolean happened() {
		return !willHappen();
	}
}
