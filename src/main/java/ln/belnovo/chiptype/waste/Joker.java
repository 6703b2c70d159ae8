/*
 * Contract for a joker exposing an identifier and an untyped extension type.
 */
package ln.belnovo.chiptype.waste;

import ln.base_data.text.Identifier;

public interface Joker {

  Identifier getIdentifier();

  Object getExtendType();
}
