package ln.belnovo.control.datafield;

import ln.belnovo.Visual;

public interface DataFieldControl {

    Visual getVisual();

}
