/*
 * Functional lookup that gives each element an observable image, declared never to return null.
 */
package ln.belnovo.control.access;

import ln.base_binding.object.ObservableObject;
import ln.base_data.other.Image;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface ObservableImageAccess<T>
{
   @NotNull
   ObservableObject<Image> getImage(T element);
}
