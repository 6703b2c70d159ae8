/*
 * Provides the style service for this runtime. get() finds the single instance through the VM
 * service registry, backed by ServiceLoader. The instance owns one style sheet manager.
 */
package ln.belnovo.impl.jre;

import java.util.ServiceLoader;

import ln.base_lang.VM;
import ln.ui_node.StyleService;
import ln.ui_node.styling.UINodeStyleSheetManager;
import ln.ui_node.styling.UINodeStyleWorld;
import app.belnovo.style.modernui.ModernUIStyleSheet;

public class JREVisualStyleService implements StyleService {

    public static JREVisualStyleService get() {
        return VM.getServiceThrowError(JREVisualStyleService.class,
                                       () -> ServiceLoader.load(JREVisualStyleService.class,
                                                                JREVisualStyleService.class.getClassLoader()));
    }

    @Override
    public UINodeStyleSheetManager getUINodeStyleSheetManager() {
        return styleSheetManager;
    }

    /**
     * Created once per service instance with a fresh style world; ModernUIStyleSheet::new is
     * passed as the style sheet factory.
     */
    private final UINodeStyleSheetManager styleSheetManager
            = new UINodeStyleSheetManager(new UINodeStyleWorld(),
                                          ModernUIStyleSheet::new);

}
