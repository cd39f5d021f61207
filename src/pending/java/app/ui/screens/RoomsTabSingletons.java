/*
 * Static table of fifty-one composable lambdas. Each is made at class load by
 * r_2.composableLambdaInstance from a fixed key, false, and one indexed dispatcher object. The
 * dispatchers come from three classes: AdminScreenLambdas, ComposableLambda2 and
 * ComponentLambdaHolder, the last imported from app.ui.compose. AdminRoomActions reads
 * lambda$344805277 for its first branch and lambda$934646158 for the other, and the first such
 * read creates every field here.
 */
package app.ui.screens;

import app.ui.compose.ComponentLambdaHolder;
import m1.e_2;
import m1.r_2;

public abstract class RoomsTabSingletons {
    /**
     * Fields are set top to bottom in one static initializer. An exception from any dispatcher
     * constructor or composableLambdaInstance call leaves the whole class uninitialized, including
     * the fields AdminRoomActions reads.
     */
    public static final e_2 lambda$1022190194 = r_2.composableLambdaInstance(-1422402767, false, new AdminScreenLambdas(6));
    /**
     * A key may differ from the field suffix: here the name has 1312256131 but the key is
     * 1099102630, so the name cannot be used to find the key.
     */
    public static final e_2 lambda$1312256131 = r_2.composableLambdaInstance(1099102630, false, new ComposableLambda2(8));
    /**
     * Here name and key agree. Every field whose suffix starts with n, such as lambda$n1183196521,
     * has the negated suffix as its key, here -1183196521.
     */
    public static final e_2 lambda$133930768 = r_2.composableLambdaInstance(133930768, false, new ComposableLambda2(6));
    public static final e_2 lambda$1381745120 = r_2.composableLambdaInstance(941553906, false, new ComponentLambdaHolder(22));
    public static final e_2 lambda$1406633636 = r_2.composableLambdaInstance(1406633636, false, new ComponentLambdaHolder(16));
    /**
     * AdminScreenLambdas takes each index from 0 to 20 exactly once, ComposableLambda2 takes 0 to
     * 9, and ComponentLambdaHolder takes 10 to 29. Together these account for all fifty-one
     * fields.
     */
    public static final e_2 lambda$1423739935 = r_2.composableLambdaInstance(1423739935, false, new ComposableLambda2(0));
    public static final e_2 lambda$1430739446 = r_2.composableLambdaInstance(1430739446, false, new AdminScreenLambdas(17));
    public static final e_2 lambda$1493360542 = r_2.composableLambdaInstance(1355346702, false, new AdminScreenLambdas(3));
    public static final e_2 lambda$1560537042 = r_2.composableLambdaInstance(908411698, false, new ComponentLambdaHolder(14));
    public static final e_2 lambda$156398952 = r_2.composableLambdaInstance(-299995632, false, new AdminScreenLambdas(18));
    /**
     * Each field gets its own new dispatcher instance, so no two fields share one object even when
     * the class matches.
     */
    public static final e_2 lambda$1657553112 = r_2.composableLambdaInstance(860058663, false, new ComponentLambdaHolder(25));
    public static final e_2 lambda$1734586454 = r_2.composableLambdaInstance(582559390, false, new AdminScreenLambdas(16));
    public static final e_2 lambda$1775041061 = r_2.composableLambdaInstance(-218252930, false, new ComponentLambdaHolder(24));
    public static final e_2 lambda$1826356451 = r_2.composableLambdaInstance(-1072626923, false, new ComposableLambda2(1));
    public static final e_2 lambda$1966615760 = r_2.composableLambdaInstance(1966615760, false, new AdminScreenLambdas(2));
    public static final e_2 lambda$2011583102 = r_2.composableLambdaInstance(54584857, false, new ComposableLambda2(4));
    public static final e_2 lambda$2018682857 = r_2.composableLambdaInstance(2018682857, false, new ComposableLambda2(3));
    public static final e_2 lambda$2146802851 = r_2.composableLambdaInstance(2146802851, false, new AdminScreenLambdas(9));
    public static final e_2 lambda$249732250 = r_2.composableLambdaInstance(249732250, false, new AdminScreenLambdas(11));
    public static final e_2 lambda$298349739 = r_2.composableLambdaInstance(1247363003, false, new ComponentLambdaHolder(29));
    /**
     * Content for AdminRoomActions case 0; its key 321281962 differs from the name.
     */
    public static final e_2 lambda$344805277 = r_2.composableLambdaInstance(321281962, false, new ComponentLambdaHolder(26));
    public static final e_2 lambda$535758912 = r_2.composableLambdaInstance(535758912, false, new ComponentLambdaHolder(10));
    public static final e_2 lambda$536126832 = r_2.composableLambdaInstance(-1288626150, false, new AdminScreenLambdas(10));
    public static final e_2 lambda$744546291 = r_2.composableLambdaInstance(-2115603461, false, new ComponentLambdaHolder(19));
    public static final e_2 lambda$758264007 = r_2.composableLambdaInstance(-1629232606, false, new AdminScreenLambdas(13));
    public static final e_2 lambda$826855175 = r_2.composableLambdaInstance(1061805474, false, new ComponentLambdaHolder(15));
    public static final e_2 lambda$85863215 = r_2.composableLambdaInstance(2144359526, false, new ComponentLambdaHolder(18));
    public static final e_2 lambda$866464278 = r_2.composableLambdaInstance(866464278, false, new ComposableLambda2(7));
    /**
     * Content for every AdminRoomActions selector other than 0; its key is 853468129.
     */
    public static final e_2 lambda$934646158 = r_2.composableLambdaInstance(853468129, false, new ComponentLambdaHolder(28));
    public static final e_2 lambda$961673299 = r_2.composableLambdaInstance(961673299, false, new ComponentLambdaHolder(17));
    /**
     * Declaration order follows the field names as text, not key value, so the n-prefixed fields
     * come after all the positive ones and are initialized last.
     */
    public static final e_2 lambda$n1183196521 = r_2.composableLambdaInstance(-1183196521, false, new AdminScreenLambdas(20));
    public static final e_2 lambda$n1378312010 = r_2.composableLambdaInstance(-1378312010, false, new AdminScreenLambdas(1));
    public static final e_2 lambda$n1383400236 = r_2.composableLambdaInstance(-1383400236, false, new ComponentLambdaHolder(13));
    public static final e_2 lambda$n1555562469 = r_2.composableLambdaInstance(-1555562469, false, new AdminScreenLambdas(14));
    public static final e_2 lambda$n1741873192 = r_2.composableLambdaInstance(-1741873192, false, new ComponentLambdaHolder(20));
    public static final e_2 lambda$n1809402972 = r_2.composableLambdaInstance(-1809402972, false, new ComposableLambda2(5));
    public static final e_2 lambda$n2060843842 = r_2.composableLambdaInstance(-2060843842, false, new ComposableLambda2(2));
    public static final e_2 lambda$n2100107360 = r_2.composableLambdaInstance(-2100107360, false, new ComponentLambdaHolder(21));
    public static final e_2 lambda$n2144877550 = r_2.composableLambdaInstance(-2144877550, false, new ComponentLambdaHolder(23));
    public static final e_2 lambda$n421886680 = r_2.composableLambdaInstance(-421886680, false, new AdminScreenLambdas(4));
    public static final e_2 lambda$n461161722 = r_2.composableLambdaInstance(-461161722, false, new ComponentLambdaHolder(11));
    public static final e_2 lambda$n464715928 = r_2.composableLambdaInstance(-464715928, false, new ComponentLambdaHolder(27));
    public static final e_2 lambda$n615619862 = r_2.composableLambdaInstance(-615619862, false, new AdminScreenLambdas(7));
    public static final e_2 lambda$n625505692 = r_2.composableLambdaInstance(-625505692, false, new ComposableLambda2(9));
    public static final e_2 lambda$n716537826 = r_2.composableLambdaInstance(-716537826, false, new AdminScreenLambdas(19));
    public static final e_2 lambda$n77058518 = r_2.composableLambdaInstance(-77058518, false, new AdminScreenLambdas(5));
    public static final e_2 lambda$n772131178 = r_2.composableLambdaInstance(-772131178, false, new ComponentLambdaHolder(12));
    public static final e_2 lambda$n843234716 = r_2.composableLambdaInstance(-843234716, false, new AdminScreenLambdas(12));
    public static final e_2 lambda$n899212471 = r_2.composableLambdaInstance(-899212471, false, new AdminScreenLambdas(0));
    public static final e_2 lambda$n925625637 = r_2.composableLambdaInstance(-925625637, false, new AdminScreenLambdas(8));
    /**
     * Being last, this field is set only after the fifty before it. Once class initialization
     * finishes, the JVM makes all of them visible to any thread that uses the class.
     */
    public static final e_2 lambda$n985290663 = r_2.composableLambdaInstance(-985290663, false, new AdminScreenLambdas(15));
}
