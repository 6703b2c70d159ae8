/*
 * Holds an ordered list of property identifiers, filled once from the constructor's arguments,
 * with package-level size and index lookup.
 */
package ln.belnovo.style.quickstylesheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ln.base_data.text.Identifier;

public class PropertyRows {

    private final List<Identifier> identifiers = new ArrayList<>();

    public PropertyRows(Identifier... identifiers) {
        Collections.addAll(this.identifiers, identifiers);
    }

    int size() {
        return this.identifiers.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to size() - 1.
     */
    Identifier get(int index) {
        return this.identifiers.get(index);
    }
}
