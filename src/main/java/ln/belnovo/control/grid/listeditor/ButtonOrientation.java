/*
 * Where a list editor places its buttons; EAST is the constructors' default.
 */
package ln.belnovo.control.grid.listeditor;

public enum ButtonOrientation {
    EAST,
    NORTH
}
