/*
 * Shows the error panel for each availability result and checks its message, its button label and
 * the intent the button starts: install, update, enable, or no button when nothing is wrong.
 */
package app.maps.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import availability.AvailabilityHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesErrorTest {
   private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

   private void installPlayServices(long versionCode, boolean enabled) {
      PackageInfo playServices = new PackageInfo();
      playServices.packageName = "com.google.android.gms";
      playServices.setLongVersionCode(versionCode);
      // ApplicationInfo is set because the availability check reads its enabled flag.
      playServices.applicationInfo = new ApplicationInfo();
      playServices.applicationInfo.packageName = playServices.packageName;
      playServices.applicationInfo.enabled = enabled;
      // Installing again replaces the previous package for later checks.
      shadowOf(activity.getPackageManager()).installPackage(playServices);
   }

   private LinearLayout showPanel() {
      MapContainer container = new MapContainer(activity);
      // The panel is added as the container's first child.
      MapViewHolder.showPlayServicesError(container);
      return (LinearLayout) container.getChildAt(0);
   }

   private static String message(LinearLayout panel) {
      // The message is the panel's first child.
      return ((TextView) panel.getChildAt(0)).getText().toString();
   }

   private Intent click(LinearLayout panel, String label) {
      // The action button carries the platform button1 id.
      Button button = panel.findViewById(android.R.id.button1);
      assertEquals(label, button.getText().toString());
      button.performClick();
      // Robolectric records the activity the click started instead of launching it.
      return shadowOf(activity).getNextStartedActivity();
   }

   @Test
   public void missingPlayServicesOffersTheInstallPage() {
      // No package is installed here, so the check returns code 1.
      LinearLayout panel = showPanel();

      assertEquals(LinearLayout.VERTICAL, panel.getOrientation());
      String app = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
      // The message must open with the app's label.
      assertTrue(message(panel), message(panel).startsWith(app) && message(panel).contains("not installed"));
      Intent intent = click(panel, "Install");
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("market://details?id=com.google.android.gms", intent.getDataString());
      assertEquals("com.android.vending", intent.getPackage());
   }

   @Test
   public void oldDisabledAndCurrentPlayServicesGetTheirOwnPanel() {
      // One below the minimum version gives code 2.
      installPlayServices(AvailabilityHelper.versionCode - 1, true);
      LinearLayout panel = showPanel();
      assertTrue(message(panel).contains("newer version"));
      assertEquals("market://details?id=com.google.android.gms", click(panel, "Update").getDataString());

      // The current version, but disabled, gives code 3.
      installPlayServices(AvailabilityHelper.versionCode, false);
      panel = showPanel();
      assertTrue(message(panel).contains("turned off"));
      Intent intent = click(panel, "Enable");
      assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
      assertEquals("package:com.google.android.gms", intent.getDataString());

      // Current and enabled gives code 0, which the panel treats as an unknown problem.
      installPlayServices(AvailabilityHelper.versionCode, true);
      panel = showPanel();
      assertEquals("Google Play services has an unknown problem.", message(panel));
      // Only the message is shown, with no button.
      assertEquals(1, panel.getChildCount());
      assertNull(panel.findViewById(android.R.id.button1));
   }
}
