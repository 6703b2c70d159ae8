// Stand-in for the missing module com.lucanet.binding: SetCollectionChange, the kinds of change an observable set announces to collection listeners.
package com.lucanet.binding.collection.set;

/** The WILL_ kinds are announced before the set changes, the others after it. */
public enum SetCollectionChange {
	WILL_ADD, ADDED, WILL_REMOVE, REMOVED;

	public boolean willHappen() {
		return this == WILL_ADD || this == WILL_REMOVE;
	}
}
