/*
 * Declares a single method, getKey, which returns an item's string key.
 */
package app.ui.screens;

public interface KeyedItem {
    String getKey();
}
