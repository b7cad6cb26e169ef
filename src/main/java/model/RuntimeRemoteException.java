/*
 * Unchecked exception carrying a binder RemoteException as its cause.
 */
package model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
   public RuntimeRemoteException(RemoteException cause) {
      super(cause);
   }
}
