// Stand-in for the missing module ln.base_data: Decimal7, a decimal with 7 fraction digits.
package ln.base_data.num;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class Decimal7 extends Decimal<Decimal7> {

	public static final DecimalType<Decimal7> TYPE = new DecimalType<>(7, Decimal7.class, Decimal7::new);
	public static final Decimal7 NIL = TYPE.NIL();

	private Decimal7(BigDecimal value) {
		super(value);
	}

	@Override
	public @NotNull DecimalType<Decimal7> getDataType() {
		return TYPE;
	}
}
