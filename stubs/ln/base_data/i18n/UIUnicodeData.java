// Stand-in for the missing module ln.base_data: UIUnicodeData, a UI text held in several languages (UIText, UIName, UITextBlock).
package ln.base_data.i18n;

import com.lucanet.base.collection.map.RMap;
import ln.base_data.Data;
import ln.base_data.locale.LanguageTag;
import ln.base_data.locale.DataFormatContext;
import org.jetbrains.annotations.NotNull;

public interface UIUnicodeData<T extends Data, DT> extends Data<T> {

	/** The text for the context's language, with its parameters filled in. */
	@NotNull DT translate(@NotNull DataFormatContext context);

	/** The text of each language (LanguageTag.NIL = global), parameters filled in for the current locale. */
	@NotNull RMap<LanguageTag, DT> getLocalizedTexts();
}
