/*
 * Specialises the base application so the main frame's root node comes from a Visual that the
 * subclass supplies through createVisualRoot. The constructors only forward to the base ones,
 * filling in exitWhenNoFrames as true and DECORATED decoration where these are not given.
 */
package ln.belnovo;

import java.util.function.BiFunction;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.DataFormatContext;
import ln.ui_node.window.UIWindowContext;
import ln.ui_node.window.master.MasterWindowDecorationType;
import ln.ui_node.window.master.UIFrame;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractVisualBasedApplication extends AbstractVisualApplication {
	/**
	 * Uses the base defaults: a title from the base class's simple name, no packing, and exit when
	 * no frames remain.
	 */
	public AbstractVisualBasedApplication() {}
	
	public AbstractVisualBasedApplication(@NotNull UIText title, boolean packOnStart, BiFunction<VisualApplication, NotNullProperty<DataFormatContext>, UIWindowContext> factory) {
		this(title, packOnStart, true, factory);
	}
	public AbstractVisualBasedApplication(@NotNull UIText title, boolean packOnStart) {
		super(title, packOnStart, true);
	}
	
	public AbstractVisualBasedApplication(@NotNull UIText title, boolean packOnStart, boolean exitWhenNoFrames, BiFunction<VisualApplication, NotNullProperty<DataFormatContext>, UIWindowContext> factory) {
		this(title, packOnStart, exitWhenNoFrames, MasterWindowDecorationType.DECORATED, factory);
	}
	public AbstractVisualBasedApplication(@NotNull UIText title, boolean packOnStart, boolean exitWhenNoFrames, MasterWindowDecorationType decorationType, BiFunction<VisualApplication, NotNullProperty<DataFormatContext>, UIWindowContext> factory) {
		super(title, packOnStart, exitWhenNoFrames, decorationType, factory);
	}

	@Override
	protected UIFrame createMainFrame(@NotNull UIWindowContext windowContext) {
		// The title is passed to UIFrame.create as Data, so the UIText given to the constructor
		// must also be a Data, or this cast throws.
		UIFrame frame = UIFrame.create(windowContext, getDecorationType(), (Data) getTitle());

		// The frame is passed in before its root is set, so createVisualRoot sees a frame with no
		// root node yet.
		Visual contentVisual = createVisualRoot(frame);

		frame.propRoot().set(contentVisual.createUINode());
		return frame;
	}


	protected abstract Visual createVisualRoot(@NotNull UIFrame rootFrame);

}
