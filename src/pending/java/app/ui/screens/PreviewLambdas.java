/*
 * Holds twelve m1.e_2 instances, each built once in the static initializer from a fixed int key,
 * false, and a dispatcher object chosen by index. Eight use ComposableLambdaDispatcher with
 * indexes 17 to 24, three use IndexedLambdaAlt with 27 to 29, and one uses UiLambdaDispatcher(0).
 */
package app.ui.screens;

public abstract class PreviewLambdas {
    public static final m1.e_2 previewLambda0;
    public static final m1.e_2 previewLambda1;
    public static final m1.e_2 previewLambda10;
    public static final m1.e_2 previewLambda11;
    public static final m1.e_2 previewLambda2;
    public static final m1.e_2 previewLambda3;
    public static final m1.e_2 previewLambda4;
    public static final m1.e_2 previewLambda5;
    public static final m1.e_2 previewLambda6;
    public static final m1.e_2 previewLambda7;
    public static final m1.e_2 previewLambda8;
    public static final m1.e_2 previewLambda9;

    static {
        // Field numbers do not follow dispatcher indexes: previewLambda1 takes index 20, while
        // previewLambda9 and previewLambda10 take 18 and 19. To change what a field wraps, change
        // its index, not the field name.
        previewLambda0 = m1.r_2.composableLambdaInstance(355273077, false, new ComposableLambdaDispatcher(17));
        previewLambda1 = m1.r_2.composableLambdaInstance(-1513799761, false, new ComposableLambdaDispatcher(20));
        previewLambda2 = m1.r_2.composableLambdaInstance(-1036567400, false, new ComposableLambdaDispatcher(21));
        previewLambda3 = m1.r_2.composableLambdaInstance(420591579, false, new ComposableLambdaDispatcher(22));
        previewLambda4 = m1.r_2.composableLambdaInstance(-1226106481, false, new ComposableLambdaDispatcher(23));
        previewLambda5 = m1.r_2.composableLambdaInstance(-1055666158, false, new ComposableLambdaDispatcher(24));
        previewLambda6 = m1.r_2.composableLambdaInstance(1616224949, false, new IndexedLambdaAlt(29));
        previewLambda7 = m1.r_2.composableLambdaInstance(-1332291994, false, new UiLambdaDispatcher(0));
        previewLambda8 = m1.r_2.composableLambdaInstance(564687464, false, new IndexedLambdaAlt(27));
        previewLambda9 = m1.r_2.composableLambdaInstance(528724718, false, new ComposableLambdaDispatcher(18));
        previewLambda10 = m1.r_2.composableLambdaInstance(2062405448, false, new ComposableLambdaDispatcher(19));
        previewLambda11 = m1.r_2.composableLambdaInstance(-1749117753, false, new IndexedLambdaAlt(28));
    }
}
