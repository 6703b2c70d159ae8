/*
 * Base for nullable object properties whose changes are recorded as undoable commands through a
 * command handler. A differing value set while no command is running is wrapped in a
 * SetPropertyCommand and handed to the handler. While settingInProgress is true, as it is during
 * that hand-off and during undo and redo, the value is stored directly instead. The finisher the
 * handler returns is kept until the property access reports that synchronization finished, and
 * only then is it completed.
 */
package ln.belnovo.command.property;

import ln.base_binding.ObservableValue;
import ln.base_binding.nullable.NullablePropertyAccess;
import ln.base_binding.nullable.NullableSyncGroup;
import ln.base_binding.object.AbstractObjectProperty;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.belnovo.command.CommandHandler;
import ln.belnovo.command.ExecutionFinisher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCommandObjectProperty<T> extends AbstractObjectProperty<T> implements CommandProperty<T> {

	protected final CommandHandler commandHandler;
	/**
	 * Package-private so subclasses in this package can read and set it; true while a command is
	 * being created or applied.
	 */
	boolean settingInProgress;
	@Nullable
	ExecutionFinisher finisher;

	AbstractCommandObjectProperty(@NotNull final CommandHandler commandHandler,
	                              @Nullable final T value) {
		super(value);
		this.commandHandler = commandHandler;
	}

	@Override
	public void setIsSetting(final boolean settingInProgress) {
		this.settingInProgress = settingInProgress;
	}

	@Override
	public void setValueDirectly(@Nullable final T value) {
		// Calls the base class setter, bypassing the command path in this class's doSetValue.
		super.doSetValue(value);
	}

	@Override
	public void unsynchronize() {
		super.unsynchronize();
	}

	public NullablePropertyAccess<T> getPropertyAccess() {
		return new NullablePropertyAccess<T>() {
			protected void setValue(@NotNull final T value) {
				AbstractCommandObjectProperty.this.doSetValue(value);
			}

			@NotNull
			protected NullableSyncGroup<T> getSyncGroup() {
				return AbstractCommandObjectProperty.this.doGetSyncGroup();
			}

			protected void setSyncGroup(@Nullable final NullableSyncGroup<T> group) {
				AbstractCommandObjectProperty.this.doSetSyncGroup(group);
			}

			protected void bindTo(@NotNull final ObservableValue<T> value) {
				AbstractCommandObjectProperty.this.bindTo(value);
			}

			protected void unbind() {
				AbstractCommandObjectProperty.this.unbind();
			}

			protected void synchronizationFinished() {
				// Clearing the field after completing it means a repeated notification does
				// nothing.
				if (AbstractCommandObjectProperty.this.finisher != null) {
					AbstractCommandObjectProperty.this.finisher.finishExecution();
					AbstractCommandObjectProperty.this.finisher = null;
				}
			}
		};
	}

	@Override
	protected void doSetValue(@Nullable final T newValue) {
		// Equal values, including null to null, create no command.
		if (!EqualsAndHashCodeUtil.equals(get(), newValue)) {
			if (!settingInProgress) {
				// The flag is raised before executing, so a set made while the command runs stores
				// its value instead of nesting another command. The finally block lowers the flag
				// even if execute throws.
				settingInProgress = true;
				try {
					finisher = commandHandler.execute(new SetPropertyCommand<>(this, newValue));
				} finally {
					settingInProgress = false;
				}
			} else {
				super.doSetValue(newValue);
			}
		}
	}
}
