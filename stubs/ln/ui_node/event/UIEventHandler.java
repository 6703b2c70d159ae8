// Stand-in for the missing module ln.ui_node: UIEventHandler, a handler of UI events of one kind.
package ln.ui_node.event;

@FunctionalInterface
public interface UIEventHandler<E> {

	void handle(E event);
}
