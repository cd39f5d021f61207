/*
 * Stores a subject, five other objects and a change-flag int, and when invoked with a Composer and
 * an int it calls one of four targets picked by $variant: ListingCard, EntryCard, PersonCard, or
 * m1.q_2.g. Each branch casts the stored objects to that target's parameter types. The subject
 * must therefore be a ClassifiedListing, an Entry, a Person or an m1.q_2 for variant 0, 1, 2 and
 * any other value respectively. The typed constructor fixes variant 2, and the general one takes
 * the variant from the caller.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.ClassifiedListing;
import com.ixverix.vicinity.data.Person;
import model.Entry;

public final class ContentLambda implements y7.p {
    // selects which composable is re-invoked with the captured arguments
    public final int $variant;
    public final Object $subject;
    public final Object $extra;
    public final Object $onFirst;
    public final Object $onSecond;
    public final Object $onThird;
    public final Object $trailing;
    public final int $changed;

    /**
     * This constructor puts extra second, matching PersonCard's string argument; the general
     * constructor puts it after the three callbacks.
     */
    public ContentLambda(Person subject, String extra, y7.a_2 onFirst, y7.a_2 onSecond, y7.a_2 onThird, r1.r_2 trailing, int changed) {
        this.$variant = 2;
        this.$subject = subject;
        this.$extra = extra;
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
        this.$trailing = trailing;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                ClassifiedListing listing = (ClassifiedListing) this.$subject;
                y7.a_2 onFirst = (y7.a_2) this.$onFirst;
                y7.a_2 onSecond = (y7.a_2) this.$onSecond;
                y7.a_2 onThird = (y7.a_2) this.$onThird;
                y7.a_2 extra = (y7.a_2) this.$extra;
                // For listings, $extra is a fourth y7.a_2 handed over in fifth position, and
                // $trailing is the modifier.
                r1.r_2 modifier = (r1.r_2) this.$trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComponentsKt.ListingCard(listing, onFirst, onSecond, onThird, extra, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return i7.i0_2.a;
            }
            case 1: {
                Entry entry = (Entry) this.$subject;
                y7.a_2 onFirst = (y7.a_2) this.$onFirst;
                y7.a_2 onSecond = (y7.a_2) this.$onSecond;
                y7.a_2 onThird = (y7.a_2) this.$onThird;
                y7.a_2 extra = (y7.a_2) this.$extra;
                // Entry cards take a y7.a_2 in $trailing rather than a modifier, so all five
                // non-subject slots hold y7.a_2 values in this variant.
                y7.a_2 trailing = (y7.a_2) this.$trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComponentsKt.EntryCard(entry, onFirst, onSecond, onThird, extra, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return i7.i0_2.a;
            }
            case 2: {
                Person person = (Person) this.$subject;
                String extra = (String) this.$extra;
                y7.a_2 onFirst = (y7.a_2) this.$onFirst;
                y7.a_2 onSecond = (y7.a_2) this.$onSecond;
                y7.a_2 onThird = (y7.a_2) this.$onThird;
                r1.r_2 modifier = (r1.r_2) this.$trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComponentsKt.PersonCard(person, extra, onFirst, onSecond, onThird, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return i7.i0_2.a;
            }
            default: {
                m1.q_2 lambda = (m1.q_2) this.$subject;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The fallback passes the stored objects without casts, together with the raw
                // $changed and the incoming int, and returns g's result rather than i7.i0_2.a.
                return m1.q_2.g(lambda, this.$onFirst, this.$onSecond, this.$onThird, this.$extra, this.$trailing, this.$changed, composer, intValue);
            }
        }
    }

    /**
     * The argument order here is subject, three callbacks, extra, then trailing, which differs
     * from the typed constructor's order.
     */
    public ContentLambda(Object subject, Object onFirst, Object onSecond, Object onThird, Object extra, Object trailing, int changed, int variant) {
        this.$variant = variant;
        this.$subject = subject;
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
        this.$extra = extra;
        this.$trailing = trailing;
        this.$changed = changed;
    }
}
