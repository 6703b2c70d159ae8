// Stand-in for the missing module ln.ui_node: UIHorizontalPane, an in-memory pane laying out its children in a row.
package ln.ui_node.pane;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Identifier;
import ln.ui_data.geom.Spacing;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeOwner;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.styling.TagIdentifiers;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIHorizontalPane extends UIPane<UINode> {

	// the actions of a binary import/export row
	public static final ActionIdentifier BINARY_IO_IMPORT =
			new ActionIdentifier(Identifier.valueOf("binaryIOImport"), UIText.DE("Datei importieren"));
	public static final ActionIdentifier BINARY_IO_EXPORT =
			new ActionIdentifier(Identifier.valueOf("binaryIOExport"), UIText.DE("Datei exportieren"));
	public static final ActionIdentifier BINARY_IO_DELETE =
			new ActionIdentifier(Identifier.valueOf("binaryIODelete"), UIText.DE("Datei entfernen"));

	private final NotNullProperty<Spacing> spacing = new SimpleNotNullProperty<>(Spacing.NONE);

	public UIHorizontalPane(@Nullable UINodeOwner owner) {
		super(owner);
	}

	public static @NotNull UIHorizontalPane create() {
		return new UIHorizontalPane(null);
	}

	/** A row nested in another pane (tagged inner, so it has no padding of its own). */
	public static @NotNull UIHorizontalPane createInner() {
		UIHorizontalPane pane = create();
		pane.addTag(TagIdentifiers.TAG_INNER);
		return pane;
	}

	public static void setHGrow(@NotNull UINode child, boolean grow) {
		HorizontalPaneLayout.setHGrow(child.getLayoutPropertiesStore(), grow);
	}

	public @NotNull NotNullProperty<Spacing> propSpacing() {
		return spacing;
	}
}
