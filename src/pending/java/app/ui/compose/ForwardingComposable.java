/*
 * Replays one of eight captured composable calls chosen by lambdaId, passing the composer handed
 * to invoke along with the target, payload, value and flags stored at construction. The three
 * constructors differ only in argument order, and what each field means depends on the id. Target
 * is a modifier, state, provider or Koin instance, and payload a shape, callback or item. Ids 0 to
 * 6 return the unit value after their call, while any other id forwards to KoinApplicationKt.r and
 * returns its result.
 */
package app.ui.compose;

import app.ui.screens.DiscoverScreenKt;
import app.ui.screens.ScreenComponents;
import app.ui.screens.TriviaScreenKt;

import com.ixverix.vicinity.data.TriviaState;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

public final class ForwardingComposable implements y7.p {
    public final int lambdaId;
    public final int value;
    public final Object payload;
    public final Object target;
    public final int flags;

    /**
     * Keeps the typed i7.f_2 and r1.r_2 arguments as payload and target; invoke casts them again
     * for each id.
     */
    public ForwardingComposable(int value, i7.f_2 payload, r1.r_2 modifier, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.value = value;
        this.payload = payload;
        this.target = modifier;
        this.flags = flags;
    }

    /**
     * Fills the same fields in the order target, value, payload; a caller must pick the overload
     * whose order matches its arguments.
     */
    public ForwardingComposable(Object target, int value, Object payload, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.value = value;
        this.payload = payload;
        this.flags = flags;
    }

    public ForwardingComposable(Object target, Object payload, int value, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.target = target;
        this.payload = payload;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 6 each have a case. Every other id takes the default, which casts target to
        // Koin, so fields that do not match their id fail with ClassCastException.
        switch (this.lambdaId) {
            case 0:
                r1.r_2 modifier = (r1.r_2) this.target;
                y1.u0_2 shape = (y1.u0_2) this.payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Here value is the changed-flags word and flags goes through unchanged as the
                // last argument, unlike cases 1 to 6. For value 4, the call receives
                // updateChangedFlags(5).
                PolishKt.shimmerSkeleton(modifier, shape, composer, androidx.compose.runtime.s3_2.updateChangedFlags(this.value | 1), this.flags);
                return i7.i0_2.a;
            case 1:
                y7.a_2 action = (y7.a_2) this.payload;
                r1.r_2 modifier2 = (r1.r_2) this.target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // From case 1 on, flags is the changed-flags word and value is a plain argument,
                // here the first one.
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.flags | 1);
                ScreenComponents.actionButton(this.value, action, modifier2, composer2, updateChangedFlags);
                return i7.i0_2.a;
            case 2:
                y7.l_2 onCategorySelected = (y7.l_2) this.payload;
                r1.r_2 modifier3 = (r1.r_2) this.target;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = androidx.compose.runtime.s3_2.updateChangedFlags(this.flags | 1);
                DiscoverScreenKt.categoryTabs(this.value, onCategorySelected, modifier3, composer3, updateChangedFlags2);
                return i7.i0_2.a;
            case 3:
                TriviaState triviaState = (TriviaState) this.target;
                y7.l_2 onAnswer = (y7.l_2) this.payload;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = androidx.compose.runtime.s3_2.updateChangedFlags(this.flags | 1);
                TriviaScreenKt.QuestionView(triviaState, this.value, onAnswer, composer4, updateChangedFlags3);
                return i7.i0_2.a;
            case 4:
                d0.j listProvider = (d0.j) this.target;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = androidx.compose.runtime.s3_2.updateChangedFlags(this.flags | 1);
                // Cases 4, 5 and 6 share one shape: the provider's e receives value, then payload,
                // then the updated flags.
                listProvider.e(this.value, this.payload, composer5, updateChangedFlags4);
                return i7.i0_2.a;
            case 5:
                e0.h_2 gridProvider = (e0.h_2) this.target;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = androidx.compose.runtime.s3_2.updateChangedFlags(this.flags | 1);
                gridProvider.e(this.value, this.payload, composer6, updateChangedFlags5);
                return i7.i0_2.a;
            case 6:
                g0.p pageProvider = (g0.p) this.target;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = androidx.compose.runtime.s3_2.updateChangedFlags(this.flags | 1);
                pageProvider.e(this.value, this.payload, composer7, updateChangedFlags6);
                return i7.i0_2.a;
            default:
                Koin koin = (Koin) this.target;
                y7.p content = (y7.p) this.payload;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                // Only the default branch uses the incoming int, passing it on unchanged after
                // unboxing.
                int intValue = (Integer) obj2;
                // Returns KoinApplicationKt.r's result directly; this is the only branch whose
                // result is not the unit value.
                return KoinApplicationKt.r(koin, content, this.value, this.flags, composer8, intValue);
        }
    }
}
