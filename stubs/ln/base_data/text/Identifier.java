// Stand-in for the missing module ln.base_data: Identifier, the technical name of nodes, properties, actions and tags.
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

public final class Identifier extends StringData<Identifier> {

	public static final Identifier NIL = new Identifier(null);
	public static final StringDataType<Identifier> TYPE = new StringDataType<>("Identifier", "Bezeichner", Identifier.class,
			NIL, Identifier::new, s -> s.chars().noneMatch(Character::isISOControl));

	private Identifier(String value) {
		super(value);
	}

	public static @NotNull Identifier valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : TYPE.parse(value.toString(), ln.base_data.locale.DefaultDataFormatContext.DE);
	}

	public @NotNull Identifier concat(@NotNull String suffix) {
		return valueOf(stringValue() + suffix);
	}

	@Override
	public @NotNull StringDataType<Identifier> getDataType() {
		return TYPE;
	}
}
