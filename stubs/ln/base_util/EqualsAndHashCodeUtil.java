// Stand-in for the missing module ln.base_util: EqualsAndHashCodeUtil, null-safe equality.
package ln.base_util;

import java.util.Objects;

public final class EqualsAndHashCodeUtil {

	private EqualsAndHashCodeUtil() {
	}

	public static boolean equals(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
