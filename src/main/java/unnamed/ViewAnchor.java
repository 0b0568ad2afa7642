/*
 * Holds a view, a pivot point and a SharedWorker in final fields set once by the constructor.
 */
package unnamed;

import android.view.View;

public final class ViewAnchor {
  public final View view;
  public final float pivotX;
  public final float pivotY;
  public final SharedWorker config;

  public ViewAnchor(View view, float pivotX,
                    float pivotY, SharedWorker config) {
    this.view = view;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    this.config = config;
  }



}
