// Stand-in for the missing module ln.base_data: Decimal16, a decimal with 16 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal16 extends Decimal<Decimal16> {

	public static final DecimalType<Decimal16> TYPE = new DecimalType<>(16, Decimal16.class, Decimal16::new);
	public static final Decimal16 NIL = TYPE.NIL();

	private Decimal16(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal16> getDataType() {
		return TYPE;
	}
}
