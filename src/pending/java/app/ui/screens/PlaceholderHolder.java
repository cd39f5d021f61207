/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.screens;

public final class PlaceholderHolder {}
