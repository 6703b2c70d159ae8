// Stand-in for the missing module ln.base_binding: the plain int property.
package ln.base_binding.int32;

import ln.base_binding.underthehood.AbstractNullsafeProperty;
import ln.base_data.num.Int32;

public class SimpleIntProperty extends AbstractNullsafeProperty<Int32> implements IntProperty {

	public SimpleIntProperty(final int value) {
		super(Int32.valueOf(value));
	}
}
