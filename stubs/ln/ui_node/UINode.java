// Stand-in for the missing module ln.ui_node: UINode, what every node offers; UINodeImpl holds the state.
package ln.ui_node;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.List;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.R_ObservableBoolean;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.ObservableObject;
import ln.base_data.Data;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.ui_layout.LayoutComponent;
import ln.ui_layout.LayoutPropertiesStore;
import ln.ui_node._impl.UINodeDefaults;
import ln.ui_node.control.toolbox.UIToolbox;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.event.actionproxy.ActionProxy;
import ln.ui_node.styling.StyleOrganizer;
import ln.ui_node.window.UIWindow;
import ln.ui_node.window.master.UIMasterWindow;
import ln.ui_style.structure.ElementType;
import ln.ui_style.structure.Property;
import ln.ui_style.structure.State;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.ui_style.stylesheet.StyleSheet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UINode extends UINodeDefaults, LayoutComponent {

	public static final ActionIdentifier UNDO = new ActionIdentifier(Identifier.valueOf("undo"), UIText.DE("Rückgängig"));
	public static final ActionIdentifier REDO = new ActionIdentifier(Identifier.valueOf("redo"), UIText.DE("Wiederholen"));

	<O extends UINodeOwner> O getOwner();
	@NotNull ObservableObject<UINode> getUIParent();
	@NotNull ObservableObject<UIWindow> getUIWindow();
	@Nullable UIMasterWindow getMasterWindow();
	@NotNull R_ObservableList<UINode> children();
	@NotNull W_ObservableList<UINode> getChildren();
	void attachWindow(@Nullable UIWindow newWindow);
	@NotNull Identifier getIdentifier();
	void setIdentifier(@NotNull Identifier identifier);
	@NotNull StyleOrganizer getStyleOrganizer();
	@NotNull ElementType getElementType();
	void setElementType(@NotNull Identifier elementType);
	@NotNull Data getPropertyValue(@NotNull Property<?> property);
	@NotNull W_ObservableSet<Identifier> getTags();
	@NotNull W_ObservableSet<State> getStates();
	void addTag(@NotNull Identifier tag);
	void addTags(@NotNull Identifier... tags);
	void removeTags(@NotNull Identifier... tags);
	@NotNull ObjectProperty<ElementStyleSheet> propElementStyleSheet();
	@NotNull ObjectProperty<StyleSheet> propSubStyleSheet();
	@NotNull W_ObservableBoolean propVisible();
	@NotNull W_ObservableBoolean propManaged();
	@NotNull W_ObservableBoolean propInternal();
	@NotNull W_ObservableBoolean propEnableFlag();
	@NotNull NotNullProperty<EnabledPolicy> propEnablingPolicy();
	@NotNull W_ObservableBoolean propFocusTraversable();
	@NotNull W_ObservableBoolean propFocusCycleRoot();
	boolean isEnabled();
	@NotNull R_ObservableBoolean isEnabledState();
	@NotNull R_ObservableBoolean isUIFocused();
	void requestFocus();
	boolean requestFocusAndCheck();
	void setFocused(boolean value);
	@NotNull TooltipManager getTooltipManager();
	boolean hasToolbox();
	@NotNull UIToolbox createToolbox();
	@Nullable UIToolbox getToolbox();
	@NotNull LayoutPropertiesStore getLayoutPropertiesStore();
	void requestLayout();
	double getLayoutWidth();
	double getLayoutHeight();
	@NotNull NotNullProperty<ActionProxy> propActionProxy();
	@NotNull NotNullProperty<AddressConsumer> propAddressConsumer();
	@NotNull List<Action> actionList();
	@NotNull List<ValueRow> getSpecificValuesForInspection();

	public static class ValueRow {

		private final NotNullProperty<Text> name;
		private final NotNullProperty<Text> value;
		private final @Nullable ObservableValue<?> source;
		private final @Nullable ValueChangeListener<Object> listener;

		public ValueRow(@NotNull String name, @NotNull String value) {
			this.name = new SimpleNotNullProperty<>(Text.valueOf(name));
			this.value = new SimpleNotNullProperty<>(Text.valueOf(value));
			this.source = null;
			this.listener = null;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		public ValueRow(@NotNull String name, @NotNull ObservableValue<?> source) {
			this.name = new SimpleNotNullProperty<>(Text.valueOf(name));
			this.value = new SimpleNotNullProperty<>(Text.valueOf(String.valueOf(source.getValueAsObject())));
			this.source = source;
			this.listener = (observable, oldValue, newValue) -> this.value.set(Text.valueOf(String.valueOf(newValue)));
			((ObservableValue) source).addChangeListener(listener);
		}

		public @NotNull NotNullProperty<Text> getName() {
			return name;
		}

		public @NotNull NotNullProperty<Text> getValue() {
			return value;
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		public void uninstall() {
			if (source != null) {
				((ObservableValue) source).removeChangeListener(listener);
			}
		}
	}
}
