/*
 * Lets the platform labelling function be passed as one shared (String) -> String value.
 */
package com.ixverix.vicinity.ui.screens

/**
 * Forwards to [platformLabel].
 */
internal object DevicesPlatformLabel : Function1<String, String> {
  override fun invoke(platform: String): String = platformLabel(platform)
}
