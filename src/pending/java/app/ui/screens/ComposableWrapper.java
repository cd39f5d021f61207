/*
 * Stores up to three objects and two ints, and when invoked with a Composer and an int it calls
 * one of five composables chosen by $variant, first casting each stored object to the type that
 * target expects. The same fields mean different things per variant: $content may be a RoomItem,
 * an f0.i0_2, a plain object, a KoinConfiguration or a w.c_2. A constructor argument that does not
 * match its variant therefore fails with a ClassCastException only inside invoke. Variants 1, 2
 * and 4 have their own typed constructors, while 0 and 3 are reached only through the general
 * constructor that takes the variant explicitly.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.RoomItem;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

public final class ComposableWrapper implements y7.p {
    // selects which composable is re-invoked with the captured arguments
    public final int $variant;
    public final Object $content;
    public final Object $callback;
    public final int $firstInt;
    public final Object $extra;
    public final int $secondInt;

    public ComposableWrapper(f0.i0_2 content, Object callback, int firstInt, Object extra, int secondInt) {
        this.$variant = 1;
        this.$content = content;
        this.$callback = callback;
        this.$firstInt = firstInt;
        this.$extra = extra;
        this.$secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                RoomItem roomItem = (RoomItem) this.$content;
                y7.a_2 onClick = (y7.a_2) this.$callback;
                r1.r_2 modifier = (r1.r_2) this.$extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 0 passes $firstInt through unchanged and applies the forced-recompose
                // bit and updateChangedFlags only to $secondInt.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$secondInt | 1);
                DiscoverScreenKt.liveRoomChip(roomItem, onClick, modifier, this.$firstInt, composer, updateChangedFlags);
                return i7.i0_2.a;
            }
            case 1: {
                f0.i0_2 content = (f0.i0_2) this.$content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$secondInt | 1);
                f0.p.d(content, this.$callback, this.$firstInt, this.$extra, composer, updateChangedFlags);
                return i7.i0_2.a;
            }
            case 2: {
                f0.t0_2 items = (f0.t0_2) this.$callback;
                y7.p body = (y7.p) this.$extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$secondInt | 1);
                // Variant 2 passes $content without a cast, so any object is accepted in that
                // slot.
                f0.p.b(this.$content, this.$firstInt, items, body, composer, updateChangedFlags);
                return i7.i0_2.a;
            }
            case 3: {
                KoinConfiguration configuration = (KoinConfiguration) this.$content;
                Level level = (Level) this.$callback;
                y7.p body = (y7.p) this.$extra;
                Composer composer = (Composer) obj;
                // Unlike the other branches, variant 3 forwards the incoming int as is, passes
                // both stored ints raw, and returns whatever KoinApplicationKt.a returns instead
                // of i7.i0_2.a.
                int intValue = (Integer) obj2;
                return KoinApplicationKt.a(configuration, level, body, this.$firstInt, this.$secondInt, composer, intValue);
            }
            default: {
                r1.r_2 modifier = (r1.r_2) this.$extra;
                w.c_2 content = (w.c_2) this.$content;
                y7.l_2 callback = (y7.l_2) this.$callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the roles swap: $firstInt gets bit 0 and goes through updateChangedFlags,
                // while $secondInt is passed raw as the last argument. Every variant other than 0
                // to 3 lands here, including 4 from the typed constructor.
                w.f_2.b(modifier, content, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$firstInt | 1), this.$secondInt);
                return i7.i0_2.a;
            }
        }
    }

    public ComposableWrapper(Object content, int firstInt, f0.t0_2 callback, y7.p extra, int secondInt) {
        this.$variant = 2;
        this.$content = content;
        this.$firstInt = firstInt;
        this.$callback = callback;
        this.$extra = extra;
        this.$secondInt = secondInt;
    }

    /**
     * The caller must choose a variant whose casts in invoke match the objects supplied, for
     * example 0 with a RoomItem, a y7.a_2 and an r1.r_2, followed by the chip's int and the flags.
     */
    public ComposableWrapper(Object content, Object callback, Object extra, int firstInt, int secondInt, int variant) {
        this.$variant = variant;
        this.$content = content;
        this.$callback = callback;
        this.$extra = extra;
        this.$firstInt = firstInt;
        this.$secondInt = secondInt;
    }

    public ComposableWrapper(r1.r_2 extra, w.c_2 content, y7.l_2 callback, int firstInt, int secondInt) {
        this.$variant = 4;
        this.$extra = extra;
        this.$content = content;
        this.$callback = callback;
        this.$firstInt = firstInt;
        this.$secondInt = secondInt;
    }
}
