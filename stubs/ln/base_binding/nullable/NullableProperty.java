// Stand-in for the missing module ln.base_binding: a writable property that may hold null: bindTo/unbind one way, synchronizeWith both ways.
package ln.base_binding.nullable;

import ln.base_binding.ObservableValue;
import ln.base_binding.Property;

import org.jetbrains.annotations.NotNull;

public interface NullableProperty<T> extends Property<T> {

	void bindTo(@NotNull ObservableValue<? extends T> source);

	void unbind();

	@NotNull
	NullablePropertyAccess<T> getPropertyAccess();

	/** This property takes the other's value, then both share every later value. */
	default void synchronizeWith(@NotNull final NullableProperty<T> other) {
		getPropertyAccess().synchronizeWith(other.getPropertyAccess(), other.getValueAsObject());
	}

	@Override
	default void unsynchronize() {
		getPropertyAccess().unsynchronize();
	}
}
