/*
 * Not-null property that mirrors a nullsafe property on behalf of one UI node. Local sets are
 * pushed to the wrapped property. Only between syncGroupSet and syncGroupReleased does the
 * listener pull the wrapped property's changes back into this wrapper. When a pulled value differs
 * from the current one, the node is first registered with the focus property, so its next change
 * is recorded with that node to refocus.
 */
package ln.belnovo.command.binding;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.AbstractNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.belnovo.command.property.FocusCommandNullsafeProperty;

import org.jetbrains.annotations.NotNull;

public class UINodeNullsafePropertyWrapper<T> extends AbstractNotNullProperty<T> {

	private final UINode node;
	private final NullsafeProperty<T> property;
	private final FocusCommandNullsafeProperty<T> focusProperty;
	private final ValueChangeListener<T> listener;

	public UINodeNullsafePropertyWrapper(@NotNull final T initialValue,
	                                     @NotNull final UINode node,
	                                     @NotNull final NullsafeProperty<T> property,
	                                     @NotNull final FocusCommandNullsafeProperty<T> focusProperty) {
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
	protected void doSetValue(@NotNull final T newValue) {
		super.doSetValue(newValue);
		// The local value is stored first, so when the wrapped property echoes the change through
		// the listener, the values compare equal and no focus node is registered.
		this.property.set(newValue);
	}

	private void applyFromBinding(final T newValue) {
		// Example: current value A and the binding reports B, so the node is registered before
		// set; if it reports A again, nothing is registered.
		if (!EqualsAndHashCodeUtil.equals(get(), newValue)) {
			this.focusProperty.setNodeToFocus(node);
		}
		set(newValue);
	}
}
