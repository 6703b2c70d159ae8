/*
 * Starts the application through VisualService on a separate thread and polls until its active
 * window is showing, then checks that window, the registered application and the owner of the
 * window's root.
 */
package jvm.belnovo;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.application.Platform;

import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.VisualService;
import ln.belnovo.perspective.PerspectivePane;

import org.junit.jupiter.api.Test;

/** J1: the program starts through VisualService, JavaFX comes up and the main frame shows the perspective pane. */
class VisualLibraryApplicationTest {

  @Test
  void startShowsMainFrameWithPerspectivePane() throws Exception {
    VisualLibraryApplication app = new VisualLibraryApplication();
    // The start runs on its own daemon thread so the test thread stays free to poll, and the
    // thread cannot keep the JVM alive.
    Thread fx = new Thread(() -> VisualService.get().start(app), "start");
    fx.setDaemon(true);
    fx.start();

    UIWindow window = null;
    // Polls every 100 ms for at most 300 rounds, about 30 seconds, and stops early once an active
    // window is showing.
    for (int i = 0; i < 300 && (window == null || !window.getShowing().isTrue()); i++) {
      Thread.sleep(100);
      window = app.propActiveWindow().get();
    }
    try {
      assertInstanceOf(UIFrame.class, window);
      assertTrue(window.getShowing().isTrue());
      assertSame(app, VisualService.get().getVisualApplication());
      assertInstanceOf(PerspectivePane.class, window.propRoot().get().getOwner());
    } finally {
      // Exiting JavaFX in finally shuts it down even when an assertion fails.
      Platform.exit();
    }
  }
}
