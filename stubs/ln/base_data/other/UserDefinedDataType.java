// Stand-in for the missing module ln.base_data: UserDefinedDataType, a base data type refined by constraints.
package ln.base_data.other;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.constraints.DataConstraint;
import ln.base_data.locale.DataFormatContext;
import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public final class UserDefinedDataType<T extends Data> extends DataType<T> {

	private final DataType<T> base;
	private final List<DataConstraint> constraints;

	private UserDefinedDataType(DataType<T> base, List<DataConstraint> constraints) {
		super(base.getEncoderID(), base.getEncoderID(), Object.class);
		this.base = base;
		this.constraints = constraints;
	}

	public static <T extends Data> @NotNull UserDefinedDataType<T> valueOf(@NotNull DataType<T> base, @NotNull DataConstraint... constraints) {
		if (base instanceof UserDefinedDataType<T> user) {
			List<DataConstraint> all = new java.util.ArrayList<>(user.constraints);
			all.addAll(List.of(constraints));
			return new UserDefinedDataType<>(user.base, List.copyOf(all));
		}
		return new UserDefinedDataType<>(base, List.of(constraints));
	}

	@Override
	public @NotNull DataType<T> getBaseDataType() {
		return base;
	}

	/** The constraint (the first one when there are several), DataConstraint.NONE when there is none. */
	public @NotNull DataConstraint getConstraints() {
		return constraints.isEmpty() ? DataConstraint.NONE : constraints.get(0);
	}

	public @NotNull List<DataConstraint> getConstraintList() {
		return constraints;
	}

	/** True for NIL and for values keeping all constraints. */
	public boolean isValid(@NotNull T value) {
		Data<?> data = (Data<?>) value;
		return data.isNIL() || constraints.stream().allMatch(c -> c.isValid(data));
	}

	@Override
	public @NotNull T NIL() {
		return base.NIL();
	}

	@Override
	protected @NotNull T parseValue(@NotNull String text, @NotNull DataFormatContext context) {
		return check(base.parse(text, context));
	}

	@Override
	public @NotNull T parse(@NotNull String text, @NotNull DataFormatContext context) {
		return check(base.parse(text, context));
	}

	@Override
	protected @NotNull String formatValue(@NotNull T value, @NotNull DataFormatContext context) {
		return base.format(value, context).stringValue();
	}

	@Override
	public @NotNull Text format(@NotNull T value, @NotNull DataFormatContext context) {
		return base.format(value, context);
	}

	@Override
	public @NotNull T convert(Object data) {
		T value = base.convert(data);
		return isValid(value) ? value : base.NIL();
	}

	/** The value coerced into this type, NIL when it does not convert or breaks a constraint. */
	public @NotNull T accept(Data<?> data) {
		return convert(data);
	}

	private T check(T value) {
		if (!isValid(value)) {
			throw new InvalidDataException("'" + value + "' breaks a constraint of " + base.getEncoderID());
		}
		return value;
	}

	@Override
	public @NotNull ln.base_data.i18n.UIName getUIName() {
		return base.getUIName();
	}

	@Override
	public @NotNull Symbol getSymbol() {
		return base.getSymbol();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UserDefinedDataType<?> u && u.base.equals(base) && u.constraints.equals(constraints);
	}

	@Override
	public int hashCode() {
		return Objects.hash(base, constraints);
	}

	@Override
	public String toString() {
		return "UserDefinedDataType[" + base.getEncoderID() + (constraints.isEmpty() ? "" : ", " + constraints) + "]";
	}
}
