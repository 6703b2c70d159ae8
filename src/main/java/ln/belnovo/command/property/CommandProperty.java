/*
 * Hooks that commands use to switch off the command path and write values directly.
 */
package ln.belnovo.command.property;

import ln.base_binding.Property;

public interface CommandProperty<T> extends Property<T> {

	void setIsSetting(boolean settingInProgress);

	void setValueDirectly(T value);
}
