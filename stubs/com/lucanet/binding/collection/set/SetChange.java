// Stand-in for the missing module com.lucanet.binding: SetChange, the kinds of change an observable set announces per element.
package com.lucanet.binding.collection.set;

public enum SetChange {
	ADDED, REMOVED
}
