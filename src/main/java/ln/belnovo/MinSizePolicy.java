package ln.belnovo;

/** Defines the Properties of a minimum size-policy. <br> */
public final class MinSizePolicy {
	/** Creates a fixed new minimal-size policy with the specified pixelcount.
	 * @param minSize minSize */
	public static MinSizePolicy fixed(int minSize) {
		assert minSize >= 0;
		return new MinSizePolicy(minSize);
	}
	
	// Basic constructor
	private MinSizePolicy(int value) {
		this.value = value;
	}
	
	int getValue() {
		return value;
	}
	
	
	// Attributes and statics
	
	/** Special-wide-type minimum size-policy that simply uses the preferred-size as the min-size-policy. This is done by setting the raw minSize-value to {@code Integer.MIN_VALUE} <br>
	 *  Typically, the preferred-size of the visual is used. */
	public static final MinSizePolicy AS_PREFERRED_SIZE = new MinSizePolicy(Integer.MIN_VALUE);
	
	/** Special-wide-type minimum size-policy that computes a min-size from the current content of the visual itself. Typically, the minimum-calculated-size will be something like the size of the biggest child component.<br>
	 *  This is done by setting the raw minSize-value to {@code -1} <br> */
	public static final MinSizePolicy AS_COMPUTED = new MinSizePolicy(-1);

	
	// PRIVATE
	
	
	private final int value;

	
}
