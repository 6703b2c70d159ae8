/*
 * Callback that ends a command execution; NOOP does nothing for ignored executions.
 */
package ln.belnovo.command;

@FunctionalInterface
public interface ExecutionFinisher {

  ExecutionFinisher NOOP = () -> {};

  void finishExecution();
}
