/*
 * Starts the stored intent from the stored context when its view is clicked.
 */
package dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class PlayStoreClickListener implements View.OnClickListener {
   public final Context context;
   public final Intent intent;

   public PlayStoreClickListener(Context context, Intent intent) {
      this.context = context;
      this.intent = intent;
   }

   @Override
   public void onClick(View view) {
      context.startActivity(intent);
   }
}
