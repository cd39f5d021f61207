/*
 * Lets the device-class labelling function be passed anywhere a single shared (String) -> String
 * value is expected.
 */
package com.ixverix.vicinity.ui.screens

/**
 * Forwards to [deviceClassLabel].
 */
internal object DevicesDeviceClassLabel : Function1<String, String> {
  override fun invoke(deviceClass: String): String = deviceClassLabel(deviceClass)
}
