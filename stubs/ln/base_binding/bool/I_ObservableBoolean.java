// Stand-in for the missing module ln.base_binding: an immutable observable boolean (it never changes, so it never tells its listeners).
package ln.base_binding.bool;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ValueChangeListener;
import ln.base_data.other.Bool;

import org.jetbrains.annotations.NotNull;

public interface I_ObservableBoolean extends R_ObservableBoolean {

	I_ObservableBoolean TRUE = of(true);
	I_ObservableBoolean FALSE = of(false);

	@NotNull
	static I_ObservableBoolean of(final boolean value) {
		final Bool bool = Bool.valueOf(value);
		return new I_ObservableBoolean() {
			@Override
			public Bool getValueAsObject() {
				return bool;
			}

			@Override
			public void addChangeListener(@NotNull final ValueChangeListener<Bool> listener) {
			}

			@Override
			public void removeChangeListener(@NotNull final ValueChangeListener<Bool> listener) {
			}

			@Override
			public void addInvalidationListener(@NotNull final InvalidationListener listener) {
			}

			@Override
			public void removeInvalidationListener(@NotNull final InvalidationListener listener) {
			}
		};
	}
}
