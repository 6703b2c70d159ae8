/*
 * Combines change listeners into one. When the inherited chain joins two listeners, it wraps them
 * in a group that passes each content change to every member. A single shared instance serves
 * every element type through an unchecked cast.
 */
package ln.belnovo.control.grid.listeditor;

import com.lucanet.binding.collection.list.R_ObservableList;

import ln.base_binding.listener.DefaultListenerList;
import ln.base_binding.underthehood.ListenerChain;

class ListEditorModelChangeListenerChain<E> extends ListenerChain<ListEditorModelChangeListener<E>>{

    /**
     * The raw type lets this single instance be handed out for any element type, since it holds no
     * state that depends on the element type.
     */
    private static final ListEditorModelChangeListenerChain INSTANCE = new ListEditorModelChangeListenerChain();

    static <E> ListEditorModelChangeListenerChain<E> getInstance(){
        return INSTANCE;
    }

    @Override
    protected ListEditorModelChangeListener<E> newListenerList(ListEditorModelChangeListener<E> listener1, ListEditorModelChangeListener<E> listener2) {
        return new ChangeListenerGroup<>(listener1, listener2);
    }

    private static class ChangeListenerGroup<E> extends DefaultListenerList<ListEditorModelChangeListener<E>>
            implements ListEditorModelChangeListener<E>{

        public ChangeListenerGroup(ListEditorModelChangeListener<E> listener1, ListEditorModelChangeListener<E> listener2) {
            super(listener1, listener2);
        }


        @Override
        public void contentChanged(R_ObservableList<E> newContent) {
            // Passes the same list to each member in the group's iteration order.
            for (ListEditorModelChangeListener<E> e : this) {
                e.contentChanged(newContent);
            }
        }
    }

}
