/*
 * Base for panes that lay out their children as one ordered list. Every list change is forwarded
 * to onBeforeChildChange, an empty package-private hook that subclasses in this package can
 * override. A scene listener set up in the constructor pushes each new scene to the current
 * children. The add methods return the pane as its subclass type T, so calls can be chained.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.Iterator;

import ln.base_data.text.Identifier;
import ln.ui_node.pane.UIPane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for pane that layout their children as an ordered list.
 *
 * @param <T>   the type of the derived class (required by builder pattern).
 */
public abstract class OrderPane<T extends OrderPane<T>> extends BasePane {
//==================================================================================================
    private final W_ObservableList<Visual> children = W_ObservableList
            .ofParent(this, Visual::propParent)
            .onBeforeChange(
                    (list, change, minIndexInclusive, maxIndexExclusive, oldChild, newChild) ->
                            onBeforeChildChange(change, minIndexInclusive, maxIndexExclusive, oldChild, newChild));

//==================================================================================================
    OrderPane(@NotNull Identifier identifier) {
        super(identifier);
        // The children field is initialised before this constructor body runs, so the scene
        // listener can already reach the list.
        initSceneListener();
    }

//==================================================================================================
    public final @NotNull R_ObservableList<Visual> getChildren() {
        // The same list object as propChildren, exposed through the read-only type.
        return children;
    }

//--------------------------------------------------------------------------------------------------
    @Override
    protected abstract @NotNull UIPane doCreateUINode();

//==================================================================================================
    /**
     * Adds the given visual.
     * @param visual    the visual.
     * @return          this.
     */
    public @NotNull T add(@NotNull Visual visual) {
        children.inject(visual);
        // The unchecked cast is correct only when T is the concrete subclass itself, as the type
        // parameter bound expects.
        return (T) this;
    }

//--------------------------------------------------------------------------------------------------
    /**
     * Adds the given visuals.
     * @param visuals   the visuals (in order).
     * @return          this.
     * @see #add(Visual)
     */
    public @NotNull T addAll(@NotNull Visual... visuals) {
        // All visuals go in with one inject call, keeping the given order.
        children.inject(visuals);
        return (T) this;
    }

//--------------------------------------------------------------------------------------------------
    /**
     * Removes all children.
     */
    public void removeAll() {
        // Clears in one step, unlike GridPane.removeAll, which removes children one by one.
        children.clear();
    }

//==================================================================================================
    @Override
    public final @NotNull Iterator<Visual> getChildrenIterator() {
        return children.iterator();
    }

//--------------------------------------------------------------------------------------------------
    void onBeforeChildChange(
            ListChange change, int minIndexInclusive, int maxIndexExclusive, Visual oldChild, Visual newChild) {
    }

    /**
     * Writable access for subclasses; getChildren returns this same list as read-only.
     */
    protected @NotNull W_ObservableList<Visual> propChildren() {
        return children;
    }

//--------------------------------------------------------------------------------------------------
    private void initSceneListener() {
        // Only children in the list at the time of a scene change receive the new scene.
        propParentScene().addChangeListener(
                (value, oldScene, newScene) ->
                        propChildren().forEach(el -> el.propParentScene().set(newScene)));
    }
}
