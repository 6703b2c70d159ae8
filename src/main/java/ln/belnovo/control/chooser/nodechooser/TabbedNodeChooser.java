/*
 * Lets the user choose a value from one of several named tree models, each shown as a tab. The
 * models must be set exactly once, either in the constructor or through setModels, before
 * doCreateUINode runs, and checkVisualState rejects a chooser that has none. doCreateUINode
 * converts each visual model into a UI model and asks the node factory for a tabbed chooser. It
 * then registers attach and detach callbacks that wire enable support and keep the chooser's
 * chosen value synchronized with this control's property. toTreePath maps a value back to its path
 * by searching every model depth-first.
 */
package ln.belnovo.control.chooser.nodechooser;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.chooser.node.NamedNodeChooserModel;
import ln.ui_node.control.chooser.node.tabbed.UITabbedNodeChooser;
import ln.ui_node.control.selection.TreePath;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;

public class TabbedNodeChooser<T> extends NodeChooserBase<T>
{
	/**
	 * Stays null until a constructor or setModels supplies it; getModels may therefore return null
	 * before then.
	 */
	private Iterable<NamedNodeChooserVisualModel<T>> models;

	public TabbedNodeChooser(@NotNull Identifier uid)
	{
		super(uid, new SimpleObjectProperty<>(null));
		models = null;
	}

	public TabbedNodeChooser(@NotNull Identifier uid, @NotNull Iterable<NamedNodeChooserVisualModel<T>> models)
	{
		super(uid, new SimpleObjectProperty<>(null));
		assert models.iterator().hasNext() : "TabbedNodeChooser: list of models must not be empty!";
		this.models = models;
	}

	public void setModels(Iterable<NamedNodeChooserVisualModel<T>> models)
	{
		assert this.models == null : getClass().getSimpleName() + ": Models can only be set once.";
		this.models = models;
	}

	@Override
	public TreePath<T> toTreePath(@NotNull T valueAsT)
	{
		// The models are searched in iteration order, each depth-first from its root, and the
		// first path whose element equals the value is returned. A value present in two tabs
		// therefore resolves to the earlier tab, and a value found nowhere gives null.
		for (NamedNodeChooserVisualModel<T> namedModel : models)
		{
			TreePathIterator<T> pathIterator = new TreePathIterator<>(namedModel.getModel(), true);

			while (pathIterator.hasNext())
			{
				TreePath<T> path = pathIterator.next();
				if (EqualsAndHashCodeUtil.equals(path.getElement(), valueAsT))
					return path;
			}
		}

		return null;
	}

	@Override
	protected void checkVisualState()
	{
		if (models == null)
			throw new IllegalStateException(getClass().getSimpleName() + ": Models are null!");
	}

	@Override
	@NotNull
	protected UINode doCreateUINode()
	{
		// The conversion keeps the models' iteration order, so the tab order follows the order of
		// the given models.
		List<NamedNodeChooserModel<T>> nodeModels = StreamSupport.stream(models.spliterator(), false)
				.map(it -> new NamedNodeChooserModel<>(it.getName(), VisualToUINodeFacade.convertToNodeChooserModel(it.getModel())))
				.collect(Collectors.toList());

		UITabbedNodeChooser<T> chooser = UINodeService.get().getNodeFactory().newTabbedNodeChooser(this, nodeModels);
		// One listener instance is created per UI node and handed to both callbacks, so detach
		// removes exactly what attach installed.
		ValueChangeListener<Bool> enableListener = createEnableListener(chooser);

		return register(chooser,
				$ -> onChooserAttached(chooser, enableListener),
				$ -> onChooserDetached(chooser, enableListener));
	}

	@Override
	@NotNull
	public Symbol getSymbol()
	{
		return Symbol.TREE;
	}

	public Iterable<NamedNodeChooserVisualModel<T>> getModels()
	{
		return models;
	}

	private void onChooserAttached(UITabbedNodeChooser<T> chooser, ValueChangeListener<Bool> enableListener)
	{
		super.attachToSurface(chooser, enableListener);
		// While the chooser is attached, a choice made in either the view or this control shows up
		// in the other; onChooserDetached undoes this.
		chooser.propChosenValue().synchronizeWith(propChosenValue());
	}

	private void onChooserDetached(UITabbedNodeChooser<T> chooser, ValueChangeListener<Bool> enableListener)
	{
		super.detachFromSurface(chooser, enableListener);
		chooser.propChosenValue().unsynchronize();
	}
}
