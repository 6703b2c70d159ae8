/*
 * Shows a fixed tree of Visual types as a perspective. buildVisualTree creates a three-level
 * VisualTreeNode hierarchy. The constructor wraps it in a DefaultTreeViewModel through lambdas
 * that read each node's children, symbol and name, then puts the resulting Tree into one vertical
 * pane. createContent turns that pane into a UI node. Leaf symbols are obtained by instantiating
 * each listed Visual class once, while the perspective is being constructed.
 */
package ln.belnovo.perspective.defined;

import com.lucanet.binding.collection.list.W_ObservableList;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.control.access.ChildrenAccess;
import ln.ui_node.control.access.SymbolAccess;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.perspective_pane.perspective.AbstractPerspective;
import ln.belnovo.Visual;
import ln.belnovo.control.Button;
import ln.belnovo.control.CheckBox;
import ln.belnovo.control.InputField;
import ln.belnovo.control.Label;
import ln.belnovo.control.TextArea;
import ln.belnovo.control.grid.tree.Tree;
import ln.belnovo.control.tree.DefaultTreeViewModel;
import ln.belnovo.pane.AnchorPane;
import ln.belnovo.pane.FlowPane;
import ln.belnovo.pane.GridPane;
import ln.belnovo.pane.HorizontalPane;
import ln.belnovo.pane.PaneFactory;
import ln.belnovo.pane.VerticalPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class VisualLibraryPerspective extends AbstractPerspective {



	static final Identifier identifier = Identifier.valueOf("VisualLibrary");

	private static final UIText title = UIText.DE("Visual-Bibliothek");



	/**
	 * Built once in the constructor; every createContent call derives its node from this same pane
	 * and tree.
	 */
	private final VerticalPane pane;



	/**
	 * The steps follow their dependencies: the node tree before the model that wraps it, the model
	 * before the Tree control, and the pane before the tree is added to it.
	 */
	VisualLibraryPerspective() {
		super(identifier, title);

		// describe the tree
		final VisualTreeNode root = buildVisualTree();

		// create the tree model
		final ChildrenAccess<VisualTreeNode> childrenAccess = node -> node.children;
		// These accessors return the node's own observable list and properties rather than their
		// current values, so the model works on the live node data.
		final SymbolAccess<VisualTreeNode> symbolAccess = node -> node.symbol;
		final UINameAccess<VisualTreeNode> textAccess = node -> node.name;
		final DefaultTreeViewModel treeViewModel = new DefaultTreeViewModel<VisualTreeNode>(root, childrenAccess, symbolAccess, textAccess);

		// create the tree ui
		final Tree uiTree = new Tree<>(Identifier.valueOf("visualSelectionTree"), treeViewModel);

		// create the content
		this.pane = PaneFactory.createInnerVerticalPane(Identifier.valueOf("VisualLibraryPerspective"));

		// add the visual selection tree
		this.pane.add(uiTree, true);
	}



	@NotNull
	public UINode createContent() { return this.pane.createUINode(); }



	/**
	 * Returns the root "Visuals" with two folders, "Container" holding five pane classes and
	 * "Components" holding five control classes. That makes 13 nodes, and each of the ten leaves
	 * instantiates its class during construction.
	 */
	private VisualTreeNode buildVisualTree() {
		/* create containers visual */
		final VisualTreeNode containerNode = new VisualTreeNode("Container", false);

		// add certain children
		containerNode.children.inject(new VisualTreeNode("GridPane", GridPane.class));
		containerNode.children.inject(new VisualTreeNode("HorizontalPane", HorizontalPane.class));
		containerNode.children.inject(new VisualTreeNode("VerticalPane", VerticalPane.class));
		containerNode.children.inject(new VisualTreeNode("AnchorPane", AnchorPane.class));
		containerNode.children.inject(new VisualTreeNode("FlowPane", FlowPane.class));

		/* create component visuals */
		final VisualTreeNode componentsNode = new VisualTreeNode("Components", false);

		// add certain children
		componentsNode.children.inject(new VisualTreeNode("CheckBox", CheckBox.class));
		componentsNode.children.inject(new VisualTreeNode("Button", Button.class));
		componentsNode.children.inject(new VisualTreeNode("Label", Label.class));
		componentsNode.children.inject(new VisualTreeNode("Textfeld", InputField.class));
		componentsNode.children.inject(new VisualTreeNode("Textarea", TextArea.class));

		/* create main root */
		final VisualTreeNode visualsNode = new VisualTreeNode("Visuals", false);

		// add certain children
		visualsNode.children.inject(containerNode);
		visualsNode.children.inject(componentsNode);

		return visualsNode;
	}



	private static final class VisualTreeNode {



		private final W_ObservableList<VisualTreeNode> 	children;

		private final NotNullProperty<UIName> 		name;
		private final boolean 				group;

		private final NotNullProperty<Symbol> 		symbol;

		/**
		 * Null for folder nodes; a non-null class triggers the reflective symbol lookup in the
		 * constructor.
		 */
		private final Class<? extends Visual> 	visualClass;



		/**
		 * Leaf form: delegates with group set to true and the given class, so the symbol comes
		 * from an instance of that class.
		 */
		private VisualTreeNode(@NotNull final String name, @NotNull final Class<? extends Visual> visualClass) {
			this(name, true, visualClass);
		}

		/**
		 * Folder form: passes a null class, which yields Symbol.FOLDER_16.
		 */
		private VisualTreeNode(@NotNull final String name, final boolean group) {
			this(name, group, null);
		}


		private VisualTreeNode(@NotNull final String name, final boolean group, @Nullable final Class<? extends Visual> visualClass) {
			// create children list
			this.children = W_ObservableList.of();

			// create metainformation
			this.name 	= new SimpleNotNullProperty<>(UIName.NIL);
			this.name.set(UIName.DE(name));
			this.group 	= group;

			// value changed attributes
			this.visualClass 	= visualClass;
			// Starts at Symbol.NIL, which remains if the reflective lookup below fails.
			this.symbol 		= new SimpleNotNullProperty<>(Symbol.NIL);

			// not set? folder
			if (visualClass == null) {
				this.symbol.set(Symbol.FOLDER_16);
			} else {
				// create an instance of visual to access the symbol
				try {
					// The class must declare a constructor taking exactly one Identifier. For
					// example, VerticalPane.class is looked up as VerticalPane(Identifier) and
					// called with Identifier.valueOf("minor").
					final Constructor<? extends Visual> ctor = this.visualClass.getDeclaredConstructor(Identifier.class);
					final Visual instance = ctor.newInstance(Identifier.valueOf("minor"));

					this.symbol.set(instance.getSymbol());
				} catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
					// Any of the four caught reflective failures only prints the stack trace, so
					// construction continues with Symbol.NIL.
					e.printStackTrace();
				}
			}
		}

	}

}
