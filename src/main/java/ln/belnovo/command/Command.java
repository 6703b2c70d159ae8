/*
 * Undoable action whose redo reruns execute unless overridden; concerns tests whether it involves
 * a node.
 */
package ln.belnovo.command;

import ln.ui_node.UINode;

public interface Command {

  void execute();

  void undo();

  default void redo() {
    execute();
  }

  boolean concerns(UINode target);
}
