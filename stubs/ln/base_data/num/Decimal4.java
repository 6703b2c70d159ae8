// Stand-in for the missing module ln.base_data: Decimal4, a decimal with 4 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal4 extends Decimal<Decimal4> {

	public static final DecimalType<Decimal4> TYPE = new DecimalType<>(4, Decimal4.class, Decimal4::new);
	public static final Decimal4 NIL = TYPE.NIL();

	private Decimal4(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal4> getDataType() {
		return TYPE;
	}
}
