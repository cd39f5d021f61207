/*
 * Creates three composable lambda singletons at class load, each bound to a fixed key and wrapping
 * an IndexedLambda with its own index.
 */
package app.socket;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdas {

    /**
     * Stable keys let the runtime identify each lambda across compositions.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-925439649, false, new io.ktor.client.plugins.websocket.IndexedLambda(20));

    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-482082572, false, new io.ktor.client.plugins.websocket.IndexedLambda(21));

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-208822860, false, new io.ktor.client.plugins.websocket.IndexedLambda(22));
}
