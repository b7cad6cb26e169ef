/*
 * Interface type for the binder delegate behind a polyline.
 */
package delegates;

import android.os.IInterface;

public interface PolylineDelegate extends IInterface {
}
