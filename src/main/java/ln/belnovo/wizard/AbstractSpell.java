/*
 * Base class for a wizard step that tracks whether it can be reversed and which wizard it belongs
 * to, while subclasses supply the step's logic through onEnter, onAbort and onCommit. The final
 * enter, abort and commit methods wrap those hooks: enter stores the wizard and marks the step
 * reversible. Abort runs its hook first, then clears both. Commit clears the wizard only when its
 * hook returns true.
 */
package ln.belnovo.wizard;

import ln.base_binding.bool.I_ObservableBoolean;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIText;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSpell<T extends Config> implements Spell<T> {

	/**
	 * False until enter is called; abort sets it back to false, while a successful commit leaves
	 * it true.
	 */
	private final W_ObservableBoolean reversible = W_ObservableBoolean.of(false);
	/**
	 * Default button labels, held as properties and handed to callers through getForwardText and
	 * getBackwardsText.
	 */
	private final ObservableNotNull<UIText> forwardText = (ObservableNotNull) new SimpleNotNullProperty(UIText.DE("Weiter"));
	private final ObservableNotNull<UIText> backwardsText = (ObservableNotNull) new SimpleNotNullProperty(UIText.DE("Zur\u00fcck"));

	private Wizard<T> wizard;

	protected AbstractSpell() {}

	@Override
	public @NotNull R_ObservableBoolean isReversible() {
		return reversible;
	}

	@Override
	public @NotNull R_ObservableBoolean isSkipped() {
		// Never skipped unless a subclass overrides this.
		return I_ObservableBoolean.FALSE;
	}

	@Override
	public final @NotNull R_ObservableBoolean enter(@NotNull Wizard<T> wizard) {
		this.wizard = wizard;
		this.reversible.set(true);
		return onEnter(); // forward call to subclasses
	}

	@Override
	public final void abort() {
		onAbort(); // forward call to subclasses
		this.reversible.set(false);
		this.wizard = null;
	}

	@Override
	public final boolean commit() {
		// forward call to subclasses
		boolean canCommit = onCommit();
		// A refused commit keeps the wizard reference, so the step stays active and getWizard and
		// getConfig keep working.
		if (canCommit) {
			this.reversible.set(true);
			this.wizard = null;
		}
		return canCommit;
	}

	/**
	 * Wird beim Betreten des Spells aufgerufen.
	 * @return den Status, ob der Spell verlassen werden darf
	 */
	protected abstract R_ObservableBoolean onEnter();

	/**
	 * Wird beim Abbrechen des Spells aufgerufen.
	 */
	protected abstract void onAbort();

	/**
	 * Wird beim Commit des Spells aufgerufen.
	 */
	protected abstract boolean onCommit();

	@Override
	public @NotNull ObservableNotNull<UIText> getForwardText() {
		return forwardText;
	}

	@Override
	public @NotNull ObservableNotNull<UIText> getBackwardsText() {
		return backwardsText;
	}

	@NotNull
	protected final Wizard<T> getWizard() {
		// Only valid between enter and abort or a successful commit; with assertions disabled,
		// null is returned outside that span.
		assert wizard != null;
		return wizard;
	}

	@NotNull
	@SuppressWarnings("unchecked")
	protected final T getConfig() {
		assert wizard != null;
		// The config is read through the wizard's property on every call, so a replaced config is
		// seen at once.
		final T config = (T) getWizard().getConfigProperty().get();
		assert config != null;
		return config;
	}
}
