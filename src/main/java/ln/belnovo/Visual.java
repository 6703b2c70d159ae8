package ln.belnovo;

import com.lucanet.binding.collection.list.W_ObservableList;

import ln.base_binding.Property;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_data.Data;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.ui_node.EnabledPolicy;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.control.toolbox.ToolboxArrangement;
import ln.ui_node.control.toolbox.ToolboxContent;
import ln.ui_node.control.toolbox.ToolboxManager;
import ln.ui_node.event.Action;
import ln.ui_node.inspection.Inspectable;
import ln.ui_node.styling.Styleable;
import ln.ui_node.window.contextmenu.ContextMenuModel;
import ln.belnovo.command.CommandHandler;
import ln.belnovo.theater.Scene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Visual extends Styleable, UINodeOwner, Inspectable {
	
	W_ObservableList<Action> propActions();

	
	
	// ****************************
	
	/** Label used to identify this visual in UI.
	 *
	 *  Note:  The label is not the id used by the style-engine!*/
	NotNullProperty<Data> propLabel();
	
	/** Add additional identifying tags that' pointing to the semantic meaning/importance of the component. <br>
	 * Then, tags are used for styling */
	void addTags(@NotNull Identifier... tags);
	
	/** Remove tags */
	void removeTags(@NotNull Identifier... tags);
	
	/** Check-method for a specific tag */
	boolean hasTag(@NotNull Identifier identifier);
	
	
	// ****************************
	// INTERNAL >>>
	
	/** Creates the associated UI-node. <br>
	 * <i>Note: You must register the created UI-node at the according owner. </i> */
	@NotNull
	UINode createUINode();
	
	/** References the parent visual (if available).<br>
	 * This is internal data, typically set by packing-containers that define the visual-hierarchy.
	 * Do not try to set or alter this property from outside.*/
	ObjectProperty<Visual> propParent();
	
	/** Points to the higher-level scene-object that contains this visual (if available).
	 * This is internal data, typically set by packing-containers that define the visual-hierarchy.
	 * Do not try to set or alter this property outside internal purposes of the visual context.
	 * */
	ObjectProperty<Scene> propParentScene();
	
	
	
	
	public void installCommandHandler();
	@Nullable public CommandHandler getCommandHandler();

	NotNullProperty<EnabledPolicy> propEnabledPolicy();
	NotNullProperty<Bool> propEnable();
	W_ObservableBoolean propVisible();

	/** Defines when the area that this visual needs is added and removed from the layout.
	 *	If {@code true}, the area is part of the layout, if {@code false} the area is ignored, even it is an invisible area.
	 *	If all childs of a {@link UIContainer} are not defined as managed, the {@link UIContainer} itself does not need this area for layouting. */
	W_ObservableBoolean propManaged();

	/** Shortcut for getting a property by its identifier. The type-param must be checked by app-code. (Would produce a runtime-exception if the property is not of the desired type.) */
	@Nullable
	<T> Property<T> getPropertyByIdentifier(@NotNull Identifier identifier);

	void setToolboxContent(@NotNull ToolboxContent... toolboxContent);
	void setToolboxContent(@NotNull ToolboxArrangement arrangement, @NotNull ToolboxContent... toolboxContent);
	/** Adds a list of toolbox-sources to this visual. The visual is <b>automatically</b> registered as the owner. <br>
	 * These button-contents can be used when constructing the final UI */
	void setToolboxContent(@NotNull ToolboxManager.ToolboxArrangementType arrangementType, @NotNull ToolboxContent... toolboxContent);

	@NotNull
	NotNullProperty<Data> propTooltip();
	
	ObjectProperty<ContextMenuModel> propContextMenu();
	
	
}
