// Stand-in for the missing module com.lucanet.base: ClearableCharArray, plain-text characters that are wiped on close.
package com.lucanet.base.crypto;

import org.jetbrains.annotations.NotNull;

public final class ClearableCharArray implements AutoCloseable {

	private final char[] chars;

	ClearableCharArray(char @NotNull [] chars) {
		this.chars = chars;
	}

	/** The characters themselves (not a copy): valid until close. */
	public char @NotNull [] array() {
		return chars;
	}

	/** Overwrites the characters with zeros. */
	@Override
	public void close() {
		java.util.Arrays.fill(chars, '\0');
	}
}
