// Stand-in for the missing module ln.base_concurrency: DaemonThread, a named daemon thread running work().
package ln.base_concurrency;

import org.jetbrains.annotations.NotNull;

public abstract class DaemonThread extends Thread {

	protected DaemonThread(@NotNull String name) {
		super(name);
		setDaemon(true);
	}

	/** The thread's work; a throwable ends the thread and is printed. */
	protected abstract void work() throws Throwable;

	@Override
	public final void run() {
		try {
			work();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
