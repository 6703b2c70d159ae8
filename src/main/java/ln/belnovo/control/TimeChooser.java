/*
 * Control holding a single Time value, registered under its own key. It creates a platform time
 * chooser and keeps that chooser's time synchronized with the value while attached. Binding
 * installs the node, styling and enable support before it synchronizes; unbinding removes them in
 * the same order and then ends the synchronization.
 */
package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.time.period.Time;
import ln.ui_node.UINode;
import ln.ui_node.control.UITimeChooser;

import org.jetbrains.annotations.NotNull;

public class TimeChooser
        extends Control
{
   private static final Identifier TIME_KEY = Identifier.valueOf("$timeChooserTime");

   /**
    * Starts as Time.NIL.
    */
   private final NotNullProperty<Time> timeProperty = new SimpleNotNullProperty<>(Time.NIL);

   public TimeChooser(@NotNull Identifier identifier)
   {
      super(identifier);
      registerProperty(TIME_KEY, timeProperty);
   }

   @Override
   @NotNull
   public Symbol getSymbol()
   {
      return Symbol.DATE_AND_TIME_16;
   }

   @Override
   @NotNull
   protected UINode doCreateUINode()
   {
      UITimeChooser chooser = UITimeChooser.create();
      // One listener instance serves both bind and unbind, so the listener that is installed is
      // the one that is removed.
      ValueChangeListener<Bool> enableListener = createEnableListener(chooser);
      return register(
            chooser,
            surface -> bindToSurface(surface, enableListener),
            surface -> unbindFromSurface(surface, enableListener)
      );
   }

   public NotNullProperty<Time> propTime()
   {
      return timeProperty;
   }

   private void bindToSurface(
         @NotNull UITimeChooser surface,
         @NotNull ValueChangeListener<Bool> enableListener)
   {
      install(surface);
      installStyling(surface);
      installEnableSupport(surface, enableListener);
      // Ties the surface's time to timeProperty, and unsynchronize on unbind releases it.
      surface.propTime().synchronizeWith(timeProperty);
   }

   private void unbindFromSurface(
         @NotNull UITimeChooser surface,
         @NotNull ValueChangeListener<Bool> enableListener)
   {
      uninstall(surface);
      uninstallStyling(surface);
      uninstallEnableSupport(surface, enableListener);
      surface.propTime().unsynchronize();
   }
}
