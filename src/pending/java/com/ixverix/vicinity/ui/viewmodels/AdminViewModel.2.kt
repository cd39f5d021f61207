/*
 * Declares a public compile-time constant that holds the admin nickname.
 */
package com.ixverix.vicinity.ui.viewmodels

const val ADMIN_NICKNAME = "HarborFox"
