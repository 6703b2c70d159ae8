// Stand-in for the missing module ln.ui_data: KeyModifiers, the modifier keys held with a key.
package ln.ui_data.keyboard;

public enum KeyModifiers {
	NONE,
	CONTROL,
	SHIFT,
	SHIFT_CONTROL
}
