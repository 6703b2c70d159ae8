// Stand-in for the missing module ln.base_data: Decimal12, a decimal with 12 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal12 extends Decimal<Decimal12> {

	public static final DecimalType<Decimal12> TYPE = new DecimalType<>(12, Decimal12.class, Decimal12::new);
	public static final Decimal12 NIL = TYPE.NIL();

	private Decimal12(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal12> getDataType() {
		return TYPE;
	}
}
