// Stand-in for the missing module ln.ui_node: InputFieldPopoverBehavior, how an input field's popover behaves.
package ln.ui_node.window.popover;

public interface InputFieldPopoverBehavior {
}
