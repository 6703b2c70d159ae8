package ln.belnovo;

/** Defines the Properties of a maximum size-policy. <br>
 *  All things in the range between {@link MaxSizePolicy#AS_PREFERRED_SIZE} and {@link MaxSizePolicy#UNLIMITED} define a type of maximum size-policy.<br>
 *  Custom values can simply be created via {@link #fixed(int)} */
public final class MaxSizePolicy {
	/** Special-wide-type maximum size-policy that simply uses the preferred-size as the max-size-policy. This is done by setting the raw maxSize-value to {@code Integer.MIN_VALUE} <br>*/
	public static final MaxSizePolicy AS_PREFERRED_SIZE = new MaxSizePolicy(Integer.MIN_VALUE);
	
	/** Special maximum size-policy that does not restrict the size if enough extra-size is present in the dimension. This is done by setting the raw maxSize-value to {@code Integer.MAX_VALUE} <br>
	 */
	public static final MaxSizePolicy UNLIMITED = new MaxSizePolicy(Integer.MAX_VALUE);
	
	/** Creates a fixed new maximal-size policy with the specified pixelcount.
	 * @param maxSize maxSize */
	public static MaxSizePolicy fixed(int maxSize) {
		assert maxSize >= 0;
		return new MaxSizePolicy(maxSize);
	}
	
	final int value;

	private MaxSizePolicy(int maxSize) {
		this.value = maxSize;
	}

	int getValue() {
		return value;
	}
}
