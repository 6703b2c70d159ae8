// Stand-in for the missing module ln.base_binding: a writable observable value that can be bound or synchronized with others.
package ln.base_binding;

public interface Property<T> extends ObservableValue<T> {

	void set(T value);

	/** Ends a one-way binding (bindTo). */
	void unbind();

	boolean isBound();

	/** Leaves the synchronization group this property is a member of (if any). */
	void unsynchronize();

	/** Ends a binding and leaves a synchronization group, whichever applies. */
	default void releaseIfBoundOrSynchronized() {
		if (isBound()) {
			unbind();
		}
		unsynchronize();
	}
}
