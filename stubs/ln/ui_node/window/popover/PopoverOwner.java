// Stand-in for the missing module ln.ui_node: PopoverOwner, something whose popovers behave as its behaviour says.
package ln.ui_node.window.popover;

import ln.base_binding.object.ObjectProperty;

import org.jetbrains.annotations.NotNull;

public interface PopoverOwner<B> {

	@NotNull ObjectProperty<B> propPopoverBehavior();
}
