// Stand-in for the missing module ln.base_binding: what a sync group may do with one member property; joining and leaving a group.
package ln.base_binding.underthehood;

import ln.base_binding.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PropertyAccess<T, O extends ObservableValue<T>, G extends SyncGroup<T, O, G>> {

	protected abstract void setValue(T value);

	@Nullable
	protected abstract G getSyncGroup();

	protected abstract void setSyncGroup(@Nullable G group);

	protected abstract void bindTo(@NotNull O source);

	protected abstract void unbind();

	protected abstract void synchronizationFinished();

	@NotNull
	protected abstract G newSyncGroup();

	/** Both ways: joins the other's group (made on demand); this member takes the other's value first. */
	public final void synchronizeWith(@NotNull final PropertyAccess<T, O, G> other, final T otherValue) {
		G group = other.getSyncGroup();
		if (group != null && group == getSyncGroup()) {
			return;
		}
		unsynchronize();
		if (group == null) {
			group = newSyncGroup();
			group.add(other);
		}
		group.add(this);
		setValue(otherValue);
		group.finished();
	}

	public final void unsynchronize() {
		final G group = getSyncGroup();
		if (group != null) {
			group.remove(this);
		}
	}
}
