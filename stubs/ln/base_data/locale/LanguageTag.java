// Stand-in for the missing module ln.base_data: LanguageTag, a UI language (NIL is the global, language-neutral one).
package ln.base_data.locale;

import ln.base_data.Data;
import ln.base_data.DataType;
import ln.base_data.InvalidDataException;
import ln.base_data.text.Text;
import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class LanguageTag implements Data<LanguageTag> {

	private static final Map<String, LanguageTag> KNOWN = new LinkedHashMap<>();

	public static final LanguageTag NIL = new LanguageTag(null, "Global");
	public static final LanguageTag de_DE = new LanguageTag("de-DE", "Deutsch");
	public static final LanguageTag en_US = new LanguageTag("en-US", "English");
	public static final LanguageTag fr_FR = new LanguageTag("fr-FR", "Français");
	public static final LanguageTag nl_NL = new LanguageTag("nl-NL", "Nederlands");
	public static final LanguageTag zh_CN = new LanguageTag("zh-CN", "中文");
	public static final LanguageTag ru_RU = new LanguageTag("ru-RU", "Русский");
	public static final LanguageTag es_ES = new LanguageTag("es-ES", "Español");
	public static final LanguageTag it_IT = new LanguageTag("it-IT", "Italiano");
	public static final LanguageTag pl_PL = new LanguageTag("pl-PL", "Polski");

	public static final DataType<LanguageTag> TYPE = new DataType<>("LanguageTag", "Sprache", LanguageTag.class) {
		@Override
		public @NotNull LanguageTag NIL() {
			return NIL;
		}

		@Override
		protected @NotNull LanguageTag parseValue(@NotNull String text, @NotNull DataFormatContext context) {
			LanguageTag tag = KNOWN.get(text.replace('_', '-'));
			if (tag == null) {
				for (LanguageTag t : KNOWN.values()) {
					if (t.name.equalsIgnoreCase(text)) {
						return t;
					}
				}
				throw new InvalidDataException("Unknown language: '" + text + "'");
			}
			return tag;
		}

		@Override
		protected @NotNull String formatValue(@NotNull LanguageTag value, @NotNull DataFormatContext context) {
			return value.tag;
		}
	};

	private final String tag;
	private final String name;

	private LanguageTag(String tag, String name) {
		this.tag = tag;
		this.name = name;
		if (tag != null) {
			KNOWN.put(tag, this);
		}
	}

	static LanguageTag[] known() {
		return KNOWN.values().toArray(new LanguageTag[0]);
	}

	/** The language's own name, e.g. "Deutsch"; "Global" for NIL. */
	public @NotNull Text getName() {
		return Text.valueOf(name);
	}

	public @NotNull Locale toLocale() {
		return tag == null ? Locale.ROOT : Locale.forLanguageTag(tag);
	}

	@Override
	public boolean isNIL() {
		return tag == null;
	}

	@Override
	public @NotNull DataType<LanguageTag> getDataType() {
		return TYPE;
	}

	@Override
	public String toString() {
		return tag == null ? "LanguageTag.NIL" : tag;
	}
}
