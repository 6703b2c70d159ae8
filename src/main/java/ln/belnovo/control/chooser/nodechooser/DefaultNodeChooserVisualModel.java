/*
 * Describes a tree for a node chooser: a root held in a not-null property, lookups for children
 * and for whether a node can expand, accessors for name, graphic, comment and validation, and a
 * mutable set of expanded nodes. The four-argument constructor chains to the seven-argument one
 * with no comment, no validation and an expandable rule of "has at least one child". The full
 * constructor stores everything and then, once only, adds the root to the expanded set if the
 * expandable rule accepts it. No default path is offered.
 */
package ln.belnovo.control.chooser.nodechooser;

import com.lucanet.binding.collection.set.W_ObservableSet;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.selection.TreePath;
import ln.ui_node.control.selection.ValidationAccess;
import ln.ui_node.control.tree.ExpandableAccess;
import ln.belnovo.control.access.VisualGraphicAccess;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is a default implementation of a NodeChooserVisualModel. By default a node is expandable if it has
 * children, and the root is expanded initially if it is expandable. For further customization other
 * implementations of the interface can be used.
 */
public class DefaultNodeChooserVisualModel<T> implements NodeChooserVisualModel<T> {

    private final NotNullProperty<T> root;

    /**
     * Shared, mutable expansion state; propExpandedNodes hands out this same set, so what a view
     * or caller adds or removes is what the model reports.
     */
    private final W_ObservableSet<T> expandedNodes = W_ObservableSet.of();

    private final ChildrenAccess<T> childrenAccess;
    private final UINameAccess<T> uiNameAccess;
    private final VisualGraphicAccess<T> graphicAccess;
    private final ExpandableAccess<T> expandableAccess;
    private final UITextAccess<T> commentAccess;
    private final ValidationAccess<T> validationAccess;

    public DefaultNodeChooserVisualModel(T root,
                                         ChildrenAccess<T> childrenAccess,
                                         VisualGraphicAccess<T> graphicAccess,
                                         UINameAccess<T> uiNameAccess) {
        this(root, childrenAccess, graphicAccess, uiNameAccess, UITextAccess.withoutComment(),
                ValidationAccess.<T>withoutValidation(), it -> !childrenAccess.getChildren(it).isEmpty());
    }

    public DefaultNodeChooserVisualModel(T root,
                                         ChildrenAccess<T> childrenAccess,
                                         VisualGraphicAccess<T> graphicAccess,
                                         UINameAccess<T> uiNameAccess,
                                         UITextAccess<T> commentAccess,
                                         ValidationAccess<T> validationAccess,
                                         ExpandableAccess<T> expandableAccess) {
        this.root = new SimpleNotNullProperty<>(root);
        this.childrenAccess = childrenAccess;
        this.uiNameAccess = uiNameAccess;
        this.graphicAccess = graphicAccess;
        this.commentAccess = commentAccess;
        this.validationAccess = validationAccess;
        this.expandableAccess = expandableAccess;

        // Runs after all fields are set and uses the given expandableAccess; e.g. a root with
        // children a and b gives expandedNodes {root}, while a leaf root leaves the set empty.
        // Later changes to the tree do not re-run this check.
        if (expandableAccess.isExpandable(root)) {
            propExpandedNodes().inject(root);
        }
    }

    @NotNull
    @Override
    public final ObservableNullsafe<T> getRoot() {
        return root;
    }

    @NotNull
    @Override
    public final ChildrenAccess<T> getChildrenAccess() {
        return childrenAccess;
    }

    @NotNull
    @Override
    public final ExpandableAccess<T> getExpandableAccess() {
        return expandableAccess;
    }

    @NotNull
    @Override
    public ValidationAccess<T> getValidationAccess() {
        return validationAccess;
    }

    /**
     * Being final, the call from the constructor always reaches this class's field rather than an
     * override.
     */
    @NotNull
    @Override
    public final W_ObservableSet<T> propExpandedNodes() {
        return expandedNodes;
    }

    @Nullable
    @Override
    public TreePath<T> getDefaultValue() {
        // Always null; this model supplies no default path.
        return null;
    }

    @NotNull
    @Override
    public UINameAccess<T> getUINameAccess() {
        return uiNameAccess;
    }

    @NotNull
    @Override
    public VisualGraphicAccess<T> getGraphicAccess() {
        return graphicAccess;
    }

    @NotNull
    @Override
    public UITextAccess<T> getCommentAccess() {
        return commentAccess;
    }
}
