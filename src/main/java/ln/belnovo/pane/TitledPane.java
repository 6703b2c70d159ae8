/*
 * A titled, collapsible pane visual that holds text, an optional graphic and content as observable
 * properties, and starts expanded. doCreateUINode gets a titled pane from the node service's
 * factory and registers attach and detach callbacks. Attaching installs styling, context menu and
 * enable support, binds text, content and graphic (each visual turned into its own UI node, null
 * kept as null) and synchronizes expanded; detaching undoes these. The content property is built
 * from BorderPane.ParentProperty and is kept in step with this pane's scene by a listener set in
 * the constructor.
 */
package ln.belnovo.pane;

import java.util.Iterator;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UITitledPane;
import ln.belnovo.Visual;
import ln.belnovo.control.Labeled;

import org.jetbrains.annotations.NotNull;

public class TitledPane extends BasePane implements Labeled {
  private final NotNullProperty<Data> text = new SimpleNotNullProperty<>(Text.NIL);
	private final ObjectProperty<Visual> graphic = new SimpleObjectProperty<>(null);
	private final ObjectProperty<Visual> content = new BorderPane.ParentProperty(this);
	private final W_ObservableBoolean expanded = W_ObservableBoolean.of(true);

	public TitledPane(@NotNull Identifier identifier) {
		super(identifier);
		// Forwards each change of this pane's scene to the content property through
		// BorderPane.setParentScene.
		propParentScene().addChangeListener((o, oldValue, newValue) -> BorderPane.setParentScene(content, newValue));
	}

	public TitledPane(@NotNull Identifier identifier, @NotNull Data text, @NotNull Visual content) {
		this(identifier);
		this.content.set(content);
		this.text.set(text);
	}

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.INFORMATION_16;
	}

	@Override
	@NotNull
	public NotNullProperty<Data> propText() {
		return text;
	}

	@Override
	@NotNull
	public ObjectProperty<Visual> propGraphic() {
		return graphic;
	}

	@NotNull
	public ObjectProperty<Visual> propContent() {
		return content;
	}

	public W_ObservableBoolean propExpanded() {
		return expanded;
	}

	@Override
	@NotNull
	protected UINode doCreateUINode() {
		final UITitledPane pane = UINodeService.get().getNodeFactory().newTitledPane(this);
		// enable support
		final var enableListener = createEnableListener(pane);
		return register(pane, 
            node -> attachNode(node, enableListener),
            node -> detachNode(node, enableListener)
        );
	}

	@Override
	@NotNull
	public Iterator<Visual> getChildrenIterator() {
		// Collects graphic and content and drops nulls; because they pass through a set, a visual
		// used as both appears only once, and the iteration order is not fixed.
		return Stream.of(graphic, content).map(ObservableObject::get).filter(Objects::nonNull).collect(Collectors.toSet()).iterator();
	}

	private void attachNode(@NotNull UITitledPane node, @NotNull ValueChangeListener<Bool> enableListener) {
		install(node);
		installStyling(node);
		installContextMenu(node);
		installEnableSupport(node, enableListener);
		super.attachToSurface(node);
		// text/content/graphic/expanded
		node.propText().bindTo(text);
		node.propContent().bindTo(content.boxedObject(visual -> visual == null ? null : visual.createUINode()));
		node.propGraphic().bindTo(graphic.boxedObject(visual -> visual == null ? null : visual.createUINode()));
		// Uses synchronizeWith rather than bindTo, so changes on the node side can flow back into
		// expanded.
		node.propExpanded().synchronizeWith(expanded);
	}

	private void detachNode(@NotNull UITitledPane node, @NotNull ValueChangeListener<Bool> enableListener) {
		uninstall(node);
		uninstallStyling(node);
		uninstallEnableSupport(node, enableListener);
		uninstallContextMenu(node);
		super.detachFromSurface(node);
		// text/content/graphic/expanded
		node.propExpanded().unsynchronize();
		node.propText().unbind();
		node.propContent().unbind();
		node.propGraphic().unbind();
	}

}
