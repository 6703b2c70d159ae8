// Stand-in for the missing module ln.base_util: MathUtil, small integer helpers.
package ln.base_util;

public final class MathUtil {

	private MathUtil() {
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}
}
