/*
 * Functional lookup of an optional Visual graphic for each element, which may be null.
 */
package ln.belnovo.control.access;

import ln.belnovo.Visual;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface VisualGraphicAccess<T>
{
   /**
    * Answers null for every element, and withoutGraphics casts it to any element type.
    */
   VisualGraphicAccess<Object> NONE = element -> null;

   @SuppressWarnings("unchecked")
   static <E> VisualGraphicAccess<E> withoutGraphics()
   {
      return (VisualGraphicAccess<E>) NONE;
   }

   @Nullable
   Visual getGraphic(T element);
}
