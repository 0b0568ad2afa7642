/*
 * Sets a view's tooltip text through the platform's View.setTooltipText.
 */
package unnamed;

import android.view.View;

public abstract class TooltipUtils {

   public static void setTooltip(View view, CharSequence text) {
      view.setTooltipText(text);
   }
}
