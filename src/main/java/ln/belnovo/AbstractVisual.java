/*
 * Base class for visuals that keeps a visual's identity, label, tooltip, visibility, enable state,
 * tags, style sheets, context menu, actions, toolbox content and command handler as observable
 * state, and binds that state onto the UI nodes its subclasses build. Callers get a node through
 * createUINode, which runs the checkVisualState hook and then the subclass's doCreateUINode.
 * Subclasses call install, installEnableSupport, installStyling and installContextMenu to bind a
 * node, and the matching uninstall methods to unbind it before it is dropped. Setting the parent
 * derives the parent scene, which in turn registers this visual with that scene and deregisters it
 * from the previous one. The static register helper adds and removes the owning visual's actions
 * whenever a node is attached to or detached from a window.
 */
package ln.belnovo;

import com.lucanet.base.collection.list.WList;
import com.lucanet.base.collection.map.WMap;
import com.lucanet.binding.collection.list.W_ObservableList;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.function.Consumer;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.NullsafeProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_binding.object.ChangeAwareObjectProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.DataUtils;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_node.EnabledPolicy;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.menu.UIContextMenuOwner;
import ln.ui_node.control.toolbox.ToolboxArrangement;
import ln.ui_node.control.toolbox.ToolboxContent;
import ln.ui_node.control.toolbox.ToolboxManager;
import ln.ui_node.control.toolbox.UIToolbox;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionManager;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;
import ln.belnovo.command.CommandHandler;
import ln.belnovo.theater.Scene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractVisual implements Visual {

  //==========================================================================
  // Upwards Generic
  //==========================================================================

  protected static <T extends UINode> T register(
      @NotNull final T node,
      @NotNull final Consumer<T> onAttachToSurface,
      @NotNull final Consumer<T> onDetachFromSurface) {
    // The listener reads the window change as a transition: an old value of null means the node
    // has just been attached to a window, and a new value of null means it has been detached. A
    // direct switch from one window to another matches neither branch, so neither callback runs.
    node.getUIWindow().addChangeListener(new ValueChangeListener<UIWindow>() {
      @Override public void changed(ObservableValue<UIWindow> observableValue, UIWindow oldValue, UIWindow newValue) {
        final ActionManager actionManager = UINodeService.get().getActionManager();
        // The node's owner is cast to Visual, so an owner of any other type throws
        // ClassCastException. A null owner skips the action handling, but the attach and detach
        // callbacks still run.
        final Visual visual = (Visual) node.getOwner();

        if (oldValue == null) {
          if (visual != null) {
            // Register the owner's actions (if any) when attached to a window:
            visual.propActions().forEach(
                action -> actionManager.addExecutableActionsTo(node, action));
          }
          onAttachToSurface.accept(node);

          // If the node or any of its ancestors is marked internal, the listener removes itself
          // after the first attachment. Later detaches then neither remove the actions nor call
          // onDetachFromSurface.
          if (hasInternalAncestor(node)) {
            node.getUIWindow().removeChangeListener(this);
          }
        }
        else if (newValue == null) {
          if (visual != null) {
            // Remove the owner's actions (if any) when detached from a window:
            visual.propActions().forEach(
                action -> actionManager.removeExecutableActionsFrom(node, action));
          }
          onDetachFromSurface.accept(node);
        }
      }
    });

    return node;
  }

  /**
   * Walks up from the node itself through each parent and returns true at the first node whose
   * internal flag is true. It returns false once the chain reaches a null parent at the root.
   */
  private static boolean hasInternalAncestor(@NotNull final UINode node) {
    UINode ancestor = node;
    while (ancestor != null) {
      if (ancestor.propInternal().isTrue()) {
        return true;
      }
      ancestor = (UINode) ancestor.getUIParent().getValueAsObject();
    }

    return false;
  }

  //==========================================================================
  // Construction
  //==========================================================================

  protected AbstractVisual() {
    // Each instance made with this constructor gets a newly generated UUID converted to an
    // Identifier, so two default-constructed visuals never share an identifier.
    this.identifier = (Identifier) Identifier.TYPE.convert(DataUtils.createUUID());
  }

  protected AbstractVisual(@NotNull final Identifier identifier) {
    // The NIL check is an assertion, so it is enforced only when the JVM runs with assertions
    // enabled.
    assert !identifier.isNIL();
    this.identifier = identifier;
  }

  //==========================================================================
  // Identifier
  //==========================================================================

  private final Identifier identifier;

  @Override
  @NotNull
  public Identifier getIdentifier() {
    return identifier;
  }

  //==========================================================================
  // Label
  //==========================================================================

  private final NotNullProperty<Data> label =
      new SimpleNotNullProperty<>(Text.NIL);

  @Override
  @NotNull public NotNullProperty<Data> propLabel() {return label;}

  //==========================================================================
  // Properties
  //==========================================================================

  private final WMap<Identifier, NullsafeProperty<? extends Data>> properties =
      WMap.of();

  @SuppressWarnings("unchecked")
  @Override
  @Nullable public <T> NullsafeProperty<T> getPropertyByIdentifier(@NotNull Identifier pIdentifier) {
    // Returns null for an identifier that was never registered.
    NullsafeProperty<?> property = properties.getOrNull(pIdentifier);

    // The cast is unchecked, so the caller's chosen T is not verified here. A mismatch surfaces as
    // a ClassCastException only when the value is used.
    return (property != null) ? (NullsafeProperty<T>) property : null;
  }

  protected void registerProperty(
      @NotNull final Identifier identifier,
      @NotNull final NullsafeProperty<? extends Data> property) {
    properties.force(identifier, property);
  }

  //==========================================================================
  // Parent and Parent Scene
  //==========================================================================

  private final ObjectProperty<Visual> parent = new ParentProperty();

  /**
   * Setting the parent also recomputes the parent scene. A Scene parent becomes the parent scene
   * itself, any other parent passes on its own current parent scene, and a null parent clears it.
   * For example, if A's parent is scene S, then A's parent scene is S; if B's parent is A, then
   * B's parent scene is A's parent scene, which is S.
   */
  private final class ParentProperty extends ChangeAwareObjectProperty<Visual> {

    @Override
    protected void changed(Visual oldValue, Visual newValue) {
      // The scene is copied once, at the moment the parent changes. A later change to the parent's
      // own parent scene is not passed down by this code.
      propParentScene().set(newValue instanceof Scene ?
          (Scene) newValue :
          (newValue == null ? null : (Scene) newValue.propParentScene().get()));
    }
  }

  @Override
  @NotNull
  public final ObjectProperty<Visual> propParent() {
    return parent;
  }

  //==========================================================================
  // Parent Scene
  //==========================================================================

  private final ObjectProperty<Scene> parentScene = new ParentSceneProperty();

  private final class ParentSceneProperty extends ChangeAwareObjectProperty<Scene> {

    private ParentSceneProperty() {
      super(null);
    }

    /**
     * Moving between scenes deregisters from the old scene before registering with the new one.
     * Clearing the scene only deregisters, so a scene holds exactly the visuals whose parent scene
     * is that scene.
     */
    @Override
    protected void changed(Scene oldValue, Scene newValue) {
      if (oldValue != null) {
        oldValue.deregisterVisual(AbstractVisual.this);
      }
      if (newValue != null) {
        newValue.registerVisual(AbstractVisual.this);
      }
    }
  }

  @Override
  @NotNull
  public final ObjectProperty<Scene> propParentScene() {
    return parentScene;
  }

  //==========================================================================
  // Enable / Disable
  //==========================================================================

  private final NotNullProperty<EnabledPolicy> enabledPolicy =
      new SimpleNotNullProperty<>(EnabledPolicy.AS_ENABLE_OR_PARENT);

  @Override
  @NotNull
  public final NotNullProperty<EnabledPolicy> propEnabledPolicy() {
    return enabledPolicy;
  }

  /**
   * NIL means the enable state is left undecided. The enable listener and installEnableSupport
   * skip NIL, so a node keeps whatever enable flag it already has.
   */
  private final NotNullProperty<Bool> enable = new SimpleNotNullProperty<>(Bool.NIL);

  @Override
  @NotNull
  public final NotNullProperty<Bool> propEnable() {
    return enable;
  }

  //==========================================================================
  // Visiblity - Managed
  //==========================================================================

  private final W_ObservableBoolean visible = W_ObservableBoolean.of(true);

  @Override
  @NotNull public W_ObservableBoolean propVisible() {
    return visible;
  }

  private final W_ObservableBoolean managed = W_ObservableBoolean.of(true);

  @Override
  @NotNull public W_ObservableBoolean propManaged() {
    return managed;
  }

  //==========================================================================
  // Tooltip
  //==========================================================================

  private final NotNullProperty<Data> tooltip =
      new SimpleNotNullProperty<>(Text.NIL);

  @Override
  @NotNull public NotNullProperty<Data> propTooltip() {
    return tooltip;
  }

  //==========================================================================
  // UI Nodes
  //==========================================================================

  @Override
  @NotNull
  public final UINode createUINode() {
    // The final method guarantees that the checkVisualState hook runs before every node creation.
    // Subclasses override that hook to reject building a node from invalid state.
    checkVisualState();
    return doCreateUINode();
  }

  protected void checkVisualState() {
    // nothing by default
  }

  @NotNull
  protected abstract UINode doCreateUINode();

  //==========================================================================
  // Toolbox Content
  //==========================================================================

  private final ObjectProperty<ToolboxArrangement> toolboxArrangement =
      new SimpleObjectProperty<>(
          UINodeService.get().getToolboxManager().createToolboxArrangement(
              ToolboxManager.ToolboxArrangementType.OUTER_RIGHT));

  /**
   * An empty list makes attachToolbox do nothing, so nodes get no toolbox until some content is
   * set.
   */
  private final WList<ToolboxContent> toolboxContent = WList.of();

  @Override
  public void setToolboxContent(@NotNull final ToolboxContent... content) {
    // This overload defaults to the OUTER_RIGHT arrangement type, and the toolbox manager builds a
    // fresh arrangement for it.
    setToolboxContent(ToolboxManager.ToolboxArrangementType.OUTER_RIGHT,
        content);
  }

  @Override
  public void setToolboxContent(
      @NotNull final ToolboxArrangement arrangement,
      @NotNull final ToolboxContent... content) {
    // The non-empty check is an assertion and is enforced only with assertions enabled.
    assert content.length > 0;

    // Only the stored state is updated here. Nodes pick up the arrangement and content when
    // install calls attachToolbox, so nodes that are already installed keep their existing
    // toolbox.
    toolboxArrangement.set(arrangement);
    toolboxContent.inject(content);
  }

  @Override
  public void setToolboxContent(
      @NotNull final ToolboxManager.ToolboxArrangementType type,
      @NotNull final ToolboxContent... content) {
    setToolboxContent(
        UINodeService.get().getToolboxManager().createToolboxArrangement(type),
        content);
  }

  /**
   * Builds at most one toolbox per node. It returns early when there is no content or when the
   * node already has a toolbox, and otherwise applies the stored arrangement and content before
   * installing the toolbox.
   */
  private void attachToolbox(final UINode node) {
    if (toolboxContent.isEmpty()) {
      return;
    }

    if (node.hasToolbox()) {
      // node already has a toolbox
      return;
    }

    final UIToolbox toolbox = node.createToolbox();
    final ToolboxArrangement arrangement = toolboxArrangement.get();
    assert arrangement != null : "snh: arrangement is null.";
    toolbox.setArrangement(arrangement);
    toolbox.propToolboxContent().injectAll(toolboxContent);
    toolbox.installToolbox();
  }

  //==========================================================================
  // Tags
  //==========================================================================

  private final W_ObservableSet<Identifier> tagIdentifiers = W_ObservableSet.of();

  @NotNull
  public W_ObservableSet<Identifier> getTagIdentifiers() {
    return tagIdentifiers;
  }

  @Override
  public void addTags(@NotNull final Identifier... identifiers) {
    tagIdentifiers.present(identifiers);
  }

  @Override
  public void removeTags(@NotNull final Identifier... identifiers) {
    for (Identifier identifier : identifiers) {
      tagIdentifiers.absent(identifier);
    }
  }

  @Override
  public boolean hasTag(@NotNull final Identifier identifier) {
    return tagIdentifiers.contains(identifier);
  }

  //==========================================================================
  // Style Sheet
  //==========================================================================

  private final ObjectProperty<StyleSheet> subStyleSheet =
      new SimpleObjectProperty<>(null);

  @NotNull
  public ObjectProperty<StyleSheet> propSubStyleSheet() {
    return subStyleSheet;
  }

  private final ObjectProperty<ElementStyleSheet> elementStyleSheet =
      new SimpleObjectProperty<>(null);

  @Override
  @NotNull
  public ObjectProperty<ElementStyleSheet> propElementStyleSheet() {
    return elementStyleSheet;
  }

  protected void installStyling(@NotNull final StyleableUINode node) {
    node.getStyleOrganizer().bindTo(this);
  }

  protected void uninstallStyling(@NotNull final StyleableUINode node) {
    node.getStyleOrganizer().unbind(this);
  }

  //==========================================================================
  // Context menu
  //==========================================================================

  private final ObjectProperty<ContextMenuModel> contextMenu =
      new SimpleObjectProperty<>(null);

  @Override
  public ObjectProperty<ContextMenuModel> propContextMenu() {
    return contextMenu;
  }

  protected final void installContextMenu(@NotNull final UIContextMenuOwner owner) {
    // Binds the node's context menu model to this visual's context menu property.
    // uninstallContextMenu must be called to undo this binding.
    owner.propContextMenuModel().bindTo(contextMenu);
  }

  protected final void uninstallContextMenu(@NotNull final UIContextMenuOwner owner) {
    owner.propContextMenuModel().unbind();
  }

  //==========================================================================
  // Action
  //==========================================================================

  private final W_ObservableList<Action> actions = W_ObservableList.of();

  @NotNull
  @Override
  public W_ObservableList<Action> propActions() {
    return actions;
  }

  //==========================================================================
  // Command
  //==========================================================================

  private CommandHandler commandHandler = null;

  @Override
  public void installCommandHandler() {
    // Each visual can hold only one command handler, so a second call throws instead of replacing
    // the first handler.
    if (getCommandHandler() != null) {
      throw new IllegalStateException("command handler already installed!");
    }

    commandHandler = new CommandHandler();
    commandHandler.registerActions(this);
  }

  @Override
  public CommandHandler getCommandHandler() {
    return commandHandler;
  }

  @NotNull
  protected static ValueChangeListener<Bool> createEnableListener(
      @NotNull final UINode node) {
    // Forwards only decided values to the node's enable flag. For example, a change from TRUE to
    // NIL leaves the node enabled, because NIL is ignored.
    return (observableValue, oldValue, newValue) -> {
      if (!newValue.isNIL()) {
        node.propEnableFlag().set(newValue.isTrue());
      }
    };
  }

  /**
   * Bindings etc. that enable and disable a visual based on its state are
   * installed. Yet, they need to be manually removed before discarding the
   * visual's UI node.
   */
  protected final void installEnableSupport(
      @NotNull final UINode node,
      @NotNull final ValueChangeListener<Bool> listener) {
    // The listener reports only later changes, so the current value is pushed to the node once
    // here. uninstallEnableSupport must receive the same listener instance, or the listener stays
    // attached to propEnable.
    node.propEnablingPolicy().bindTo(enabledPolicy);
    propEnable().addChangeListener(listener);
    if (!propEnable().get().isNIL()) {
      node.propEnableFlag().set(propEnable().get().isTrue());
    }
  }

  protected final void uninstallEnableSupport(
      @NotNull final UINode node,
      @NotNull final ValueChangeListener<Bool> listener) {
    node.propEnablingPolicy().unbind();
    propEnable().removeChangeListener(listener);
  }

  //==========================================================================
  // Install UI Nodes
  //==========================================================================

  private void reset() {
    // NO OP
  }

  /**
   * Binds the identifier, visibility, managed state and tooltip, then attaches the toolbox. Enable
   * support, styling and the context menu are installed separately through their own methods.
   */
  protected void install(@NotNull final UINode node) {
    node.setIdentifier(identifier);

    // -- Visibility is defined by Visual ::
    node.propVisible().bindTo((ObservableNullsafe) visible);
    // Both observables are cast to the raw ObservableNullsafe type so they can be passed to
    // bindTo.
    node.propManaged().bindTo((ObservableNullsafe) managed);

    // -- Tooltip ::
    node.getTooltipManager().propTooltipText().bindTo(tooltip);

    attachToolbox(node);
  }

  /**
   * Unbinds what install bound. The identifier and any toolbox stay on the node.
   */
  protected void uninstall(@NotNull final UINode node) {
    // -- Visibility is defined by Visual ::
    node.propVisible().unbind();
    node.propManaged().unbind();

    // -- Tooltip ::
    node.getTooltipManager().propTooltipText().unbind();

    reset();
  }
}
