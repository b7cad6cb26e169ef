/*
 * Builds the error message and button label shown to the user for each availability code.
 */
package messages;

import android.content.Context;

public final class PlayServicesStrings {
   public static String getErrorMessage(Context context, int errorCode) {
      // The app's label opens each message; for example, code 3 reads as the label followed by
      // needs Google Play services, which is turned off.
      CharSequence app = context.getApplicationInfo().loadLabel(context.getPackageManager());
      switch (errorCode) {
         case 1:
            return app + " needs Google Play services, which is not installed on this device.";
         case 2:
            return app + " needs a newer version of Google Play services than the one on this device.";
         case 3:
            return app + " needs Google Play services, which is turned off on this device.";
         // Code 0 lands here too, since it is not a failure code.
         default:
            return "Google Play services has an unknown problem.";
      }
   }

   public static String getButtonText(Context context, int errorCode) {
      switch (errorCode) {
         case 1:
            return "Install";
         case 2:
            return "Update";
         case 3:
            return "Enable";
         default:
            // Any other code, 0 included, falls back to the platform OK text.
            return context.getString(android.R.string.ok);
      }
   }
}
