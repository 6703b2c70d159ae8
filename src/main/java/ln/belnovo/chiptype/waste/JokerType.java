/*
 * Contract for a joker type: an identifier plus an optional extended chip type.
 */
package ln.belnovo.chiptype.waste;

import java.util.Optional;

import ln.base_data.text.Identifier;

public interface JokerType {

  Identifier getID();

  Optional<ChipType> getOptionalExtend();
}
