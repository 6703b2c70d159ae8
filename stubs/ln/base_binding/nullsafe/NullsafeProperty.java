// Stand-in for the missing module ln.base_binding: a writable never-null property: bindTo/unbind one way, synchronizeWith both ways.
package ln.base_binding.nullsafe;

import ln.base_binding.Property;

import org.jetbrains.annotations.NotNull;

/** bindTo is declared by the sub-interfaces (it takes ObservableNullsafe&lt;? extends T&gt; there). */
public interface NullsafeProperty<T> extends ObservableNullsafe<T>, Property<T> {

	void unbind();

	@NotNull
	NullsafePropertyAccess<T> getPropertyAccess();

	/** This property takes the other's value, then both share every later value. */
	default void synchronizeWith(@NotNull final NullsafeProperty<T> other) {
		getPropertyAccess().synchronizeWith(other.getPropertyAccess(), other.getValueAsObject());
	}

	@Override
	default void unsynchronize() {
		getPropertyAccess().unsynchronize();
	}
}
