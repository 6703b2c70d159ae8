// Stand-in for the missing module ln.ui_data: KeyStroke, a key with its modifiers (a shortcut).
package ln.ui_data.keyboard;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class KeyStroke {

	private final KeyCode keyCode;
	private final KeyModifiers modifiers;

	private KeyStroke(@NotNull KeyCode keyCode, @NotNull KeyModifiers modifiers) {
		this.keyCode = keyCode;
		this.modifiers = modifiers;
	}

	public static @NotNull KeyStroke valueOf(@NotNull KeyCode keyCode) {
		return new KeyStroke(keyCode, KeyModifiers.NONE);
	}

	public static @NotNull KeyStroke valueOf(@NotNull KeyCode keyCode, @NotNull KeyModifiers modifiers) {
		return new KeyStroke(keyCode, modifiers);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof KeyStroke k && k.keyCode == keyCode && k.modifiers == modifiers;
	}

	@Override
	public int hashCode() {
		return Objects.hash(keyCode, modifiers);
	}

	@Override
	public String toString() {
		return modifiers == KeyModifiers.NONE ? keyCode.name() : modifiers.name() + "+" + keyCode.name();
	}
}
