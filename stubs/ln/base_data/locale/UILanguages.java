// Stand-in for the missing module ln.base_data: UILanguages, the languages the UI offers.
package ln.base_data.locale;

import com.lucanet.base.collection.list.IList;
import org.jetbrains.annotations.NotNull;

public final class UILanguages {

	private UILanguages() {
	}

	/** LanguageTag.NIL (global) first, then every known language. */
	public static @NotNull IList<LanguageTag> getAllLanguages() {
		LanguageTag[] known = LanguageTag.known();
		LanguageTag[] all = new LanguageTag[known.length + 1];
		all[0] = LanguageTag.NIL;
		System.arraycopy(known, 0, all, 1, known.length);
		return IList.of(all);
	}
}
