// Stand-in for the missing module ln.base_data: Decimal11, a decimal with 11 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal11 extends Decimal<Decimal11> {

	public static final DecimalType<Decimal11> TYPE = new DecimalType<>(11, Decimal11.class, Decimal11::new);
	public static final Decimal11 NIL = TYPE.NIL();

	private Decimal11(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal11> getDataType() {
		return TYPE;
	}
}
