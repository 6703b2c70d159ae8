// Stand-in for the missing module ln.base_data: Decimal5, a decimal with 5 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal5 extends Decimal<Decimal5> {

	public static final DecimalType<Decimal5> TYPE = new DecimalType<>(5, Decimal5.class, Decimal5::new);
	public static final Decimal5 NIL = TYPE.NIL();

	private Decimal5(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal5> getDataType() {
		return TYPE;
	}
}
