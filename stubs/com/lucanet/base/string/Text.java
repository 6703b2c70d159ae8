// Stand-in for the missing module com.lucanet.base: Text, the toolkit's plain immutable string value.
package com.lucanet.base.string;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Text {

	private final String value;

	private Text(@NotNull String value) {
		this.value = value;
	}

	/** The text of the string; null for null. */
	@Contract("null -> null; !null -> !null")
	public static @Nullable Text of(@Nullable String value) {
		return value == null ? null : new Text(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Text other && value.equals(other.value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public @NotNull String toString() {
		return value;
	}
}
