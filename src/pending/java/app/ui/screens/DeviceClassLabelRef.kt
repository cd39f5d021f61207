/*
 * Exposes deviceClassLabel as a singleton function object taking and returning a String.
 */
package app.ui.screens

object DeviceClassLabelRef : (String) -> String {
    override fun invoke(p0: String): String = deviceClassLabel(p0)
}
