/*
 * Interface type for the binder delegate behind a polygon.
 */
package delegates;

import android.os.IInterface;

public interface PolygonDelegate extends IInterface {
}
