/*
 * Interface type for the binder delegate behind a circle.
 */
package delegates;

import android.os.IInterface;

public interface CircleDelegate extends IInterface {
}
