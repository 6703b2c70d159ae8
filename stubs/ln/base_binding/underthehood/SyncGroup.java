// Stand-in for the missing module ln.base_binding: a group of properties that share one value (synchronizeWith).
package ln.base_binding.underthehood;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SyncGroup<T, O extends ObservableValue<T>, G extends SyncGroup<T, O, G>> {

	private final List<PropertyAccess<T, O, G>> members = new ArrayList<>();
	private T value;
	private boolean setting;
	/** While the group spreads a value: the members whose listeners wait until every member has it, else null. */
	@Nullable
	private List<AbstractProperty<?, ?, ?>> held;
	@Nullable
	private ObservableValue<? extends T> binding;
	private final InvalidationListener bindingListener = observable -> {
		if (binding != null) {
			setValue(binding.getValueAsObject());
		}
	};

	/** Sets the value on every member, then tells the listeners, then calls synchronizationFinished() on each member. */
	public void setValue(final T newValue) {
		if (setting && Objects.equals(value, newValue)) {
			return; // a member echoes the value being spread
		}
		final boolean outermost = !setting;
		setting = true;
		value = newValue;
		final List<AbstractProperty<?, ?, ?>> outer = held;
		held = new ArrayList<>();
		try {
			for (PropertyAccess<T, O, G> member : List.copyOf(members)) {
				if (!Objects.equals(value, newValue)) {
					return; // a member set another value meanwhile; that one won
				}
				member.setValue(newValue);
			}
		} finally {
			final List<AbstractProperty<?, ?, ?>> events = held;
			held = outer;
			events.forEach(AbstractProperty::fireValueChangedEvent);
			if (outermost) {
				setting = false;
			}
		}
		finished();
	}

	public void bindTo(@NotNull final ObservableValue<? extends T> source) {
		unbind();
		binding = source;
		source.addInvalidationListener(bindingListener);
		setValue(source.getValueAsObject());
	}

	public void unbind() {
		if (binding != null) {
			binding.removeInvalidationListener(bindingListener);
			binding = null;
		}
	}

	@SuppressWarnings("unchecked")
	void add(@NotNull final PropertyAccess<T, O, G> member) {
		members.add(member);
		member.setSyncGroup((G) this);
	}

	/** Removes the member; a group left with one member dissolves (that member keeps the group's binding). */
	@SuppressWarnings("unchecked")
	void remove(@NotNull final PropertyAccess<T, O, G> member) {
		member.setSyncGroup(null);
		// accesses may be made anew on each call: a member is the one whose property no longer names this group
		members.removeIf(m -> m.getSyncGroup() != this);
		if (members.size() == 1) {
			final PropertyAccess<T, O, G> last = members.remove(0);
			last.setSyncGroup(null);
			final ObservableValue<? extends T> source = binding;
			unbind();
			if (source != null) {
				last.bindTo((O) source); // erased: the access hands it to its property's bindTo
			}
		}
	}

	/** Holds the member's change event while the group spreads a value; false when it spreads none. */
	boolean hold(@NotNull final AbstractProperty<?, ?, ?> member) {
		return held != null && held.add(member);
	}

	void finished() {
		for (PropertyAccess<T, O, G> member : List.copyOf(members)) {
			member.synchronizationFinished();
		}
	}
}
