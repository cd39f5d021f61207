/*
 * Declares a file-private enum with three video actions.
 */
package com.ixverix.vicinity.ui.screens

private enum class VideoAction { Request, Accept, Group }
