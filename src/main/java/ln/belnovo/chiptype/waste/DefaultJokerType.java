/*
 * Joker type holding a final identifier and an optional chip type that it extends. The
 * one-argument constructor leaves the extension empty, and the two-argument constructor wraps the
 * given chip type with Optional.of, which rejects null.
 */
package ln.belnovo.chiptype.waste;

import java.util.Optional;

import ln.base_data.text.Identifier;

public class DefaultJokerType implements JokerType {

  public DefaultJokerType(Identifier id) {
    this.id = id;
    this.optionalExtend = Optional.empty();
  }

  public DefaultJokerType(Identifier id, ChipType chipType) {
    this.id = id;
    this.optionalExtend = Optional.of(chipType);
  }

  @Override
  public Identifier getID() {
    return this.id;
  }

  @Override
  public Optional<ChipType> getOptionalExtend() {
    return this.optionalExtend;
  }

  private final Identifier id;
  private final Optional<ChipType> optionalExtend;
}
