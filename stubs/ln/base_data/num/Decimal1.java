// Stand-in for the missing module ln.base_data: Decimal1, a decimal with 1 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal1 extends Decimal<Decimal1> {

	public static final DecimalType<Decimal1> TYPE = new DecimalType<>(1, Decimal1.class, Decimal1::new);
	public static final Decimal1 NIL = TYPE.NIL();

	private Decimal1(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal1> getDataType() {
		return TYPE;
	}
}
