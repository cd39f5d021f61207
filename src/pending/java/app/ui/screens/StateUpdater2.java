/*
 * Updates the selection state in AdminViewModel's state flow. invoke reads the current
 * AdminUiState and copies it with one boolean set to the inverse of allSelected and one id set
 * replaced. It retries compareAndSet until no other writer has changed the state in between.
 * classId 0 works on selectedPostIds, 1 on selectedUserIds, and any other value on
 * selectedListingIds.
 */
package app.ui.screens;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.vicinity.ui.AdminUiState;
import app.vicinity.ui.AdminViewModel;

public final class StateUpdater2 implements Function0 {

    public final int classId;
    public final AdminViewModel viewModel;
    /**
     * The flag as captured when the action was built. invoke decides from this value, not from
     * anything read out of the current AdminUiState.
     */
    public final boolean allSelected;

    public StateUpdater2(AdminViewModel adminViewModel, boolean z, int i) {
        this.classId = i;
        this.viewModel = adminViewModel;
        this.allSelected = z;
    }

    // Each case toggles one selection: everything becomes selected, or the selection is cleared
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    boolean allSelected = this.allSelected;
                    // When allSelected is true, invert is false and the set becomes empty. When it
                    // is false, invert is true and the set already in the state is kept.
                    boolean invert = !allSelected;
                    MutableStateFlow var6 = this.viewModel.mutableState;
                    Object var3;
                    AdminUiState adminState;
                    Set postIds;
                    // compareAndSet succeeds only if the flow still holds var3. An update made
                    // elsewhere between getValue and the write therefore triggers a fresh read and
                    // a new copy, instead of being overwritten.
                    do {
                        var3 = var6.getValue();
                        adminState = (AdminUiState) var3;
                        postIds = !allSelected ? adminState.selectedPostIds : EmptySet.INSTANCE;
                    } while (!var6.compareAndSet(var3,
                            AdminUiState.copy$default(adminState, false, null, false, null, null, null, null, false, null, false, null, null,
                            null, null, null, null, null, invert, postIds, false, null, false, null, false, null, false, null,
                            null, null, false, null, false, null, false, null, false, 0L, null, null, null, false, null,
                            -1572865, 4095)));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same pattern as case 0, using selectedUserIds. The inverted flag and the set
                    // sit two argument positions later in the copy call.
                    boolean allSelected = this.allSelected;
                    boolean invert = !allSelected;
                    MutableStateFlow var6 = this.viewModel.mutableState;
                    Object var3;
                    AdminUiState adminState;
                    Set userIds;
                    do {
                        var3 = var6.getValue();
                        adminState = (AdminUiState) var3;
                        userIds = !allSelected ? adminState.selectedUserIds : EmptySet.INSTANCE;
                    } while (!var6.compareAndSet(var3,
                            AdminUiState.copy$default(adminState, false, null, false, null, null, null, null, false, null, false, null, null,
                            null, null, null, null, null, false, null, invert, userIds, false, null, false, null, false, null,
                            null, null, false, null, false, null, false, null, false, 0L, null, null, null, false, null,
                            -6291457, 4095)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same pattern again, two positions further on, with selectedListingIds. Every
                    // classId other than 0 and 1 ends up here.
                    boolean allSelected = this.allSelected;
                    boolean invert = !allSelected;
                    MutableStateFlow var6 = this.viewModel.mutableState;
                    Object var3;
                    AdminUiState adminState;
                    Set listings;
                    do {
                        var3 = var6.getValue();
                        adminState = (AdminUiState) var3;
                        listings = !allSelected ? adminState.selectedListingIds : EmptySet.INSTANCE;
                    } while (!var6.compareAndSet(var3,
                            AdminUiState.copy$default(adminState, false, null, false, null, null, null, null, false, null, false, null, null,
                            null, null, null, null, null, false, null, false, null, invert, listings, false, null, false, null,
                            null, null, false, null, false, null, false, null, false, 0L, null, null, null, false, null,
                            -25165825, 4095)));
                    return Unit.INSTANCE;
                }
        }
    }
}
