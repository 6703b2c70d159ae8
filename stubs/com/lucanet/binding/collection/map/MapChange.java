// Stand-in for the missing module com.lucanet.binding: MapChange, the kinds of change an observable map announces.
package com.lucanet.binding.collection.map;

public enum MapChange {
	ADDED, REMOVED, REPLACED
}
