// Stand-in for the missing module ln.base_binding: the plain double property.
package ln.base_binding.float64;

import ln.base_binding.underthehood.AbstractNullsafeProperty;
import ln.base_data.num.Float64;

public class SimpleDoubleProperty extends AbstractNullsafeProperty<Float64> implements DoubleProperty {

	public SimpleDoubleProperty(final double value) {
		super(Float64.valueOf(value));
	}
}
