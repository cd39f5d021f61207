/*
 * Static table of fifteen composable lambdas. Each is made at class load by
 * r_2.composableLambdaInstance from a fixed key, false, and a dispatcher object with its own
 * index.
 */
package app.ui.screens;

import m1.e_2;
import m1.r_2;

public abstract class InviteScreenSingletons {
    /**
     * Field suffix and key differ here: lambda$1308589673 uses key 1153211068, so the name does
     * not give the key. This is the only field with a getter.
     */
    public static final e_2 lambda$1308589673 = r_2.composableLambdaInstance(1153211068, false, new ComposableLambdaDispatcher(26));
    /**
     * Across these fields, indices 0 to 3 of ComposableLambdaHolder, 26 to 29 of
     * ComposableLambdaDispatcher and 1 to 7 of UiLambdaDispatcher each appear once.
     */
    public static final e_2 lambda$1583267654 = r_2.composableLambdaInstance(-1991496703, false, new ComposableLambdaHolder(2));
    public static final e_2 lambda$1590094984 = r_2.composableLambdaInstance(-1745799520, false, new UiLambdaDispatcher(6));
    public static final e_2 lambda$1631676701 = r_2.composableLambdaInstance(-1218405470, false, new UiLambdaDispatcher(7));
    public static final e_2 lambda$1771589939 = r_2.composableLambdaInstance(938853543, false, new ComposableLambdaHolder(3));
    public static final e_2 lambda$1816226400 = r_2.composableLambdaInstance(1202550568, false, new ComposableLambdaDispatcher(27));
    public static final e_2 lambda$1848231538 = r_2.composableLambdaInstance(-940783223, false, new UiLambdaDispatcher(1));
    public static final e_2 lambda$1896641046 = r_2.composableLambdaInstance(-921242101, false, new UiLambdaDispatcher(2));
    public static final e_2 lambda$1952515133 = r_2.composableLambdaInstance(2030432720, false, new ComposableLambdaDispatcher(28));
    public static final e_2 lambda$2091369510 = r_2.composableLambdaInstance(2040203281, false, new ComposableLambdaDispatcher(29));
    public static final e_2 lambda$2112911331 = r_2.composableLambdaInstance(1764149487, false, new UiLambdaDispatcher(3));
    public static final e_2 lambda$28500410 = r_2.composableLambdaInstance(1707284141, false, new UiLambdaDispatcher(4));
    public static final e_2 lambda$525474176 = r_2.composableLambdaInstance(1559421168, false, new ComposableLambdaHolder(1));
    public static final e_2 lambda$573559555 = r_2.composableLambdaInstance(-443786104, false, new ComposableLambdaHolder(0));
    public static final e_2 lambda$82492054 = r_2.composableLambdaInstance(-2110872151, false, new UiLambdaDispatcher(5));

    /**
     * Returns the same instance on every call. All fields are created together the first time the
     * class is used, so the first call also builds the other fourteen.
     */
    public static e_2 getLambda1308589673$app_release() {
        return lambda$1308589673;
    }
}
