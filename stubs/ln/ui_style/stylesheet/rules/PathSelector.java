// Stand-in for the missing module ln.ui_style: PathSelector, one step of a selector path (an element and how it relates to the step before).
package ln.ui_style.stylesheet.rules;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PathSelector {

	private final SingleElementSelector elementSelector;
	private final PathOperation pathOperation;

	private PathSelector(@NotNull SingleElementSelector elementSelector, @NotNull PathOperation pathOperation) {
		this.elementSelector = elementSelector;
		this.pathOperation = pathOperation;
	}

	public static @NotNull Builder createBuilder() {
		return new Builder();
	}

	public @NotNull SingleElementSelector getElementSelector() {
		return elementSelector;
	}

	@Override
	public String toString() {
		return pathOperation + " " + elementSelector;
	}

	public static final class Builder {

		private @Nullable SingleElementSelector elementSelector;
		private @Nullable PathOperation pathOperation;

		private Builder() {
		}

		public @NotNull Builder singleElementSelector(@NotNull SingleElementSelector selector) {
			this.elementSelector = Objects.requireNonNull(selector, "selector");
			return this;
		}

		public @NotNull Builder pathOperation(@NotNull PathOperation operation) {
			this.pathOperation = Objects.requireNonNull(operation, "operation");
			return this;
		}

		public @NotNull PathSelector build() {
			if (elementSelector == null || pathOperation == null) {
				throw new IllegalStateException("a path selector needs an element selector and a path operation");
			}
			return new PathSelector(elementSelector, pathOperation);
		}
	}
}
