// Stand-in for the missing module ln.base_data: IdentifierPath, a dotted path of identifiers (e.g. a settings key).
package ln.base_data.text;

import org.jetbrains.annotations.NotNull;

public final class IdentifierPath extends StringData<IdentifierPath> {

	public static final IdentifierPath NIL = new IdentifierPath(null);
	public static final StringDataType<IdentifierPath> TYPE = new StringDataType<>("IdentifierPath", "Bezeichnerpfad",
			IdentifierPath.class, NIL, IdentifierPath::new, s -> !s.startsWith(".") && !s.endsWith(".") && !s.contains(".."));

	private IdentifierPath(String value) {
		super(value);
	}

	public static @NotNull IdentifierPath valueOf(CharSequence value) {
		return value == null || value.length() == 0 ? NIL : TYPE.parse(value.toString(), ln.base_data.locale.DefaultDataFormatContext.DE);
	}

	@Override
	public @NotNull StringDataType<IdentifierPath> getDataType() {
		return TYPE;
	}
}
