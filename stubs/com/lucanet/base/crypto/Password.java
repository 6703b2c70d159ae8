// Stand-in for the missing module com.lucanet.base: Password, a secret kept apart from the characters it was made of.
package com.lucanet.base.crypto;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/** Keeps the characters scrambled in memory (a stand-in obfuscation, not encryption). */
public final class Password {

	private static final char MASK = 0x5A3C;

	private final char[] scrambled;

	private Password(char @NotNull [] scrambled) {
		this.scrambled = scrambled;
	}

	/** Takes over the characters and wipes the given array. */
	public static @NotNull Password of(char @NotNull [] plainText) {
		char[] scrambled = new char[plainText.length];
		for (int i = 0; i < plainText.length; i++)
			scrambled[i] = (char) (plainText[i] ^ MASK);
		Arrays.fill(plainText, '\0');
		return new Password(scrambled);
	}

	/** A fresh copy of the plain text; close it to wipe it. */
	public @NotNull ClearableCharArray toPlainText() {
		char[] plain = new char[scrambled.length];
		for (int i = 0; i < scrambled.length; i++)
			plain[i] = (char) (scrambled[i] ^ MASK);
		return new ClearableCharArray(plain);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Password other && Arrays.equals(scrambled, other.scrambled);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(scrambled);
	}

	@Override
	public String toString() {
		return "Password[***]";
	}
}
