/*
 * Base cell content for inspector grid rows. It builds a fixed-width horizontal pane with a type
 * label and an identifier label, then on each bind puts a symbol image in front and lets a
 * subclass fill the labels. doGetCellContentNode has to run before bindContent, because the labels
 * that fillDetails writes to are created there.
 */
package app.belnovo.inspector;

import ln.base_data.other.Bool;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Text;
import ln.ui_data.geom.Spacing;
import ln.ui_node.UIImageView;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.grid.cellnodefactory.GridCellContent;
import ln.ui_node.inspection.Inspectable;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.TagIdentifiers;

import org.jetbrains.annotations.NotNull;

abstract class InspectorCellContent<T extends Object> implements GridCellContent<T> {
    /**
     * Each bind replaces this with a new view, and unbind removes the one made by the latest bind.
     */
    private UIImageView imageView = null;
    private final UIHorizontalPane container = UIHorizontalPane.createInner();
    UILabel typeLabel = null;
    UILabel idLabel = null;

    public UINode doGetCellContentNode() {
        container.propPrefWidth().set(300.0);
        container.propSpacing().set(Spacing.NONE);
        typeLabel = UILabel.create();
        idLabel = UILabel.create();
        typeLabel.addTag(TagIdentifiers.TAG_MESSAGE);
        container.addAll(typeLabel, idLabel);
        return container;
    }

    @Override
    public void bindContent(@NotNull Object content) {
        imageView = UIImageView.create();
        if(content instanceof Inspectable) {
            imageView.propImageData().set(Image.valueOf(((Inspectable)content).getSymbol()));
        } else {
            imageView.propImageData().set(Image.valueOf(Symbol.EMPTY_16));
        }
        // Index 0 places the image before the two labels added in doGetCellContentNode.
        container.propContainerChildren().injectAt(0, imageView);
        fillDetails(content);
    }

    abstract void fillDetails(Object content);

    @Override
    public void unbindContent(@NotNull Object content, Bool bool) {
        container.propContainerChildren().extract(imageView);
        // Only the type label is cleared; the identifier label keeps its text until the next
        // fillDetails overwrites it.
        typeLabel.propText().set(Text.NIL);
    }
}
