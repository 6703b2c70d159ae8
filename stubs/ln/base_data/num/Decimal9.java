// Stand-in for the missing module ln.base_data: Decimal9, a decimal with 9 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal9 extends Decimal<Decimal9> {

	public static final DecimalType<Decimal9> TYPE = new DecimalType<>(9, Decimal9.class, Decimal9::new);
	public static final Decimal9 NIL = TYPE.NIL();

	private Decimal9(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal9> getDataType() {
		return TYPE;
	}
}
