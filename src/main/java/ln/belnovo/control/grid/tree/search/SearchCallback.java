/*
 * Predicate deciding whether one tree element matches a search text.
 */
package ln.belnovo.control.grid.tree.search;

import ln.base_data.text.Text;

public interface SearchCallback<T> {

	boolean matches(T element, Text searchText);
}
