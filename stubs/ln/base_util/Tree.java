// Stand-in for the missing module ln.base_util: Tree, a tree given by its root and each node's children.
package ln.base_util;

import java.util.Iterator;

public interface Tree<T> {

	T getRoot();

	Iterator<? extends T> getChildren(T node);
}
