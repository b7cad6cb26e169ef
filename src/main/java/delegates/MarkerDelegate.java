/*
 * Interface type for the binder delegate behind a marker.
 */
package delegates;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
