// Stand-in for the missing module ln.base_binding: a derived observable double (its value is a Float64).
package ln.base_binding.float64;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_data.num.Float64;

public interface DoubleBinding extends ObservableNullsafe<Float64> {
}
