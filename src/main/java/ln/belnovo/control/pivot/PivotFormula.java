/*
 * Binary operations that combine two cell values; SUM adds them.
 */
package ln.belnovo.control.pivot;

public enum PivotFormula {

	SUM {
		@Override
		public float execute(float left, float right) {
			return left + right;
		}
	},
	;

	public abstract float execute(float left, float right);

}
