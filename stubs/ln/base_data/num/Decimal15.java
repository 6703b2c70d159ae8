// Stand-in for the missing module ln.base_data: Decimal15, a decimal with 15 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal15 extends Decimal<Decimal15> {

	public static final DecimalType<Decimal15> TYPE = new DecimalType<>(15, Decimal15.class, Decimal15::new);
	public static final Decimal15 NIL = TYPE.NIL();

	private Decimal15(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal15> getDataType() {
		return TYPE;
	}
}
