/*
 * Describes one element's style as a table of property rows by state columns, with their values.
 */
package ln.belnovo.style.quickstylesheet;

import ln.base_data.Data;
import ln.base_data.text.Identifier;

public interface ElementStyle {
    Identifier getElementIdentifier();
    PropertyRows getPropertyRows();
    StateColumns getStateColumns();
    Data[][] getPropertyValues();
}
