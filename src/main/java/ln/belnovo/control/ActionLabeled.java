/*
 * Base for labeled controls that fire an action. It keeps an action handler in its own property.
 * When attached to a button surface, it binds the surface's text, action and graphic to this
 * control's state, and on detach it removes those bindings. Both attach and detach call the
 * superclass first.
 */
package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UIButtonBase;
import ln.ui_node.event.ActionUIEvent;
import ln.ui_node.event.UIEventHandler;
import ln.belnovo.action.ActionEventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class ActionLabeled
      extends AbstractLabeled
{
   /**
    * Starts null, so a control built with the one-argument constructor has no action until
    * setAction is called.
    */
   private final ObjectProperty<UIEventHandler<ActionUIEvent>> handlerProperty = new SimpleObjectProperty<>(null);

   ActionLabeled(Identifier identifier)
   {
      super(identifier);
   }

   ActionLabeled(Identifier identifier, Data textable, ActionEventHandler handler)
   {
      super(identifier);
      propText().set(textable);
      handlerProperty.set(handler);
   }

   public void setAction(@Nullable ActionEventHandler handler)
   {
      handlerProperty.set(handler);
   }

   protected void attachToSurface(@NotNull UIButtonBase surface, @NotNull ValueChangeListener<Bool> enableListener)
   {
      super.attachToSurface(surface, enableListener);

      surface.propText().bindTo(propText());
      surface.propOnAction().bindTo(handlerProperty);
      // The graphic is mapped through createUINode before it reaches the surface, and a null
      // graphic stays null.
      surface.propGraphic().bindTo(propGraphic().boxedObject(v -> v == null ? null : v.createUINode()));
   }

   protected void detachFromSurface(UIButtonBase surface, @NotNull ValueChangeListener<Bool> enableListener)
   {
      super.detachFromSurface(surface, enableListener);

      surface.propText().unbind();
      surface.propOnAction().unbind();
      surface.propGraphic().unbind();
   }

}
