/*
 * Parcel helpers for a nullable typed object, a nullable interface, and checking that a call read
 * all of its data.
 */
package delegates;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
   public static <T> T createTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      // Expects a presence int first: 0 means null, and any other value reads the object.
      return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
   }

   public static void writeStrongInterface(Parcel parcel, IInterface value) {
      parcel.writeStrongBinder(value == null ? null : value.asBinder());
   }

   public static void enforceNoDataAvail(Parcel parcel) {
      int unread = parcel.dataAvail();
      // For example, one extra int after the expected arguments leaves 4 bytes unread and throws.
      if (unread > 0) {
         throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
      }
   }
}
