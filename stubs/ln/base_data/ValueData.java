// Stand-in for the missing module ln.base_data: ValueData, base of the stand-in value types holding one Java value (null = NIL).
package ln.base_data;

import java.util.Objects;

public abstract class ValueData<T extends Data, V> implements Data<T> {

	protected final V value;

	protected ValueData(V value) {
		this.value = value;
	}

	@Override
	public boolean isNIL() {
		return value == null;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && Objects.equals(value, ((ValueData<?, ?>) o).value);
	}

	@Override
	public int hashCode() {
		return 31 * getClass().getName().hashCode() + Objects.hashCode(value);
	}

	@Override
	public String toString() {
		return isNIL() ? getClass().getSimpleName() + ".NIL" : String.valueOf(value);
	}
}
