/*
 * Interface type for the binder delegate behind a ground overlay.
 */
package delegates;

import android.os.IInterface;

public interface GroundOverlayDelegate extends IInterface {
}
