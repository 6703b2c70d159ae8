/*
 * Lays out child Visuals in a vertical order and builds the matching vertical UI node. A
 * conversion binding turns each child into a UI node. When the pane is labeled, that UI node is a
 * label-and-node wrapper, and all wrapper labels share one width from LabelWidthBinding so they
 * line up. A separate set records which children grow vertically. A listener copies that flag into
 * each UI node's layout store while a node is attached. Removing or replacing a child drops it
 * from that set.
 */
package ln.belnovo.pane;

import com.lucanet.binding.collection.list.ListChange;
import com.lucanet.binding.collection.set.W_ObservableSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.float64.DoubleBinding;
import ln.base_binding.float64.InvalidatableDouble;
import ln.base_binding.function.LNFunction;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_binding.util.ObjectInSetListener;
import ln.base_binding.util.UninstallableListSetConversionBinding;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.ui_layout.HorizontalPaneLayout;
import ln.ui_layout.VerticalPaneLayout;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UILabel;
import ln.ui_node.pane.LabelAndUINode;
import ln.ui_node.pane.UIPane;
import ln.ui_node.pane.UIVerticalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;

public final class VerticalPane extends OrderPane<VerticalPane> {
	private final W_ObservableSet<Visual> vGrowing = W_ObservableSet.of();
	/**
	 * Chosen at construction; it decides whether doCreateUINode wraps children with labels.
	 */
	private final boolean labeled;

	public VerticalPane(@NotNull Identifier identifier) {
		this(identifier, /* labeled= */true);
	}

	public VerticalPane(@NotNull Identifier identifier, boolean labeled) {
		super(identifier);
		this.labeled = labeled;
	}

	@Override
	@NotNull
	public Symbol getSymbol() {
		return Symbol.V_BOX;
	}

	@Override
	@NotNull
	public VerticalPane add(@NotNull Visual item) {
		// Adds at the end without vertical growth.
		return add(item, false);
	}

	@NotNull
	public VerticalPane add(@NotNull Visual item, boolean vGrow) {
		propChildren().inject(item);
		setVGrow(item, vGrow);
		return this;
	}

	@NotNull
	public VerticalPane add(int index, @NotNull Visual item) {
		propChildren().injectAt(index, item);
		return this;
	}

	@NotNull
	public VerticalPane move(int currentIndex, int newIndex) {
		propChildren().move(currentIndex, newIndex, 1);
		return this;
	}

	public void remove(@NotNull Visual item) {
		propChildren().extract(item);
	}

	public Visual extractAtReturningElement(int index) {
		return propChildren().extractAtReturningElement(index);
	}

	/**
	 * The item must already be a child; the assert checks this only when assertions are enabled.
	 */
	public void setVGrow(@NotNull Visual item, boolean vGrow) {
		assert propChildren().contains(item);
		if (vGrow) {
			vGrowing.present(item);
		} else {
			vGrowing.absent(item);
		}
	}

	@Override
	@NotNull
	protected UIPane doCreateUINode() {
		// label adapting
		final LabelWidthBinding labelWidthBinding = new LabelWidthBinding();
		final UIVerticalPane node = UINodeService.get().getNodeFactory().newVerticalPane(this);
		// Without labels each child's own UI node is used directly.
		LNFunction<Visual, UINode> labelCreator = labeled ? labelCreator(labelWidthBinding) : (Visual item) -> item.createUINode();
		Consumer<UINode> labelDetacher = labelDetacher(labelWidthBinding);
		// Maps a UI node back to its Visual through the node's owner.
		LNFunction<UINode, Visual> keyCreator = n -> (Visual) n.getOwner();
		final UninstallableListSetConversionBinding<Visual, UINode> conversionBinding = new UninstallableListSetConversionBinding<>(
				propChildren(), 
				labelCreator, 
				keyCreator, 
				labelDetacher
		);
		// vGrow
		final ObjectInSetListener<Visual, UINode> vGrowListener = new ObjectInSetListener<>(
            vGrowing, 
            (n, vGrow) -> VerticalPaneLayout.setVGrow(n.getLayoutPropertiesStore(), vGrow)
        );
		// enable support
		final var enableListener = createEnableListener(node);
		return register(node, 
				n -> attachNode(n, conversionBinding, vGrowListener, enableListener), 
				n -> detachNode(n, conversionBinding, vGrowListener, enableListener)
		);
	}

	@Override
	void onBeforeChildChange(ListChange change, int startIndex, int endIndex, Visual item, Visual oldItem) {
		// vGrowing
		switch (change) {
		// A removed or replaced child leaves the growing set, so the set does not keep Visuals
		// that are no longer children.
		case WILL_REMOVE, WILL_REPLACE -> {
			vGrowing.absent(item);
		}
		default -> {/* void */}
		}
	}

	private void attachNode(@NotNull UIVerticalPane node, 
        @NotNull ListSetConversionBinding<Visual, UINode> conversionBinding,
        @NotNull ObjectInSetListener<Visual, UINode> vGrowListener, 
        @NotNull ValueChangeListener<Bool> enableListener
    ) {
		install(node);
		installStyling(node);
		attachToSurface(node);
		installContextMenu(node);
		installEnableSupport(node, enableListener);
		// binding
		conversionBinding.bind(node.propContainerChildren());
		// vGrowing
		vGrowListener
            .activate(item -> node
				.propContainerChildren()
				.filter(uiNode -> Objects.equals(uiNode.getOwner(), item))
				.first());
	}

