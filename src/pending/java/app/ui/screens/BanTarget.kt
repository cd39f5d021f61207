/*
 * Pairs a user id with a nickname; equality compares both fields.
 */
package app.ui.screens

data class BanTarget(val userId: String, val nickname: String)
