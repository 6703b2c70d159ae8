/*
 * Item chooser model offering every UI language. The list is filled once from UILanguages when the
 * model is built, and each language is shown through a flag image. The two static lookups map a
 * language tag to its native display name and to its symbol, and LanguageListEditorColumn also
 * uses them to render cells. Both accept the NIL tag as a global entry and throw
 * IllegalArgumentException for a tag their tables do not list, so a UI language needs an entry in
 * each.
 */
package ln.belnovo.control.name;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.object.SimpleObject;
import ln.base_data.locale.LanguageTag;
import ln.base_data.locale.UILanguages;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Text;
import ln.base_util.Switch;
import ln.ui_node.UIImageView;
import ln.ui_node.control.access.GraphicAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.item.ItemChooserModel;

import org.jetbrains.annotations.NotNull;

public class LanguageComboBoxModel implements ItemChooserModel<LanguageTag> {

    /**
     * Fixed after construction; getItemList hands out this list itself.
     */
    private final W_ObservableList<LanguageTag> languages = W_ObservableList.of();

    public LanguageComboBoxModel() {
        languages.injectAll(UILanguages.getAllLanguages());
    }

    @Override
    public @NotNull R_ObservableList<LanguageTag> getItemList() {
        return languages;
    }

    @Override
    public @NotNull W_ObservableBoolean propMandatory() {
        throw new UnsupportedOperationException("snh - not implemented yet: propMandatory");
    }

    @Override
    public @NotNull GraphicAccess<LanguageTag> getGraphicAccess() {
        // Builds a new image view on every request, wrapped in a SimpleObject.
        return enumEntry -> new SimpleObject<>(createLanguageImage(enumEntry));
    }

    @Override
    public @NotNull UINameAccess<LanguageTag> getUINameAccess() {
        throw new UnsupportedOperationException("snh - not implemented yet: getUINameAccess");
    }

    @Override
    public @NotNull UITextAccess<LanguageTag> getCommentAccess() {
        throw new UnsupportedOperationException("snh - not implemented yet: getCommentAccess");
    }

    @Override
    public LanguageTag getDefaultValue() {
        throw new UnsupportedOperationException("snh - not implemented yet: getDefaultValue");
    }

    public static Text getTextConstant(LanguageTag tag) {
        // Cases are checked in order and the first matching tag wins. When none match, evaluate
        // yields an empty result, which orElseThrow turns into the exception.
        return (Text) Switch.create(tag)
                .when(LanguageTag.NIL).then(Text.valueOf("Global"))
                .when(LanguageTag.de_DE).then(Text.valueOf("Deutsch"))
                .when(LanguageTag.en_US).then(Text.valueOf("English"))
                .when(LanguageTag.nl_NL).then(Text.valueOf("Nederlands"))
                .when(LanguageTag.fr_FR).then(Text.valueOf("Français"))
                .when(LanguageTag.ru_RU).then(Text.valueOf("Русский"))
                .when(LanguageTag.zh_CN).then(Text.valueOf("中文"))
                .when(LanguageTag.es_ES).then(Text.valueOf("Español"))
                .when(LanguageTag.it_IT).then(Text.valueOf("Italiano"))
                .when(LanguageTag.pl_PL).then(Text.valueOf("Polski"))
                .evaluate()
                .orElseThrow(() -> new IllegalArgumentException("unknown language: " + tag));
    }

    public static UIImageView createLanguageImage(LanguageTag tag) {
        // Same tags in the same order as getTextConstant, so any tag with a name also has an icon;
        // NIL maps to the earth symbol.
        return UIImageView.create(Image.valueOf((Symbol) Switch.create(tag)
                .when(LanguageTag.NIL).then(Symbol.EARTH_16)
                .when(LanguageTag.de_DE).then(Symbol.LANGUAGE_DE)
                .when(LanguageTag.en_US).then(Symbol.LANGUAGE_EN)
                .when(LanguageTag.nl_NL).then(Symbol.LANGUAGE_NL)
                .when(LanguageTag.fr_FR).then(Symbol.LANGUAGE_FR)
                .when(LanguageTag.ru_RU).then(Symbol.LANGUAGE_RU)
                .when(LanguageTag.zh_CN).then(Symbol.LANGUAGE_ZH)
                .when(LanguageTag.es_ES).then(Symbol.LANGUAGE_ES)
                .when(LanguageTag.it_IT).then(Symbol.LANGUAGE_IT)
                .when(LanguageTag.pl_PL).then(Symbol.LANGUAGE_PL)
                .evaluate()
                .orElseThrow(() -> new IllegalArgumentException("unknown language: " + tag))));
    }
}
