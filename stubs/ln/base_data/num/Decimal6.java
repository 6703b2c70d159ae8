// Stand-in for the missing module ln.base_data: Decimal6, a decimal with 6 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal6 extends Decimal<Decimal6> {

	public static final DecimalType<Decimal6> TYPE = new DecimalType<>(6, Decimal6.class, Decimal6::new);
	public static final Decimal6 NIL = TYPE.NIL();

	private Decimal6(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal6> getDataType() {
		return TYPE;
	}
}
