/*
 * Checks whether Google Play services is installed, recent enough and enabled, and builds the
 * intent that lets the user resolve each failure.
 */
package availability;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class AvailabilityHelper {
   /**
    * Minimum version that the engine factory passes in.
    */
   public static final int versionCode = 12451000;

   /**
    * The checks run in order, so a missing package returns 1 before its version or enabled state
    * is read; 0 means usable.
    */
   public int checkAvailability(Context context, int minVersion) {
      PackageInfo info;
      try {
         info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
      } catch (PackageManager.NameNotFoundException e) {
         return 1;
      }
      // For example, one below the minimum returns 2 even when the package is also disabled.
      if (info.getLongVersionCode() < minVersion) {
         return 2;
      }
      return info.applicationInfo.enabled ? 0 : 3;
   }

   public Intent getErrorResolutionIntent(Context context, String trackingSource, int errorCode) {
      switch (errorCode) {
         case 1:
         case 2:
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                  .setPackage("com.android.vending");
         case 3:
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.google.android.gms"));
         // Zero and any unknown code have no resolution, so the result is null.
         default:
            return null;
      }
   }
}
