// Stand-in for the missing module ln.base_data: Decimal2, a decimal with 2 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal2 extends Decimal<Decimal2> {

	public static final DecimalType<Decimal2> TYPE = new DecimalType<>(2, Decimal2.class, Decimal2::new);
	public static final Decimal2 NIL = TYPE.NIL();

	private Decimal2(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal2> getDataType() {
		return TYPE;
	}
}
