/*
 * Turns captured inputs into a call when invoked. With classId 0, it reads seven states at call
 * time, cleans the tags text into a list, unboxes capacity and passes all seven values to the
 * Function7, then returns Unit. Any other classId reuses the same nine slots as the arguments of
 * ViewModelLazyKt.a and returns its result.
 */
package app.ui.screens;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function7;
import kotlin.text.StringsKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

public final class CreateRoomSubmitAction implements Function0 {

    public final int classId;
    /**
     * Typed as the Function supertype so one field can hold the Function7 used by case 0 or the
     * Function0 used by the other case.
     */
    public final Function onSubmit;
    /**
     * In case 0, these seven Object slots hold MutableState instances. Otherwise they hold the
     * differently typed arguments of ViewModelLazyKt.a, so the caller must supply objects that
     * match the casts for its classId.
     */
    public final Object titleState;
    public final Object descriptionState;
    public final Object locationState;
    public final Object tagsState;
    public final Object capacityState;
    public final Object categoryState;
    public final Object isPublicState;

    public CreateRoomSubmitAction(Function onSubmit, Object titleState, Object descriptionState, Object locationState,
            Object tagsState, Object capacityState, Object categoryState, Object isPublicState, int classId) {
        this.classId = classId;
        this.onSubmit = onSubmit;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.locationState = locationState;
        this.tagsState = tagsState;
        this.capacityState = capacityState;
        this.categoryState = categoryState;
        this.isPublicState = isPublicState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    Function7 submit = (Function7) this.onSubmit;
                    State title = (MutableState) this.titleState;
                    State description = (MutableState) this.descriptionState;
                    State location = (MutableState) this.locationState;
                    State tags = (MutableState) this.tagsState;
                    State capacity = (MutableState) this.capacityState;
                    State category = (MutableState) this.categoryState;
                    State isPublic = (MutableState) this.isPublicState;
                    // Values are read when the action runs, not when it is built, so the input
                    // current at that moment is what gets submitted.
                    String titleValue = (String) title.getValue();
                    String descriptionValue = (String) description.getValue();
                    String locationValue = (String) location.getValue();
                    // The tags text goes to P0 with a one-element array holding ",". Each
                    // resulting part is then trimmed and given to H0 together with "#".
                    Iterable parts = StringsKt.P0((String) tags.getValue(), new String[]{","}, 0, 6);
                    // The ArrayList(int) constructor uses the value from p0 only as the list's
                    // initial capacity.
                    ArrayList cleanedTags = new ArrayList<>(j7.r_2.p0(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        cleanedTags.add(StringsKt.H0(StringsKt.trim(part).toString(), "#"));
                    }
                    ArrayList nonBlankTags = new ArrayList<>();
                    for (Object tag : cleanedTags) {
                        // Drops entries that are empty or whitespace only, such as "" or "  ",
                        // after the trim and H0 steps.
                        if (!StringsKt.isBlank((String) tag)) {
                            nonBlankTags.add(tag);
                        }
                    }
                    // The non-blank list goes through B0 and then through m1 with 3 before it is
                    // submitted.
                    List limitedTags = j7.q_2.m1(j7.q_2.B0(nonBlankTags), 3);
                    // Capacity is read as any Number and converted to int, so the Function7 always
                    // receives a boxed Integer.
                    Integer capacityValue = ((Number) capacity.getValue()).intValue();
                    String categoryValue = (String) category.getValue();
                    Boolean isPublicValue = (Boolean) isPublic.getValue();
                    submit.invoke(titleValue, descriptionValue, locationValue, limitedTags, capacityValue, categoryValue, isPublicValue);
                    return Unit.INSTANCE;
                }
            default:
                return ViewModelLazyKt.a((Function0) this.onSubmit, (androidx.lifecycle.z0) this.titleState, (b.p) this.descriptionState, (f8.d_2) this.locationState, (androidx.lifecycle.y0) this.tagsState, (String) this.capacityState, (Qualifier) this.categoryState, (Function0) this.isPublicState);
        }
    }
}
