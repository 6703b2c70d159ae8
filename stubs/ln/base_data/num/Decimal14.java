// Stand-in for the missing module ln.base_data: Decimal14, a decimal with 14 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal14 extends Decimal<Decimal14> {

	public static final DecimalType<Decimal14> TYPE = new DecimalType<>(14, Decimal14.class, Decimal14::new);
	public static final Decimal14 NIL = TYPE.NIL();

	private Decimal14(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal14> getDataType() {
		return TYPE;
	}
}
