// Stand-in for the missing module ln.ui_data: KeyCode, the keys the library binds shortcuts to.
package ln.ui_data.keyboard;

public enum KeyCode {
	UP,
	DOWN,
	LEFT,
	RIGHT,
	TAB,
	SPACE,
	ENTER,
	ESCAPE,
	BACK_SPACE,
	F,
	O,
	F3
}
