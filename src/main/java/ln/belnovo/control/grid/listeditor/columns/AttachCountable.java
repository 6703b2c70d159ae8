/*
 * Declares a pair of no-argument attach and detach callbacks.
 */
package ln.belnovo.control.grid.listeditor.columns;

public interface AttachCountable {

	void attach();

	void detach();

}
