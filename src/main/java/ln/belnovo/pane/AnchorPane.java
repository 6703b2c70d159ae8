/*
 * Keeps one distance per side for each child of an anchor pane and pushes those distances into the
 * matching child UI nodes. The child list comes from OrderPane, and the distances sit in four
 * observable maps keyed by the child Visual. doCreateUINode builds the UI anchor pane together
 * with a child-list binding and four map listeners. It hands them to register with a bind callback
 * and an unbind callback that capture the same instances, so unbindPane undoes exactly what
 * bindPane set up.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.map.W_ObservableMap;

import java.util.Objects;

import ln.base_binding.function.LNFunction;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_binding.util.ObjectInMapListener;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_layout.AnchorLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.pane.UIAnchorPane;
import ln.ui_node.pane.UIPane;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

/**
 * AnchorPane component model.
 */
public class AnchorPane extends OrderPane<AnchorPane> {
    /**
     * Only the four setters below write these maps. Only the listeners built in doCreateUINode
     * read them, each turning an entry into a layout property on the child's UI node.
     */
    private final W_ObservableMap<Visual,Double> leftAnchors = W_ObservableMap.of();
    private final W_ObservableMap<Visual,Double> topAnchors = W_ObservableMap.of();
    private final W_ObservableMap<Visual,Double> rightAnchors = W_ObservableMap.of();
    private final W_ObservableMap<Visual,Double> bottomAnchors = W_ObservableMap.of();
    
    public AnchorPane(@NotNull Identifier uid) {
        super(uid);
    }
    
    /**
     * Sets the left anchor distance for the given child.
     */
    public void setLeftAnchor(Visual child, double left) {
        // This check runs only when assertions are enabled; otherwise the distance is stored even
        // for a Visual that is not a child.
        assert getChildren().contains(child) : "Child not contained in AnchorPane!";
        leftAnchors.force(child, left);
    }
    
    /**
     * Sets the top anchor distance for the given child.
     */
    public void setTopAnchor(Visual child, double top) {
        assert getChildren().contains(child) : "Child not contained in AnchorPane!";
        topAnchors.force(child, top);
    }
    
    /**
     * Sets the right anchor distance for the given child.
     */
    public void setRightAnchor(Visual child, double right) {
        assert getChildren().contains(child) : "Child not contained in AnchorPane!";
        rightAnchors.force(child, right);
    }
    
    /**
     * Sets the bottom anchor distance for the given child.
     */
    public void setBottomAnchor(Visual child, double bottom) {
        assert getChildren().contains(child) : "Child not contained in AnchorPane!";
        bottomAnchors.force(child, bottom);
    }
    
    @Override
    public @NotNull Symbol getSymbol() {
        return Symbol.FILE_16;
    }
    
    @Override
    protected @NotNull UIPane doCreateUINode() {
        // Turns each Visual in the child list into a new UI node through createUINode, and maps a
        // UI node back to its Visual through getOwner.
        var childBinding = new ListSetConversionBinding<>(
                propChildren(), 
                given -> ((Visual) given).createUINode(), 
                given -> (Visual) ((UINode) given).getOwner()
        );
        // Watches one map and, for each entry, writes the Double distance into the layout
        // properties store of the UI node resolved for that Visual.
        var leftAnchorBinding = new ObjectInMapListener<>(
                leftAnchors,
                (given, left) -> {
                    AnchorLayout.setLeftAnchor(((UINode)given).getLayoutPropertiesStore(), (Double)left);
                },
                0.0
        );
        var topAnchorBinding = new ObjectInMapListener<>(
                topAnchors,
                (given, top) -> {
                    AnchorLayout.setTopAnchor(((UINode)given).getLayoutPropertiesStore(), (Double)top);
                },
                0.0
        );
        var rightAnchorBinding = new ObjectInMapListener<>(
                rightAnchors,
                (given, right) -> {
                    AnchorLayout.setRightAnchor(((UINode)given).getLayoutPropertiesStore(), (Double)right);
                },
                0.0
        );
        var bottomAnchorBinding = new ObjectInMapListener<>(
                bottomAnchors,
                (given, bottom) -> {
                    AnchorLayout.setBottomAnchor(((UINode)given).getLayoutPropertiesStore(), (Double)bottom);
                },
                0.0
        );
        // The factory receives this model as the node's owner, which lets the owner lookups in
        // valToKey and childBinding match UI nodes back to Visuals.
        var node = UINodeService.get().getNodeFactory().newAnchorPane(this);
        // Both callbacks close over the same binding and listener objects, so a later unbind
        // deactivates the instances the bind activated.
        return register(node, 
                pane -> bindPane(childBinding, pane, leftAnchorBinding, topAnchorBinding, rightAnchorBinding, 
                        bottomAnchorBinding), 
                pane -> unbindPane(childBinding, pane, leftAnchorBinding, topAnchorBinding, rightAnchorBinding, 
                        bottomAnchorBinding));
    }
    
    /**
     * Installs the pane, then binds the child list into the pane's container children before the
     * anchor listeners start. valToKey resolves a Visual by scanning m.children() for a node whose
     * owner equals it, so child nodes must already be present.
     */
    private void bindPane(
            ListSetConversionBinding<Visual,UINode> childrenBinding,
            UIAnchorPane m,
            ObjectInMapListener<Visual,Double,UINode> leftAnchorBinding,
            ObjectInMapListener<Visual,Double,UINode> topAnchorBinding,
            ObjectInMapListener<Visual,Double,UINode> rightAnchorBinding,
            ObjectInMapListener<Visual,Double,UINode> bottomAnchorBinding
    ) {
        // Looks up the child UI node owned by the given visual
        LNFunction<Visual,UINode> valToKey = o -> m.children()
                                                   .filter(uiNode -> Objects.equals(uiNode.getOwner(), o)).first();
        install(m);
        installStyling(m);
        attachToSurface(m);
        childrenBinding.bind(m.propContainerChildren());
        leftAnchorBinding.activate(valToKey);
        topAnchorBinding.activate(valToKey);
        rightAnchorBinding.activate(valToKey);
        bottomAnchorBinding.activate(valToKey);
    }
    
    /**
     * Reverses each step of bindPane on the same pane and bindings, ending with deactivation of
     * the four anchor listeners.
     */
    private void unbindPane(
            ListSetConversionBinding<Visual,UINode> childrenBinding,
            UIAnchorPane m,
            ObjectInMapListener<Visual,Double,UINode> leftAnchorBinding,
            ObjectInMapListener<Visual,Double,UINode> topAnchorBinding,
            ObjectInMapListener<Visual,Double,UINode> rightAnchorBinding,
            ObjectInMapListener<Visual,Double,UINode> bottomAnchorBinding
    ) {
        uninstall(m);
        uninstallStyling(m);
        detachFromSurface(m);
        childrenBinding.unbind(true);
        leftAnchorBinding.deactivate();
        topAnchorBinding.deactivate();
        rightAnchorBinding.deactivate();
        bottomAnchorBinding.deactivate();
    }
}
