package ln.belnovo.control;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_data.Data;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public interface Labeled {
//======================================================================================================================
//  Methods
//======================================================================================================================
//custom properties----------------------------------------------------------------------------------------------------
  /** Gets the property which holds the data displayed as the label's text. */
  @NotNull NotNullProperty<Data> propText();
//----------------------------------------------------------------------------------------------------------------------
  /** Gets the property which holds the {@link Visual} to be
   * displayed as the label's graphic. */
  @NotNull ObjectProperty<Visual> propGraphic();
}
