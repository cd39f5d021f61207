package com.ixverix.vicinity.ui.viewmodels

/**
 * In milliseconds, so 400L is a 0.4 second minimum.
 */
private const val MIN_SPINNER_MS = 400L
