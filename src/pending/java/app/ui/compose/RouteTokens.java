/*
 * Exposes a shared list of four short string tokens, built once when the class is initialised.
 */
package app.ui.compose;

import java.util.List;

public abstract class RouteTokens {
   public static final List tokens = app.util.Lists.of(new String[]{"t", "p", "o", "v"});
}
