/*
 * Gives wrappers that are not backed by a chip type a fixed name and an empty comment, both held
 * as observable non-null values.
 */
package ln.belnovo.chiptype.expression.wrapper;

import ln.base_binding.notnull.ObservableNotNull;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;

abstract class NamedPartWrapper implements ExpressionPartWrapper {
    private final ObservableNotNull<UIName> name;
    /**
     * Starts as UIText.NIL, and because the getters are final, subclasses have no way to supply a
     * comment of their own.
     */
    private final ObservableNotNull<UIText> comment = (ObservableNotNull) new SimpleNotNull(UIText.NIL);

    NamedPartWrapper(UIName name) {
        this.name = (ObservableNotNull) new SimpleNotNull(name);
    }

    @Override
    public final ObservableNotNull<UIName> getName() {
        return this.name;
    }

    @Override
    public final ObservableNotNull<UIText> getComment() {
        return this.comment;
    }
}
