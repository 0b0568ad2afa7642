/*
 * checkAccess returns true for any target and member, including null arguments.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AlwaysAccessibleCheck extends AccessibilityCheck {
    @Override
    public final boolean checkAccess(Object target, AccessibleObject accessibleObject) {
        return true;
    }
}
