/*
 * Restart body that calls AdminScreenKt.ReportsList again with the nine values it captured. The
 * runtime passes a Composer and an Integer mask. The captured changed mask is ORed with 1, the
 * force bit, and passed through updateChangedFlags, so the list recomposes with the same arguments
 * it had before.
 */
package app.ui.screens;

import app.vicinity.ui.AdminViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import i7.Unit;
import java.util.List;
import java.util.Set;
import y7.Function2;

public final class ParticipantsContent implements Function2 {
    public final List reports;
    public final Set selectedIds;
    public final boolean isLoading;
    public final boolean isAdmin;
    public final Set resolvingIds;
    public final boolean showResolved;
    public final AdminViewModel viewModel;
    public final Function2 onReportAction;
    /**
     * Change mask from the original call, kept so a restart can report the same per-parameter
     * state.
     */
    public final int changed;

    public ParticipantsContent(List reports, Set selectedIds, boolean isLoading, boolean isAdmin, Set resolvingIds, boolean showResolved, AdminViewModel viewModel, Function2 onReportAction, int changed) {
        this.reports = reports;
        this.selectedIds = selectedIds;
        this.isLoading = isLoading;
        this.isAdmin = isAdmin;
        this.resolvingIds = resolvingIds;
        this.showResolved = showResolved;
        this.viewModel = viewModel;
        this.onReportAction = onReportAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AdminScreenKt.ReportsList(this.reports, this.selectedIds, this.isLoading, this.isAdmin, this.resolvingIds, this.showResolved, this.viewModel, this.onReportAction, composer, updateChangedFlags);
        return Unit.a;
    }
}
