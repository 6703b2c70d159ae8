// Stand-in for the missing module ln.base_binding: a ListSetConversionBinding that hands each converted element leaving the target to an uninstaller.
package ln.base_binding.util;

import com.lucanet.binding.collection.list.R_ObservableList;

import java.util.function.Consumer;

import ln.base_binding.function.LNFunction;

import org.jetbrains.annotations.NotNull;

public class UninstallableListSetConversionBinding<T, U> extends ListSetConversionBinding<T, U> {

	private final Consumer<U> uninstaller;

	public UninstallableListSetConversionBinding(@NotNull final R_ObservableList<T> source,
	                                             @NotNull final LNFunction<T, U> converter,
	                                             @NotNull final LNFunction<U, T> keyFunction,
	                                             @NotNull final Consumer<U> uninstaller) {
		super(source, converter, keyFunction);
		this.uninstaller = uninstaller;
	}

	@Override
	protected void removed(final U element) {
		uninstaller.accept(element);
	}
}
