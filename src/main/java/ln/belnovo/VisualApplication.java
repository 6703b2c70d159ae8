package ln.belnovo;

import ln.ui_node.UIApplication;

/** Entry-point of the application. */
public interface VisualApplication extends UIApplication {
	
	/** Start the application. Should result in creating the initial frame. */
	void start();
	
}
