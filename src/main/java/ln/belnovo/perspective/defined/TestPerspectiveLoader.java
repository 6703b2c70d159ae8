/*
 * Supplies a fixed set of ten perspective models, created once in the constructor and handed out
 * as a tab list.
 */
package ln.belnovo.perspective.defined;

import java.util.ArrayList;
import java.util.List;

import ln.ui_node.perspective_pane.perspective.PerspectiveLoader;
import ln.ui_node.perspective_pane.perspective.PerspectiveModel;

import org.jetbrains.annotations.NotNull;

public class TestPerspectiveLoader implements PerspectiveLoader {



	/**
	 * The same model instances are returned on every call, and the list handed out is this mutable
	 * list itself.
	 */
	private final List<PerspectiveModel> tabs = new ArrayList<>();



	/**
	 * The order of these additions is the order of the returned tab list.
	 */
	public TestPerspectiveLoader() {
		this.tabs.add(new ConsolePerspective());
		this.tabs.add(new DetailPerspective());
		this.tabs.add(new ExplorerPerspective());
		this.tabs.add(new HelpPerspective());
		this.tabs.add(new HistoryPerspective());
		this.tabs.add(new LibraryPerspective());
		this.tabs.add(new MetaDataPerspective());
		this.tabs.add(new PreviewPerspective());
		this.tabs.add(new UsagePerspective());
		this.tabs.add(new VisualLibraryPerspective());
	}



	@NotNull
	public List<PerspectiveModel> getTabList() { return this.tabs; }

}
