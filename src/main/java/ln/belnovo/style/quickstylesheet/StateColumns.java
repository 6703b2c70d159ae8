/*
 * Holds an ordered list of state combinations used as columns, each a StateWrapper constant that
 * wraps a fixed array of state identifiers.
 */
package ln.belnovo.style.quickstylesheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ln.base_data.text.Identifier;
import ln.ui_node.styling.StateIdentifiers;

public class StateColumns {

    /**
     * Wraps a zero-length array, because the varargs call passes no identifiers; its toString
     * gives "[]".
     */
    public static final StateWrapper NO_STATE = new StateWrapper();
    public static final StateWrapper HOVERED = new StateWrapper(StateIdentifiers.STATE_HOVERED);
    public static final StateWrapper ARMED = new StateWrapper(StateIdentifiers.STATE_ARMED);
    public static final StateWrapper FOCUSED = new StateWrapper(StateIdentifiers.STATE_FOCUSED);
    /**
     * Identifiers keep the order given, so this wraps FOCUSED before HOVERED, while
     * ARMED_HOVERED_FOCUSED lists ARMED, HOVERED, FOCUSED.
     */
    public static final StateWrapper HOVERED_FOCUSED = new StateWrapper(StateIdentifiers.STATE_FOCUSED,
        StateIdentifiers.STATE_HOVERED);
    public static final StateWrapper ARMED_HOVERED = new StateWrapper(StateIdentifiers.STATE_ARMED,
        StateIdentifiers.STATE_HOVERED);
    public static final StateWrapper ARMED_HOVERED_FOCUSED = new StateWrapper(StateIdentifiers.STATE_ARMED,
        StateIdentifiers.STATE_HOVERED, StateIdentifiers.STATE_FOCUSED);

    private final List<StateWrapper> wrappers = new ArrayList<>();

    public StateColumns(StateWrapper... wrappers) {
        Collections.addAll(this.wrappers, wrappers);
    }

    StateWrapper getWrapper(int index) {
        return this.wrappers.get(index);
    }

    int size() {
        return this.wrappers.size();
    }

    /**
     * Returns the same element as getWrapper for the same index.
     */
    StateWrapper getWrapperAt(int index) {
        return this.wrappers.get(index);
    }

    public static class StateWrapper {
        private final Identifier[] identifiers;

        /**
         * Private, so only code inside StateColumns can create wrappers; the seven constants above
         * are the ones it makes.
         */
        private StateWrapper(Identifier... identifiers) {
            this.identifiers = identifiers;
        }

        /**
         * Returns the wrapped array itself, so writing into it changes the shared constant for
         * every user.
         */
        public Identifier[] getStateIdentifiers() {
            return identifiers;
        }

        @Override
        public String toString() {
            return Arrays.toString(identifiers);
        }
    }
}
