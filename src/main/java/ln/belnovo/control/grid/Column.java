/*
 * A grid column as headers see it: only its display name.
 */
package ln.belnovo.control.grid;

import ln.base_data.i18n.UIName;

public interface Column {

    UIName getColumnName();

}
