// Stand-in for the missing module ln.base_binding: the plain float property (its value is a Float32).
package ln.base_binding.float32;

import ln.base_binding.underthehood.AbstractNullsafeProperty;
import ln.base_data.num.Float32;

public class SimpleFloatProperty extends AbstractNullsafeProperty<Float32> {

	public SimpleFloatProperty(final float value) {
		super(Float32.valueOf(value));
	}
}
