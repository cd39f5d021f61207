/*
 * Closes a confirm dialog and then, if allowed, starts a bulk delete of the admin items the user
 * selected. The variant picks which selection set is used and which job variant is built. Each
 * branch reads the view model's current state, skips the delete when the set is empty or a bulk
 * delete is already running, and otherwise passes a BulkDeleteJob to refreshAll.
 */
package app.ui.screens;

import app.vicinity.ui.AdminUiState;
import app.vicinity.ui.AdminViewModel;
import app.vicinity.ui.BulkDeleteJob;

import java.util.Set;

/**
 * Closes the confirm dialog and bulk-deletes the selected items, unless nothing is selected
 * or a bulk delete is already running.
 */
public final class SetClearAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the selection set: 0 uses selected listings, 1 selected posts, and any other value
     * selected reports.
     */
    public final int variant;
    public final AdminViewModel viewModel;
    public final androidx.compose.runtime.MutableState dialogState;

    public SetClearAction(AdminViewModel adminViewModel, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = adminViewModel;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        // In every branch the dialog is closed first, even when the guard later skips the delete.
        switch (this.variant) {
            case 0:
                this.dialogState.setValue(Boolean.FALSE);
                AdminViewModel adminViewModel = this.viewModel;
                n8.u0_2 stateFlow = adminViewModel.mutableState;
                Set selectedListingIds = ((AdminUiState) stateFlow.getValue()).selectedListingIds;
                // An empty set or a running bulk delete ends the call with only the dialog closed.
                // For example, three selected listings and no running delete start one job.
                if (!selectedListingIds.isEmpty() && !((AdminUiState) stateFlow.getValue()).bulkDeleting) {
                    // The job gets the selected set, the view model and variant 2 for listings.
                    adminViewModel.refreshAll(new BulkDeleteJob(selectedListingIds, adminViewModel, null, 2));
                    break;
                }
                break;
            case 1:
                this.dialogState.setValue(Boolean.FALSE);
                AdminViewModel postsViewModel = this.viewModel;
                n8.u0_2 postsStateFlow = postsViewModel.mutableState;
                Set selectedPostIds = ((AdminUiState) postsStateFlow.getValue()).selectedPostIds;
                if (!selectedPostIds.isEmpty() && !((AdminUiState) postsStateFlow.getValue()).bulkDeleting) {
                    // The posts job uses variant 0.
                    postsViewModel.refreshAll(new BulkDeleteJob(selectedPostIds, postsViewModel, null, 0));
                    break;
                }
                break;
            // Any variant other than 0 or 1 falls through to the reports set.
            default:
                this.dialogState.setValue(Boolean.FALSE);
                AdminViewModel reportsViewModel = this.viewModel;
                n8.u0_2 reportsStateFlow = reportsViewModel.mutableState;
                Set selectedReportIds = ((AdminUiState) reportsStateFlow.getValue()).selectedReportIds;
                if (!selectedReportIds.isEmpty() && !((AdminUiState) reportsStateFlow.getValue()).bulkDeleting) {
                    // The reports job uses variant 1.
                    reportsViewModel.refreshAll(new BulkDeleteJob(selectedReportIds, reportsViewModel, null, 1));
                    break;
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
