package ln.belnovo.control.table;

import ln.base_binding.notnull.NotNullProperty;

import org.jetbrains.annotations.NotNull;

/** A visual that edits one data value. */
public interface DataEditor<T> {

	@NotNull NotNullProperty<T> propData();

}
