/*
 * Creates forty-one composable lambdas when the class is first used. Each wraps one case of
 * ComposableSingletonBlock, ComposableSingletonContent or ComposableSingletonLambda under a fixed
 * key, so screens can pass the same instance on every composition instead of allocating new ones.
 * All fields are static finals set in declaration order, so the first touch of any field or getter
 * builds every one of them. Seven fields also have static getters; the others are read directly,
 * for example by ChatScreenLambda.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConversationSingletons {
    /**
     * This is the only ComposableSingletonBlock entry, case 29, and its key is -2000195359; in
     * every field the name spells the key, with minus standing for a negative sign.
     */
    public static final ComposableLambda lambda$minus2000195359 = ComposableLambdaKt.composableLambdaInstance(-2000195359, false, new ComposableSingletonBlock(29));
    /**
     * ComposableSingletonContent supplies cases 14 through 24 across eleven fields, each case used
     * once and mixed in among the lambda cases rather than grouped together.
     */
    public static final ComposableLambda lambda$minus370633151 = ComposableLambdaKt.composableLambdaInstance(-370633151, false, new ComposableSingletonContent(14));
    /**
     * The false argument switches tracking off for every instance here; each wrapped block is
     * fixed once the class has loaded.
     */
    public static final ComposableLambda lambda$610321663 = ComposableLambdaKt.composableLambdaInstance(610321663, false, new ComposableSingletonContent(16));
    /**
     * ComposableSingletonLambda supplies cases 0 through 28 across twenty-nine fields, each case
     * used once and not in case order; the case number, not the field position, decides which body
     * runs.
     */
    public static final ComposableLambda lambda$minus268823367 = ComposableLambdaKt.composableLambdaInstance(-268823367, false, new ComposableSingletonLambda(16));
    public static final ComposableLambda lambda$1356504095 = ComposableLambdaKt.composableLambdaInstance(1356504095, false, new ComposableSingletonLambda(18));
    public static final ComposableLambda lambda$minus1754414784 = ComposableLambdaKt.composableLambdaInstance(-1754414784, false, new ComposableSingletonContent(23));
    public static final ComposableLambda lambda$minus2120981325 = ComposableLambdaKt.composableLambdaInstance(-2120981325, false, new ComposableSingletonLambda(19));
    public static final ComposableLambda lambda$187545620 = ComposableLambdaKt.composableLambdaInstance(187545620, false, new ComposableSingletonContent(24));
    public static final ComposableLambda lambda$minus1282113520 = ComposableLambdaKt.composableLambdaInstance(-1282113520, false, new ComposableSingletonLambda(20));
    public static final ComposableLambda lambda$429164847 = ComposableLambdaKt.composableLambdaInstance(429164847, false, new ComposableSingletonLambda(22));
    /**
     * ChatScreenLambda's non-zero branch passes this lambda, together with its remembered click
     * action, to b1.a4_2.g, so changing the case here changes the body that call receives.
     */
    public static final ComposableLambda lambda$minus805138749 = ComposableLambdaKt.composableLambdaInstance(-805138749, false, new ComposableSingletonContent(15));
    public static final ComposableLambda lambda$175816065 = ComposableLambdaKt.composableLambdaInstance(175816065, false, new ComposableSingletonContent(20));
    public static final ComposableLambda lambda$minus1684283779 = ComposableLambdaKt.composableLambdaInstance(-1684283779, false, new ComposableSingletonLambda(21));
    public static final ComposableLambda lambda$953677276 = ComposableLambdaKt.composableLambdaInstance(953677276, false, new ComposableSingletonLambda(23));
    public static final ComposableLambda lambda$minus362873881 = ComposableLambdaKt.composableLambdaInstance(-362873881, false, new ComposableSingletonLambda(24));
    public static final ComposableLambda lambda$minus1073493182 = ComposableLambdaKt.composableLambdaInstance(-1073493182, false, new ComposableSingletonLambda(25));
    public static final ComposableLambda lambda$1104203705 = ComposableLambdaKt.composableLambdaInstance(1104203705, false, new ComposableSingletonLambda(26));
    public static final ComposableLambda lambda$98238573 = ComposableLambdaKt.composableLambdaInstance(98238573, false, new ComposableSingletonLambda(27));
    public static final ComposableLambda lambda$minus479750935 = ComposableLambdaKt.composableLambdaInstance(-479750935, false, new ComposableSingletonLambda(28));
    /**
     * Case 0 sits in the middle of the list. Initializers run top to bottom, so a wrapped
     * constructor that read another field of this class during loading would see null for any
     * field declared below it.
     */
    public static final ComposableLambda lambda$574177286 = ComposableLambdaKt.composableLambdaInstance(574177286, false, new ComposableSingletonLambda(0));
    public static final ComposableLambda lambda$718653103 = ComposableLambdaKt.composableLambdaInstance(718653103, false, new ComposableSingletonLambda(1));
    public static final ComposableLambda lambda$1616126820 = ComposableLambdaKt.composableLambdaInstance(1616126820, false, new ComposableSingletonLambda(2));
    public static final ComposableLambda lambda$minus447989455 = ComposableLambdaKt.composableLambdaInstance(-447989455, false, new ComposableSingletonLambda(3));
    public static final ComposableLambda lambda$minus1235250930 = ComposableLambdaKt.composableLambdaInstance(-1235250930, false, new ComposableSingletonLambda(4));
    public static final ComposableLambda lambda$1893073808 = ComposableLambdaKt.composableLambdaInstance(1893073808, false, new ComposableSingletonLambda(5));
    public static final ComposableLambda lambda$1105812333 = ComposableLambdaKt.composableLambdaInstance(1105812333, false, new ComposableSingletonLambda(6));
    public static final ComposableLambda lambda$1304775309 = ComposableLambdaKt.composableLambdaInstance(1304775309, false, new ComposableSingletonLambda(7));
    public static final ComposableLambda lambda$258892458 = ComposableLambdaKt.composableLambdaInstance(258892458, false, new ComposableSingletonLambda(8));
    public static final ComposableLambda lambda$minus649128724 = ComposableLambdaKt.composableLambdaInstance(-649128724, false, new ComposableSingletonLambda(9));
    public static final ComposableLambda lambda$minus1695011575 = ComposableLambdaKt.composableLambdaInstance(-1695011575, false, new ComposableSingletonLambda(10));
    /**
     * Content case 17 is declared between lambda cases 10 and 11; keep each case paired with its
     * own key when reordering fields, since callers find an instance only through its field name.
     */
    public static final ComposableLambda lambda$minus1990642395 = ComposableLambdaKt.composableLambdaInstance(-1990642395, false, new ComposableSingletonContent(17));
    public static final ComposableLambda lambda$2080540478 = ComposableLambdaKt.composableLambdaInstance(2080540478, false, new ComposableSingletonLambda(11));
    public static final ComposableLambda lambda$1442887408 = ComposableLambdaKt.composableLambdaInstance(1442887408, false, new ComposableSingletonContent(18));
    public static final ComposableLambda lambda$minus1634623029 = ComposableLambdaKt.composableLambdaInstance(-1634623029, false, new ComposableSingletonContent(19));
    public static final ComposableLambda lambda$minus1890274782 = ComposableLambdaKt.composableLambdaInstance(-1890274782, false, new ComposableSingletonLambda(12));
    public static final ComposableLambda lambda$minus1113784032 = ComposableLambdaKt.composableLambdaInstance(-1113784032, false, new ComposableSingletonLambda(13));
    public static final ComposableLambda lambda$1207548713 = ComposableLambdaKt.composableLambdaInstance(1207548713, false, new ComposableSingletonLambda(14));
    public static final ComposableLambda lambda$1013508351 = ComposableLambdaKt.composableLambdaInstance(1013508351, false, new ComposableSingletonContent(21));
    public static final ComposableLambda lambda$minus136780212 = ComposableLambdaKt.composableLambdaInstance(-136780212, false, new ComposableSingletonContent(22));
    public static final ComposableLambda lambda$992740066 = ComposableLambdaKt.composableLambdaInstance(992740066, false, new ComposableSingletonLambda(15));
    public static final ComposableLambda lambda$minus2090873831 = ComposableLambdaKt.composableLambdaInstance(-2090873831, false, new ComposableSingletonLambda(17));

    /**
     * Every getter returns the stored instance itself, so all callers share the object created at
     * class load, and each getter reads the field its own name spells.
     */
    public static ComposableLambda getLambda$minus1282113520() {
        return lambda$minus1282113520;
    }

    public static ComposableLambda getLambda$minus1684283779() {
        return lambda$minus1684283779;
    }

    public static ComposableLambda getLambda$minus2120981325() {
        return lambda$minus2120981325;
    }

    /**
     * Like the other getters, this one creates nothing new.
     */
    public static ComposableLambda getLambda$minus268823367() {
        return lambda$minus268823367;
    }

    public static ComposableLambda getLambda$1356504095() {
        return lambda$1356504095;
    }

    public static ComposableLambda getLambda$429164847() {
        return lambda$429164847;
    }

    public static ComposableLambda getLambda$953677276() {
        return lambda$953677276;
    }
}
