/*
 * Holds eighteen more shared composable blocks, built the same way. At class initialisation each
 * lambda object is wrapped by ComposableBlocks.composableLambdaInstance with its own fixed integer
 * key and a false flag. Only ListingActions (arguments 8 to 20) and MapState (arguments 5 to 9)
 * appear here, picking up where ChatComposables2 stops. Across the two holders, every
 * ListingActions argument from 0 to 20 and every MapState argument from 0 to 9 is used exactly
 * once.
 */
package app.ui.screens;

import lambdas.ComposableBlock;
import lambdas.ComposableBlocks;

/**
 * The static final fields are initialised when the class is first used; since the class is
 * abstract, it exists only to hold them.
 */
public abstract class ComposableSingletons2 {

    public static final ComposableBlock lambda1 = ComposableBlocks.composableLambdaInstance(207757921, false, new MapState(5));
    /**
     * ListingActions(20) sits second, while the other ListingActions arguments here run from 8 to
     * 19 in field order.
     */
    public static final ComposableBlock lambda2 = ComposableBlocks.composableLambdaInstance(-580188485, false, new ListingActions(20));
    public static final ComposableBlock lambda3 = ComposableBlocks.composableLambdaInstance(-715250384, false, new ListingActions(8));
    public static final ComposableBlock lambda4 = ComposableBlocks.composableLambdaInstance(997033197, false, new MapState(6));
    public static final ComposableBlock lambda5 = ComposableBlocks.composableLambdaInstance(-1816743488, false, new MapState(7));
    public static final ComposableBlock lambda6 = ComposableBlocks.composableLambdaInstance(1665177511, false, new ListingActions(9));
    public static final ComposableBlock lambda7 = ComposableBlocks.composableLambdaInstance(1344904226, false, new ListingActions(10));
    public static final ComposableBlock lambda8 = ComposableBlocks.composableLambdaInstance(-57120610, false, new MapState(8));
    public static final ComposableBlock lambda9 = ComposableBlocks.composableLambdaInstance(-2080748189, false, new ListingActions(11));
    public static final ComposableBlock lambda10 = ComposableBlocks.composableLambdaInstance(-418621229, false, new ListingActions(12));
    public static final ComposableBlock lambda11 = ComposableBlocks.composableLambdaInstance(-1934810422, false, new ListingActions(13));
    public static final ComposableBlock lambda12 = ComposableBlocks.composableLambdaInstance(211756043, false, new ListingActions(14));
    public static final ComposableBlock lambda13 = ComposableBlocks.composableLambdaInstance(-1936644788, false, new ListingActions(15));
    public static final ComposableBlock lambda14 = ComposableBlocks.composableLambdaInstance(-1150664532, false, new ListingActions(16));
    public static final ComposableBlock lambda15 = ComposableBlocks.composableLambdaInstance(670369380, false, new MapState(9));
    public static final ComposableBlock lambda16 = ComposableBlocks.composableLambdaInstance(1638094953, false, new ListingActions(17));
    public static final ComposableBlock lambda17 = ComposableBlocks.composableLambdaInstance(1268875225, false, new ListingActions(18));
    public static final ComposableBlock lambda18 = ComposableBlocks.composableLambdaInstance(1151238456, false, new ListingActions(19));
}
