// Stand-in for the missing module ln.base_data: Decimal3, a decimal with 3 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal3 extends Decimal<Decimal3> {

	public static final DecimalType<Decimal3> TYPE = new DecimalType<>(3, Decimal3.class, Decimal3::new);
	public static final Decimal3 NIL = TYPE.NIL();

	private Decimal3(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal3> getDataType() {
		return TYPE;
	}
}
