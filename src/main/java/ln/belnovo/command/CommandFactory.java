/*
 * Binds a source property to a target property, placing a command property created for the nearest
 * command handler between them. Each method finds that handler by climbing the visual's parent
 * chain; when none is found, it binds target directly to source. Otherwise it records the inserted
 * property in the handler's map, keyed by source, so that the matching unsynchronize call can
 * fetch it and unbind it. Each synchronize should be paired with the same-flavored unsynchronize,
 * called with the same component, source and target.
 */
package ln.belnovo.command;

import ln.base_binding.Property;
import ln.base_binding.nullable.NullableProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.ui_node.UINode;
import ln.belnovo.Visual;
import ln.belnovo.command.binding.UINodeNullsafePropertyWrapper;
import ln.belnovo.command.binding.UINodeObjectPropertyWrapper;
import ln.belnovo.command.property.CommandNullsafeProperty;
import ln.belnovo.command.property.CommandObjectProperty;
import ln.belnovo.command.property.FocusCommandNullsafeProperty;
import ln.belnovo.command.property.FocusCommandObjectProperty;

import org.jetbrains.annotations.Nullable;

public class CommandFactory {

	/**
	 * Nullable flavor: with a handler, the chain is source, then the command property, then
	 * target. The command property starts out holding the source's current value.
	 */
	public static <T> void synchronize(Visual component, NullableProperty<T> source, NullableProperty<T> target) {
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler == null) {
			target.synchronizeWith(source);
			return;
		} else {
			CommandObjectProperty<T> property = new CommandObjectProperty<>(commandHandler, source.getValueAsObject());
			property.synchronizeWith(source);
			target.synchronizeWith(property);
			// The map is keyed by source, so a second synchronize with the same source replaces
			// the earlier entry, and only the latest command property can be unbound later.
			commandHandler.mapProperty(source, property);
		}
	}

	/**
	 * Unbinds target first, then looks up the handler again, so the component must still sit under
	 * the same handler as it did at synchronize time. Source must have been mapped through that
	 * handler; otherwise unmapProperty returns null and the following call fails.
	 */
	public static <T> void unsynchronize(Visual component, NullableProperty<T> source, NullableProperty<T> target) {
		target.unsynchronize();
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler != null) {
			Property property = commandHandler.unmapProperty(source);
			property.unsynchronize();
		}
	}

	/**
	 * Focus flavor: a wrapper tied to focusConcern stands in for target. Both source and target
	 * are mapped, so that unsynchronizeWithFocus can unbind each link.
	 */
	public static <T> void synchronizeWithFocus(Visual component, NullableProperty<T> source, UINode focusConcern, NullableProperty<T> target) {
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler == null) {
			target.synchronizeWith(source);
			return;
		} else {
			T initialValue = source.getValueAsObject();
			FocusCommandObjectProperty<T> synchronizingProperty = new FocusCommandObjectProperty<>(commandHandler, initialValue);
			UINodeObjectPropertyWrapper<T> targetWrapper = new UINodeObjectPropertyWrapper<>(initialValue, focusConcern, target, synchronizingProperty);
			synchronizingProperty.synchronizeWith(source);
			// Target itself is not bound here; it is passed to the wrapper's constructor and is
			// reached only through the wrapper, which starts from the same initial value.
			targetWrapper.synchronizeWith(synchronizingProperty);
			commandHandler.mapProperty(source, synchronizingProperty);
			commandHandler.mapProperty(target, targetWrapper);
		}
	}

	/**
	 * Without a handler, this only unbinds target. With one, it unbinds both mapped properties and
	 * then drops every recorded command from the first one concerning focusConcern onward, so undo
	 * can no longer reach changes made through this node.
	 */
	public static <T> void unsynchronizeWithFocus(Visual component, NullableProperty<T> source, UINode focusConcern, NullableProperty<T> target) {
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler == null) {
			target.unsynchronize();
		} else {
			Property commandProperty = commandHandler.unmapProperty(source);
			commandProperty.unsynchronize();
			Property targetCommandProperty = commandHandler.unmapProperty(target);
			targetCommandProperty.unsynchronize();
			commandHandler.removeConcerning(focusConcern);
		}
	}

	/**
	 * Nullsafe counterpart of the nullable synchronize; it builds a CommandNullsafeProperty and
	 * creates the same chain and map entry.
	 */
	public static <T> void synchronize(Visual component, NullsafeProperty<T> source, NullsafeProperty<T> target) {
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler == null) {
			target.synchronizeWith(source);
			return;
		} else {
			CommandNullsafeProperty<T> property = new CommandNullsafeProperty<>(commandHandler, source.getValueAsObject());
			property.synchronizeWith(source);
			target.synchronizeWith(property);
			commandHandler.mapProperty(source, property);
		}
	}

	/**
	 * Nullsafe counterpart of the nullable unsynchronize, with the same order and the same mapping
	 * precondition.
	 */
	public static <T> void unsynchronize(Visual component, NullsafeProperty<T> source, NullsafeProperty<T> target) {
		target.unsynchronize();
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler != null) {
			Property property = commandHandler.unmapProperty(source);
			property.unsynchronize();
		}
	}

	/**
	 * Nullsafe counterpart of the nullable focus synchronize; it uses the nullsafe focus property
	 * and the nullsafe node wrapper.
	 */
	public static <T> void synchronizeWithFocus(Visual component, NullsafeProperty<T> source, UINode focusConcern, NullsafeProperty<T> target) {
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler == null) {
			target.synchronizeWith(source);
			return;
		} else {
			T initialValue = source.getValueAsObject();
			FocusCommandNullsafeProperty<T> synchronizingProperty = new FocusCommandNullsafeProperty<>(commandHandler, initialValue);
			UINodeNullsafePropertyWrapper<T> targetWrapper = new UINodeNullsafePropertyWrapper<>(initialValue, focusConcern, target, synchronizingProperty);
			synchronizingProperty.synchronizeWith(source);
			targetWrapper.synchronizeWith(synchronizingProperty);
			commandHandler.mapProperty(source, synchronizingProperty);
			commandHandler.mapProperty(target, targetWrapper);
		}
	}

	/**
	 * Nullsafe counterpart of the nullable focus unsynchronize, including the history cut for
	 * focusConcern.
	 */
	public static <T> void unsynchronizeWithFocus(Visual component, NullsafeProperty<T> source, UINode focusConcern, NullsafeProperty<T> target) {
		CommandHandler commandHandler = findCommandHandler(component);
		if (commandHandler == null) {
			target.unsynchronize();
		} else {
			Property commandProperty = commandHandler.unmapProperty(source);
			commandProperty.unsynchronize();
			Property targetCommandProperty = commandHandler.unmapProperty(target);
			targetCommandProperty.unsynchronize();
			commandHandler.removeConcerning(focusConcern);
		}
	}

	/**
	 * Walks from component up through its parents and returns the first non-null handler, or null
	 * once past the root. For example, a component without a handler whose parent has one gets the
	 * parent's handler. Each parent is cast to Visual, so a parent that is not a Visual throws
	 * ClassCastException.
	 */
	@Nullable
	public static CommandHandler findCommandHandler(Visual component) {
		Visual currentComponent = component;
		while (currentComponent != null) {
			CommandHandler commandHandler = currentComponent.getCommandHandler();
			if (commandHandler != null) {
				return commandHandler;
			}
			currentComponent = (Visual) currentComponent.propParent().get();
		}
		return null;
	}
}