	private void detachNode(@NotNull UIVerticalPane node, 
        @NotNull ListSetConversionBinding<Visual, UINode> conversionBinding,
        @NotNull ObjectInSetListener<Visual, UINode> vGrowListener, 
        @NotNull ValueChangeListener<Bool> enableListener
    ) {
		uninstall(node);
		uninstallStyling(node);
		detachFromSurface(node);
		uninstallContextMenu(node);
		uninstallEnableSupport(node, enableListener);
		// vGrowing
		vGrowListener.deactivate();
		// binding
		conversionBinding.unbind(true);
	}

	@NotNull
	private LNFunction<Visual, UINode> labelCreator(@NotNull LabelWidthBinding labelWidthBinding) {
		return item -> {
			UINode node = item.createUINode();
			UILabel label = UILabel.create(item.propLabel());
			label.addTag(TagIdentifiers.TAG_PROP_LABEL);
			// apply label with into label width adaption
			label.propMinWidth().bindTo(label.propPrefWidth());
			LabelAndUINode wrapper = UINodeService.get().getNodeFactory().newLabelAndUINode(item, label, node);
			wrapper.setIdentifier(Identifier.valueOf("$labelAndNodeWrapper" + item.getIdentifier().stringValue()));
			// The wrapped node grows horizontally to fill the space beside the label.
			HorizontalPaneLayout.setHGrow(node.getLayoutPropertiesStore(), true);
			labelWidthBinding.addLabel(wrapper);
			return wrapper;
		};
	}

	@NotNull
	private Consumer<UINode> labelDetacher(@NotNull LabelWidthBinding labelWidthBinding) {
		return node -> {
			if (node instanceof LabelAndUINode labelWrapper) {
				UILabel label = labelWrapper.propLabel().get();
				// Releases the text binding created by UILabel.create from the item's label
				// property.
				label.propText().unbind();
				labelWidthBinding.removeLabel(labelWrapper);
			}
		};
	}

	/**
	 * Acts as one shared label width: the largest preferred width among all registered labels,
	 * plus the label spacing. Each registered label's preferred width is bound to it.
	 */
	private static final class LabelWidthBinding extends InvalidatableDouble implements DoubleBinding, InvalidationListener {
		/**
		 * Spacing, window, text and font changes all trigger recompute, since each can change a
		 * label's width.
		 */
		private final InvalidationListener invalidator = ignore -> recompute();
		private final List<LabelAndUINode> labels = new ArrayList<>();

		@Override
		public void invalidated(@NotNull ObservableValue observableValue) {
			markInvalid();
		}

		@Override
		protected boolean isDisposed() {
			return false;
		}

		@Override
		protected double validateValue() {
			// Labels with NIL text are skipped. Example: widths 40 and 60 with spacing 5 give 65.
			// A label measured at 0 adds no spacing.
			double prefWidth = 0.0;
			// get max pref with label with valid text
			for (final LabelAndUINode wrapper : this.labels) {
				if (!wrapper.propLabel().get().propText().get().isNIL()) {
					final double newPrefLabelWidth = wrapper.propLabel().get().getCalculatedLabelWidth();
					prefWidth = Math.max(newPrefLabelWidth + (Double.compare(newPrefLabelWidth, 0.0) == 0 ? 0.0 : wrapper.propSpacing().get().intValue()), prefWidth);
				}
			}
			return prefWidth;
		}

		private void addLabel(@NotNull LabelAndUINode labelAndValue) {
			this.labels.add(labelAndValue);
			// init listener
			final UILabel label = labelAndValue.propLabel().get();
			// Every registered label's preferred width follows this binding, which aligns the
			// column.
			label.propPrefWidth().bindTo(this);
			// label/value spacing
			labelAndValue.propSpacing().addInvalidationListener(invalidator);
			// stage
			label.getUIWindow().addInvalidationListener(invalidator);
			// text
			label.propText().addInvalidationListener(invalidator);
			// font weight/style/family/size
			label.propFontWeight().addInvalidationListener(invalidator);
			label.propFontStyle().addInvalidationListener(invalidator);
			label.propFontFamily().addInvalidationListener(invalidator);
			label.propFontSize().addInvalidationListener(invalidator);
			// recompute whole binding
			markInvalid();
		}

		private void removeLabel(@NotNull LabelAndUINode labelAndValue) {
			this.labels.remove(labelAndValue);
			// release listener
			final UILabel label = labelAndValue.propLabel().get();
			// Unbinds first so the removed label no longer follows the shared width.
			label.propPrefWidth().unbind();
			// label/value spacing
			labelAndValue.propSpacing().removeInvalidationListener(invalidator);
			// stage
			label.getUIWindow().removeInvalidationListener(invalidator);
			// text
			label.propText().removeInvalidationListener(invalidator);
			// font weight/style/family/size
			label.propFontWeight().removeInvalidationListener(invalidator);
			label.propFontStyle().removeInvalidationListener(invalidator);
			label.propFontFamily().removeInvalidationListener(invalidator);
			label.propFontSize().removeInvalidationListener(invalidator);
			// recompute whole binding
			markInvalid();
		}

		private void recompute() {
			invalidate();
			validateValue();
		}
	}
}
