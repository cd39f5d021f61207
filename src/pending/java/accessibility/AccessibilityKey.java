/*
 * Names an accessibility property with its merge policy and an enabled flag; constructors chain to
 * the two-argument one, then set enabled.
 */
package accessibility;

import functions.Function2;

public final class AccessibilityKey {

    public final String name;
    public final Function2 mergePolicy;
    public boolean enabled;

    public AccessibilityKey(String name, Function2 mergePolicy) {
        super();

        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.name;
    }

    /**
     * Uses the shared default merge policy; enabled stays false.
     */
    public AccessibilityKey(String name) {
        this(name, MergePolicies.defaultMergePolicy);
    }

    /**
     * Yields an enabled key with the default policy.
     */
    public AccessibilityKey(String name, int i) {
        this(name);
        this.enabled = true;
    }

    public AccessibilityKey(String name, boolean enabled, Function2 function) {
        this(name, function);
        this.enabled = enabled;
    }
}
