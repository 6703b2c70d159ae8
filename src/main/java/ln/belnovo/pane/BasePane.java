/*
 * Abstract base for pane visuals: a Region acting as a parent visual whose focus-cycle-root flag
 * starts false, and whose size defaults are final for every subclass, minimum as computed and
 * maximum unlimited.
 */
package ln.belnovo.pane;

import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_data.text.Identifier;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.MinSizePolicy;
import ln.belnovo.Region;

import org.jetbrains.annotations.NotNull;

abstract class BasePane extends Region implements ParentVisual {
	private W_ObservableBoolean focusCycleRoot = W_ObservableBoolean.of(false);

	protected BasePane(@NotNull Identifier identifier) {
		super(identifier);
	}

	@Override
	@NotNull
	public W_ObservableBoolean propFocusCycleRoot() {
		return focusCycleRoot;
	}

    @Override
    @NotNull
    protected final MinSizePolicy getDefaultMinSizePolicy() {
      return MinSizePolicy.AS_COMPUTED;
    }

    @Override
    @NotNull
    protected final MaxSizePolicy getDefaultMaxSizePolicy() {
      return MaxSizePolicy.UNLIMITED;
    }

  }
