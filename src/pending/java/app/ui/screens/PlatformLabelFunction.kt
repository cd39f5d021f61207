/*
 * Wraps platformLabel as a function object that maps an id to its label.
 */
package app.ui.screens

private object PlatformLabelFunction : (String) -> String {
    override fun invoke(id: String): String = platformLabel(id)
}
