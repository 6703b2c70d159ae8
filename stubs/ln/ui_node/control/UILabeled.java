// Stand-in for the missing module ln.ui_node: UILabeled, the in-memory base of nodes showing a text and a graphic.
package ln.ui_node.control;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.Data;
import ln.base_data.text.Text;
import ln.ui_data.Alignment;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.UIRegion;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UILabeled extends UIRegion {

	private final NotNullProperty<Data> text = new SimpleNotNullProperty<>(Text.NIL);
	private final ObjectProperty<UINode> graphic = new SimpleObjectProperty<>(null);
	private final W_ObservableBoolean wrapText = W_ObservableBoolean.of(false);
	private final NotNullProperty<Alignment> alignment = new SimpleNotNullProperty<>(Alignment.LEFT_CENTER);
	// font settings only matter for the text width; the stand-in keeps them as plain values
	private final ObjectProperty<String> fontFamily = new SimpleObjectProperty<>(null);
	private final ObjectProperty<String> fontWeight = new SimpleObjectProperty<>(null);
	private final ObjectProperty<String> fontStyle = new SimpleObjectProperty<>(null);
	private final ObjectProperty<Double> fontSize = new SimpleObjectProperty<>(null);

	public UILabeled(@Nullable UINodeOwner owner) {
		super(owner);
		// the graphic is the node's child, so it is shown (and its owner binds) with the node
		graphic.addChangeListener((property, oldGraphic, newGraphic) -> {
			if (oldGraphic != null) {
				getModifiableChildren().extract(oldGraphic);
			}
			if (newGraphic != null) {
				getModifiableChildren().inject(newGraphic);
			}
		});
	}

	public @NotNull NotNullProperty<Data> propText() {
		return text;
	}

	public @NotNull ObjectProperty<UINode> propGraphic() {
		return graphic;
	}

	/** Where text and graphic sit within the node. */
	public @NotNull NotNullProperty<Alignment> propAlignment() {
		return alignment;
	}

	public @NotNull W_ObservableBoolean propWrapText() {
		return wrapText;
	}

	public @NotNull ObjectProperty<String> propFontFamily() {
		return fontFamily;
	}

	public @NotNull ObjectProperty<String> propFontWeight() {
		return fontWeight;
	}

	public @NotNull ObjectProperty<String> propFontStyle() {
		return fontStyle;
	}

	public @NotNull ObjectProperty<Double> propFontSize() {
		return fontSize;
	}
}
