/*
 * Nullable property that mirrors a nullable property on behalf of one UI node. Local sets are
 * pushed to the wrapped property. Only between syncGroupSet and syncGroupReleased does the
 * listener pull the wrapped property's changes back here. When a pulled value differs from the
 * current one, including a change to or from null, the node is first registered with the focus
 * property, so its next change is recorded with that node to refocus.
 */
package ln.belnovo.command.binding;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.nullable.NullableProperty;
import ln.base_binding.object.AbstractObjectProperty;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.belnovo.command.property.FocusCommandObjectProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UINodeObjectPropertyWrapper<T> extends AbstractObjectProperty<T> {

	private final UINode node;
	private final NullableProperty<T> property;
	private final FocusCommandObjectProperty<T> focusProperty;
	private final ValueChangeListener<T> listener;

	public UINodeObjectPropertyWrapper(@Nullable final T initialValue,
	                                   @NotNull final UINode node,
	                                   @NotNull final NullableProperty<T> property,
	                                   @NotNull final FocusCommandObjectProperty<T> focusProperty) {
		super(initialValue);
		this.node = node;
		this.property = property;
		this.focusProperty = focusProperty;
		// Only the third listener argument, the new value, is passed on.
		this.listener = (value, o, n) -> applyFromBinding(n);
	}

	public void syncGroupSet() {
		this.property.addChangeListener(listener);
	}

	public void syncGroupReleased() {
		this.property.removeChangeListener(listener);
	}

	@Override
	protected void doSetValue(final T newValue) {
		super.doSetValue(newValue);
		// The local value is stored first, so the echo arriving through the listener compares
		// equal and registers no focus node.
		this.property.set(newValue);
	}

	private void applyFromBinding(final T newValue) {
		// Example: current value null and the binding reports X, so the node is registered before
		// set; a second report of X registers nothing.
		if (!EqualsAndHashCodeUtil.equals(get(), newValue)) {
			this.focusProperty.setNodeToFocus(node);
		}
		set(newValue);
	}
}
