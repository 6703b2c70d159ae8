/*
 * A visual for editing a use type against a ChipTypeModel. Its node is a horizontal pane filled by
 * a UseTypeChooserBuilder. The bind callback given to register attaches the builder to the model
 * and this editor's use-type property, and the unbind callback detaches it.
 */
package ln.belnovo.chiptype;

import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.other.Symbol;
import ln.ui_node.UINode;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.StyleIdentifiers;
import ln.belnovo.AbstractVisual;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.chiptype.waste.UseType;

import org.jetbrains.annotations.NotNull;

public class UseTypeEditor extends AbstractVisual {
	private final ChipTypeModel chipTypeModel;
	private final ObjectProperty<UseType> useType = new SimpleObjectProperty<>(null);
	
	public UseTypeEditor(ChipTypeModel chipTypeModel) {
		this.chipTypeModel = chipTypeModel;
	}
	
	@Override
	public @NotNull Symbol getSymbol() {
		return Symbol.FILE_16;
	}
	
	@Override
	protected @NotNull UINode doCreateUINode() {
		UIHorizontalPane pane = UIHorizontalPane.create();
		pane.setElementType(StyleIdentifiers.ELEMENT_TYPE_USE_TYPE_EDITOR);
		UseTypeChooserBuilder builder = new UseTypeChooserBuilder(pane);
		// Each created node gets its own builder, and both callbacks capture that same instance,
		// so detach undoes exactly what attach set up.
		return register(pane, p -> bindEditor(builder), p -> unbindEditor(builder));
	}
	
	private void bindEditor(UseTypeChooserBuilder builder) {
		builder.attach(chipTypeModel, useType);
	}
	
	private void unbindEditor(UseTypeChooserBuilder builder) {
		builder.detach(useType);
	}
	
}
