/*
 * Starts the visual library as an application: main hands one new instance to the visual service
 * to start, and createVisualRoot supplies the frame's root visual, built from the test perspective
 * loader's tabs.
 */
package jvm.belnovo;

import ln.base_data.i18n.UIText;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.AbstractVisualBasedApplication;
import ln.belnovo.Visual;
import ln.belnovo.VisualService;
import ln.belnovo.perspective.PerspectivePane;
import ln.belnovo.perspective.defined.TestPerspectiveLoader;

import org.jetbrains.annotations.NotNull;

/** The program's start: a main frame whose root is a PerspectivePane with the visual library's perspectives. */
public final class VisualLibraryApplication extends AbstractVisualBasedApplication {

  public VisualLibraryApplication() {
    super(UIText.DE("Visual-Bibliothek"), false);
  }

  @Override
  protected Visual createVisualRoot(@NotNull UIFrame rootFrame) {
    // toArray with a zero-length array yields an array sized to the tab list, in list order, which
    // is the form the pane's constructor takes.
    return new PerspectivePane(new TestPerspectiveLoader().getTabList().toArray(new PerspectiveModel[0]));
  }

  public static void main(String[] args) {
    VisualService.get().start(new VisualLibraryApplication());
  }
}
