/*
 * Wraps any object in a local binder so it can travel as an interface and be unwrapped again in
 * the same process.
 */
package dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapperHelper extends Binder implements ObjectWrapperInterface {
   public final Object wrapped;

   public ObjectWrapperHelper(Object wrapped) {
      this.wrapped = wrapped;
      attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   public static ObjectWrapperInterface asInterface(IBinder binder) {
      // Gives null for a binder that has no wrapper attached locally.
      return binder == null ? null
            : (ObjectWrapperInterface) binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
   }

   public static Object unwrap(ObjectWrapperInterface wrapper) {
      // Only wrappers built by this class can be unwrapped; the wrapped value may itself be null.
      return wrapper == null ? null : ((ObjectWrapperHelper) wrapper).wrapped;
   }
}
