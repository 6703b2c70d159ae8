// Stand-in for the missing module ln.base_data: Decimal0, a decimal with 0 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal0 extends Decimal<Decimal0> {

	public static final DecimalType<Decimal0> TYPE = new DecimalType<>(0, Decimal0.class, Decimal0::new);
	public static final Decimal0 NIL = TYPE.NIL();

	private Decimal0(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal0> getDataType() {
		return TYPE;
	}
}
