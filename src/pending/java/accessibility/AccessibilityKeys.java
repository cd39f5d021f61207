/*
 * Defines two shared accessibility keys, each with its own merge policy.
 */
package accessibility;

public abstract class AccessibilityKeys {

    public static final AccessibilityKey accessibilityClassName;

    static {
        MergePolicies policy = MergePolicies.classNameMergePolicy;
        // Enabled from the start, unlike testTagsAsResourceId below.
        accessibilityClassName = new AccessibilityKey("AccessibilityClassName", true, policy);
    }

    public static final AccessibilityKey testTagsAsResourceId = new AccessibilityKey("TestTagsAsResourceId", false, MergePolicies.testTagsMergePolicy);
}
