/*
 * Declares an empty public class with no fields or methods.
 */
package ln.belnovo.chiptype.waste;

public class UseType {
}
