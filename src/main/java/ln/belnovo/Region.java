/*
 * Keeps four observable size policies, minimum and maximum for width and height, and mirrors them
 * onto a UI region while a node is installed. Each policy starts from the subclass's defaults and
 * can be replaced through its property or setter. On install the raw policy values are bound as
 * doubles to the node's matching size properties, and uninstall releases those bindings, so
 * install and uninstall are expected in pairs on the same node.
 */
package ln.belnovo;

import ln.base_binding.nullsafe.ObservableNullsafe;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.text.Identifier;
import ln.ui_node.UINode;
import ln.ui_node.UIRegion;

import org.jetbrains.annotations.NotNull;

public abstract class Region extends AbstractVisual {
	
	/**
	 * These fields are initialized during construction, so a subclass's getDefaultMinSizePolicy
	 * and getDefaultMaxSizePolicy run before its own fields are set and must not depend on them.
	 */
	private final ObjectProperty<MinSizePolicy> minWidthPolicy = new SimpleObjectProperty<>(getDefaultMinSizePolicy());
	private final ObjectProperty<MinSizePolicy> minHeightPolicy = new SimpleObjectProperty<>(getDefaultMinSizePolicy());
	
	private final ObjectProperty<MaxSizePolicy> maxWidthPolicy = new SimpleObjectProperty<>(getDefaultMaxSizePolicy());
	private final ObjectProperty<MaxSizePolicy> maxHeightPolicy = new SimpleObjectProperty<>(getDefaultMaxSizePolicy());

	
	protected Region() { super(); }
	protected Region(@NotNull Identifier identifier) { super(identifier); }
	
	
	/** Defines the minimum-size-policy that is used for the minimum size of the according visual-control. */
	@NotNull public ObjectProperty<MinSizePolicy> propMinWidthPolicy() {
		return minWidthPolicy;
	}
	/** Defines the minimum-size-policy that is used for the minimum size of the according visual-control. */
	@NotNull public ObjectProperty<MinSizePolicy> propMinHeightPolicy() {
		return minHeightPolicy;
	}
	/** Defines the maximum-size-policy that is used for the maximum size of the according visual-control. */
	@NotNull public ObjectProperty<MaxSizePolicy> propMaxWidthPolicy() {
		return maxWidthPolicy;
	}
	/** Defines the maximum-size-policy that is used for the maximum size of the according visual-control. */
	@NotNull public ObjectProperty<MaxSizePolicy> propMaxHeightPolicy() {
		return maxHeightPolicy;
	}
	
	public void setMinWidthPolicy(@NotNull MinSizePolicy policy) {
		minWidthPolicy.set(policy);
	}
	public void setMinHeightPolicy(@NotNull MinSizePolicy policy) {
		minHeightPolicy.set(policy);
	}
	public void setMaxWidthPolicy(@NotNull MaxSizePolicy policy) {
		maxWidthPolicy.set(policy);
	}
	public void setMaxHeightPolicy(@NotNull MaxSizePolicy policy) {
		maxHeightPolicy.set(policy);
	}
	
	
	@Override
	protected void install(@NotNull UINode node) {
		super.install(node);
		// The node must be a UIRegion; any other UINode fails this cast with a ClassCastException.
		UIRegion uiRegion = (UIRegion) node;
		// The raw policy value is passed through unchanged. For example, fixed(120) gives 120.0,
		// AS_COMPUTED gives -1.0, and AS_PREFERRED_SIZE gives Integer.MIN_VALUE as a double, so
		// the node receives these marker values as plain numbers.
		uiRegion.propMinWidth().bindTo((ObservableNullsafe) minWidthPolicy.boxedDouble(p -> (double) p.getValue()));
		uiRegion.propMinHeight().bindTo((ObservableNullsafe) minHeightPolicy.boxedDouble(p -> (double) p.getValue()));
		uiRegion.propMaxWidth().bindTo((ObservableNullsafe) maxWidthPolicy.boxedDouble(p -> (double) p.getValue()));
		uiRegion.propMaxHeight().bindTo((ObservableNullsafe) maxHeightPolicy.boxedDouble(p -> (double) p.getValue()));
	}
	@Override
	protected void uninstall(@NotNull UINode node) {
		super.uninstall(node);
		UIRegion uiRegion = (UIRegion) node;
		// Releases the four bindings made in install, so the node no longer follows this region's
		// policies.
		uiRegion.propMinWidth().unbind();
		uiRegion.propMinHeight().unbind();
		uiRegion.propMaxWidth().unbind();
		uiRegion.propMaxHeight().unbind();
	}
	
	
	// Protected
	@NotNull protected abstract MinSizePolicy getDefaultMinSizePolicy();
	/**
	 * Supplies the starting maximum policy for both width and height, and like the minimum default
	 * it is called during construction.
	 */
	@NotNull protected abstract MaxSizePolicy getDefaultMaxSizePolicy();

	
}
