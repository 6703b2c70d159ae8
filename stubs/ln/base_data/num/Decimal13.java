// Stand-in for the missing module ln.base_data: Decimal13, a decimal with 13 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal13 extends Decimal<Decimal13> {

	public static final DecimalType<Decimal13> TYPE = new DecimalType<>(13, Decimal13.class, Decimal13::new);
	public static final Decimal13 NIL = TYPE.NIL();

	private Decimal13(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal13> getDataType() {
		return TYPE;
	}
}
