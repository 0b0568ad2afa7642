/*
 * Collects intents for a back stack and launches them together. addComponentHierarchy adds a
 * component's parent-activity chain found through NavUtils, startActivities launches the list, and
 * iterator exposes the live list.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable {
    public final Context context;
    public final ArrayList intents = new ArrayList();

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Inserts every ancestor at the list's original size, so each newer parent lands before the
     * previous one and the chain ends up root first, after earlier intents: list [X] with parents
     * B then C gives [X, C, B]. The component itself is not added, and an unknown component
     * becomes IllegalArgumentException.
     */
    public final void addComponentHierarchy(ComponentName componentName) {
        Context context = this.context;
        ArrayList intentList = this.intents;
        int size = intentList.size();
        try {
            Intent parentActivityIntent = NavUtils.getParentActivityIntent(context, componentName);
            while (parentActivityIntent != null) {
                intentList.add(size, parentActivityIntent);
                parentActivityIntent = NavUtils.getParentActivityIntent(context, parentActivityIntent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }

    /**
     * Fails on an empty list, and sets flags on a copy of the first intent so the stored intent
     * stays unchanged. If ContextCompat.startActivities reports failure, only a copy of the last
     * intent is started, with one added flag.
     */
    public final void startActivities() {
        if (this.intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = (Intent[]) this.intents.toArray(new Intent[0]);
        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
        Context context = this.context;
        if (!ContextCompat.startActivities(context, intentArray, null)) {
            Intent intent = new Intent(intentArray[intentArray.length - 1]);
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }
}
