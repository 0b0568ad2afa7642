package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Decides whether reflection may access a member of a target.
 */
public abstract class AccessibilityCheck {
    public abstract boolean checkAccess(Object target, AccessibleObject accessibleObject);
}
