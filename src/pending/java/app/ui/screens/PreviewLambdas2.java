/*
 * Holds two static m1.e_2 values, each built once with composableLambdaInstance around
 * ContentParts variants 6 and 7.
 */
package app.ui.screens;

public abstract class PreviewLambdas2 {

    public static final m1.e_2 firstLambda = m1.r_2.composableLambdaInstance(-825130532, false, new ContentParts(6));

    public static final m1.e_2 secondLambda = m1.r_2.composableLambdaInstance(991065314, false, new ContentParts(7));
}
