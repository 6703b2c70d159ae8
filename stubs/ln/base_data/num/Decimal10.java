// Stand-in for the missing module ln.base_data: Decimal10, a decimal with 10 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal10 extends Decimal<Decimal10> {

	public static final DecimalType<Decimal10> TYPE = new DecimalType<>(10, Decimal10.class, Decimal10::new);
	public static final Decimal10 NIL = TYPE.NIL();

	private Decimal10(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal10> getDataType() {
		return TYPE;
	}
}
