/*
 * Bridges the visual service to JavaFX: start keeps the application, then launches a JavaFX
 * Application whose start callback sets a stylesheet and starts that application on the FX thread.
 * Background work goes through a single-use JavaFX Service, and queued work through
 * Platform.runLater.
 */
package jvm.belnovo;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.stage.Stage;

import ln.belnovo.VisualApplication;
import ln.belnovo.VisualService;
import ln.belnovo._impl.AbstractVisualService;

public final class FXVisualService extends AbstractVisualService {

  private VisualApplication visualApplication;

  @Override
  public void start(VisualApplication visualApplication) {
    assert !isVisualThread();
    assert this.visualApplication == null;
    this.visualApplication = visualApplication;

    // Application.launch blocks until the JavaFX platform exits and may run only once per JVM.
    MyApplication.main(new String[0]);
  }

  @Override
  public VisualApplication getVisualApplication() {
    return visualApplication;
  }

  @Override
  public void runInBackground(Runnable instruction) {
    new Service<Void>() {
      @Override protected Task<Void> createTask() {
        return new Task<Void>() {
          @Override protected Void call() throws Exception {
            try {
              instruction.run();
            } catch (RuntimeException | Error e) {
              Thread thread = Thread.currentThread();
              thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
              throw e;
            }
            return null;
          }
        };
      }
    }.start();
  }

  @Override
  public boolean isVisualThread() {
    return Platform.isFxApplicationThread();
  }

  @Override
  protected void runLater(Runnable instruction) {
    Platform.runLater(instruction);
  }

  public static class MyApplication extends Application {
    @Override
    public void start(Stage primaryStage) throws Exception {
      // The cast requires the registered service to be this class, giving access to its private
      // field.
      FXVisualService service = (FXVisualService)VisualService.get();
      assert service.isVisualThread();
      Application.getUserAgentStylesheet();
      
      // The path is looked up on the system class path and turned into the URL string JavaFX
      // expects.
      setUserAgentStylesheet(ClassLoader.getSystemResource("resources/css/lucanet.css").toExternalForm());

      service.visualApplication.start();
    }
    
    public static void main(String[] args) {
      launch(args);
    }
  }
}
