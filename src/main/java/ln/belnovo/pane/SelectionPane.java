/*
 * Holds which child Visual is selected and keeps that choice in step with an integer displayed
 * index, so that a UI node bound to the index shows the same child. Setting the selected Visual
 * updates the index, and setting the index updates the selection. Each change listener writes only
 * when the value differs, so the two listeners stop after one round. When mustSelect is on and the
 * pane has children, a selection outside the children is refused or replaced. A change to the
 * children picks the first child, clears the selection or recomputes the index.
 */
package ln.belnovo.pane;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.int32.IntProperty;
import ln.base_binding.int32.SimpleIntProperty;
import ln.base_binding.object.ChangeAwareObjectProperty;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.util.ListSetConversionBinding;
import ln.base_data.num.Int32;
import ln.base_data.other.Bool;
import ln.base_data.text.Identifier;
import ln.base_util.EqualsAndHashCodeUtil;
import ln.ui_node.pane.UIContainer;
import ln.ui_node.pane.UISelectablePane;
import ln.ui_node.styling.StyleableUINode;
import ln.belnovo.Visual;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class SelectionPane<T extends OrderPane<T>> extends OrderPane<T> {
	private final boolean mustSelect;
	private final ObjectProperty<Visual> selectedVisual = new ChangeAwareObjectProperty<>(null) {
		@Override
		protected void changed(Visual oldValue, Visual newValue) {
			// Reverts to the previous value when mustSelect requires a child that is present, so
			// the property never keeps such a value while children exist.
			if(needsSelection(newValue)) {
				set(oldValue);
			}
		}

		@Override
		protected void doSetValue(@Nullable Visual value) {
			// With mustSelect, null is accepted only while there are no children, and any other
			// value must already be a child.
			if (mustSelect){
				if (value == null && !getChildren().isEmpty()) {
					throw new IllegalArgumentException("'" + SelectionPane.this.getIdentifier() + "' must not set 'null' as displayed Visual");
				}
				if (value != null && !getChildren().contains(value)) {
					throw new IllegalArgumentException("'" + SelectionPane.this.getIdentifier() + "' does not contain " + value.getClass() + " '" + value.getIdentifier() + "'");
				}
			}
			super.doSetValue(value);
			// Writes the index directly so that it matches the stored value before the change
			// listeners run.
			displayedIndex.set(getChildren().indexOf(value));
		}
	};
	private final IntProperty displayedIndex = new SimpleIntProperty(-1);

	SelectionPane(@NotNull Identifier identifier, boolean mustSelect) {
		super(identifier);
		this.mustSelect = mustSelect;
		// Selection to index direction; syncIndex writes only when the index differs.
		this.selectedVisual.addChangeListener((dataBinding, oldValue, value) -> syncIndex(value));
		// Index to selection direction; selectIndex writes only when the Visual differs, which
		// ends the round trip.
		this.displayedIndex.addChangeListener((dataBinding, oldIndex, index) -> {
			selectIndex(index);
		});
		// Example: children [a, b, c] with b selected at index 1; removing a leaves b present, so
		// syncIndex moves the index to 0.
		this.getChildren().addCollectionListener((list, change, oldItems, newItems) -> {
			// A required selection is missing, so the first child is taken and the index is set to
			// 0 to match it.
			if (needsSelection(selectedVisual.get())) {
				selectedVisual.set(getChildren().first());
				displayedIndex.set(0);
			} else if (!getChildren().contains(selectedVisual.get())) {
				selectedVisual.set(null);
			} else {
				syncIndex(selectedVisual.get());
			}
		});
	}

	@NotNull
	public ObjectProperty<Visual> propSelectedVisual() {
		return selectedVisual;
	}

	<N extends UIContainer & UISelectablePane<?> & StyleableUINode> void attachNode(@NotNull N node, @NotNull ListSetConversionBinding<Visual, ?> conversionBinding, @NotNull ValueChangeListener<Bool> enableListener) {
		install(node);
		installStyling(node);
		attachToSurface(node);
		installEnableSupport(node, enableListener);
		// binding
		conversionBinding.bind(node.propContainerChildren());
		// selection
		node.propDisplayedIndex().synchronizeWith(this.displayedIndex);
	}

	<N extends UISelectablePane<?> & StyleableUINode> void detachNode(@NotNull N node, @NotNull ListSetConversionBinding<Visual, ?> conversionBinding, @NotNull ValueChangeListener<Bool> enableListener) {
		uninstall(node);
		uninstallStyling(node);
		detachFromSurface(node);
		uninstallEnableSupport(node, enableListener);
		// binding
		conversionBinding.unbind(true);
		// selection
		node.propDisplayedIndex().unsynchronize();
	}

	/**
	 * True only when mustSelect is on, the pane has children and the value is not one of them.
	 */
	private boolean needsSelection(@Nullable Visual value) {
		return mustSelect && !getChildren().contains(value) && !getChildren().isEmpty();
	}

	private void selectIndex(@NotNull Int32 index) {
		final int uioIndex = index.intValue();
		// Any negative index means nothing is selected, and the selection is cleared only if it is
		// not already empty.
		if (uioIndex < 0) {
			if (this.selectedVisual.get() != null) {
				this.selectedVisual.set(null);
			}
			return; // none Visual/selected
		}
		final Visual oldSelectedVisual = this.selectedVisual.get();
		final Visual selectedVisual = getChildren().get(uioIndex);
		if (!EqualsAndHashCodeUtil.equals(selectedVisual, oldSelectedVisual)) {
			this.selectedVisual.set(selectedVisual);
		}
	}

	private void syncIndex(@Nullable Visual value) {
		// A null selection maps to index -1, written only if the index is not already -1.
		if (value == null) {
			if (this.displayedIndex.get() != -1) {
				this.displayedIndex.set(Int32.valueOf(-1));
			}
			return; // none Visual/selected
		}
		final Integer oldDisplayedIndex = this.displayedIndex.get();
		final Int32 displayedIndex = Int32.valueOf(getChildren().indexOf(value));
		if (!EqualsAndHashCodeUtil.equals(displayedIndex, oldDisplayedIndex)) {
			this.displayedIndex.set(displayedIndex);
		}
	}

}
