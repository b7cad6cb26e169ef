/*
 * Interface type for a binder that wraps an object.
 */
package dynamic;

import android.os.IInterface;

public interface ObjectWrapperInterface extends IInterface {
}
