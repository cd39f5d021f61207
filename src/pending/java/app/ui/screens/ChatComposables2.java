/*
 * Holds seventeen shared composable blocks, each built once at class initialisation. Each block
 * wraps a lambda object in ComposableBlocks.composableLambdaInstance with a fixed integer key and
 * a false flag. The lambda objects come from ComposableLambda2, ListingActions,
 * ComposableSingletonLambda and MapState, each constructed with an integer that tells its
 * instances apart. Callers read these static fields instead of building new blocks, so the same
 * instances are returned each time.
 */
package app.ui.screens;

import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;

/**
 * Being abstract with only static members, this class cannot be instantiated and serves only as a
 * holder.
 */
public abstract class ChatComposables2 {

    /**
     * In this holder ListingActions receives arguments 0 to 7 and MapState 0 to 4;
     * ComposableSingletons2 continues from ListingActions 8 and MapState 5.
     */
    public static final ComposableBlock lambda1 = ComposableBlocks.composableLambdaInstance(-152561634, false, new ComposableLambda2(27));
    public static final ComposableBlock lambda2 = ComposableBlocks.composableLambdaInstance(1150557537, false, new ListingActions(6));
    public static final ComposableBlock lambda3 = ComposableBlocks.composableLambdaInstance(-659346048, false, new ListingActions(7));
    public static final ComposableBlock lambda4 = ComposableBlocks.composableLambdaInstance(-1769267834, false, new ComposableSingletonLambda(29));
    public static final ComposableBlock lambda5 = ComposableBlocks.composableLambdaInstance(1507948043, false, new ListingActions(0));
    public static final ComposableBlock lambda6 = ComposableBlocks.composableLambdaInstance(-1341058444, false, new ListingActions(1));
    public static final ComposableBlock lambda7 = ComposableBlocks.composableLambdaInstance(-1991577233, false, new ComposableLambda2(28));
    public static final ComposableBlock lambda8 = ComposableBlocks.composableLambdaInstance(-903344858, false, new ComposableLambda2(29));
    public static final ComposableBlock lambda9 = ComposableBlocks.composableLambdaInstance(1748052436, false, new MapState(0));
    public static final ComposableBlock lambda10 = ComposableBlocks.composableLambdaInstance(2019118075, false, new MapState(1));
    public static final ComposableBlock lambda11 = ComposableBlocks.composableLambdaInstance(-61465603, false, new MapState(2));
    public static final ComposableBlock lambda12 = ComposableBlocks.composableLambdaInstance(515477634, false, new ListingActions(2));
    public static final ComposableBlock lambda13 = ComposableBlocks.composableLambdaInstance(-524814205, false, new ListingActions(3));
    public static final ComposableBlock lambda14 = ComposableBlocks.composableLambdaInstance(390190213, false, new MapState(3));
    public static final ComposableBlock lambda15 = ComposableBlocks.composableLambdaInstance(1788782475, false, new ListingActions(4));
    public static final ComposableBlock lambda16 = ComposableBlocks.composableLambdaInstance(1571568872, false, new MapState(4));
    public static final ComposableBlock lambda17 = ComposableBlocks.composableLambdaInstance(-1607765183, false, new ListingActions(5));
}
