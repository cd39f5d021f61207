/*
 * ProgressStyle with no state; INSTANCE is one instance created when the class loads.
 */
package app.ui.compose;

public final class DefaultStyle implements ProgressStyle {
    public static final DefaultStyle INSTANCE = new DefaultStyle();
}
