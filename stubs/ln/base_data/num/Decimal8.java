// Stand-in for the missing module ln.base_data: Decimal8, a decimal with 8 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal8 extends Decimal<Decimal8> {

	public static final DecimalType<Decimal8> TYPE = new DecimalType<>(8, Decimal8.class, Decimal8::new);
	public static final Decimal8 NIL = TYPE.NIL();

	private Decimal8(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal8> getDataType() {
		return TYPE;
	}
}
