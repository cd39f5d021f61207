/*
 * One Comparator class serves eleven orderings chosen by kind, and target holds whatever that
 * ordering consults: a set, a map, a game or another comparator. Most orderings are descending
 * because they pass b before a to compareValues. The chained kinds consult the target comparator
 * first and use their own key only to break its ties.
 */
package app.ui.screens;

import androidx.compose.ui.node.LayoutNode;

import app.vicinity.ui.GameTypes;

import com.ixverix.vicinity.data.FeedPost;
import com.ixverix.vicinity.data.PartyGame;
import com.ixverix.vicinity.data.PartyPlayer;
import com.ixverix.vicinity.data.RoomItem;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int kind;
    /**
     * Its runtime type must match kind: a Set for 0, a Map for 6, a PartyGame for 7 and a
     * comparator for the chained kinds; otherwise compare throws ClassCastException.
     */
    public final Object target;

    public SortComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object a, Object b) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Members of the set sort first: with a in the set and b not, compareValues(false,
                // true) gives -1, so a precedes b.
                return ComparisonsKt.compareValues(((Set) target).contains(((RoomItem) b).getId()), ((Set) target).contains(((RoomItem) a).getId()));
            case 1:
                int compare = ((SortComparator) target).compare(a, b);
                // Ties are broken by activeNow, larger first; rooms with 5 and 2 active order as
                // 5, then 2.
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((RoomItem) b).getActiveNow()), Integer.valueOf(((RoomItem) a).getActiveNow())) : compare;
            case 2:
                int compare2 = ((SortComparator) target).compare(a, b);
                return compare2 == 0 ? ComparisonsKt.compareValues(Long.valueOf(((RoomItem) b).getLastActive()), Long.valueOf(((RoomItem) a).getLastActive())) : compare2;
            case 3:
                int compare3 = ((SortComparator2) target).compare(a, b);
                // Same tie-break as kind 2, but the first comparison comes from a SortComparator2.
                return compare3 == 0 ? ComparisonsKt.compareValues(Long.valueOf(((RoomItem) b).getLastActive()), Long.valueOf(((RoomItem) a).getLastActive())) : compare3;
            case 4:
                int compare4 = ((SortComparator2) target).compare(a, b);
                return compare4 == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((FeedPost) b).getComments()), Integer.valueOf(((FeedPost) a).getComments())) : compare4;
            case 5:
                int compare5 = ((SortComparator) target).compare(a, b);
                return compare5 == 0 ? ComparisonsKt.compareValues(Long.valueOf(((FeedPost) b).getCreatedAt()), Long.valueOf(((FeedPost) a).getCreatedAt())) : compare5;
            case 6:
                Integer num = (Integer) ((Map) target).get(GameTypes.slugOf(((PickerGame) b).choice));
                // A slug missing from the map counts as 0, so it sorts after any game with a
                // positive count.
                Integer valueOf = num != null ? num : 0;
                Integer num2 = (Integer) ((Map) target).get(GameTypes.slugOf(((PickerGame) a).choice));
                return ComparisonsKt.compareValues(valueOf, num2 != null ? num2 : 0);
            case 7:
                // Players without a score entry count as 0, and higher scores come first.
                Integer num3 = (Integer) ((PartyGame) target).getScores().get(((PartyPlayer) b).getId());
                Integer valueOf2 = num3 != null ? num3 : 0;
                Integer num4 = (Integer) ((PartyGame) target).getScores().get(((PartyPlayer) a).getId());
                return ComparisonsKt.compareValues(valueOf2, num4 != null ? num4 : 0);
            case 8:
                // Ascending, since a is passed first.
                return ComparisonsKt.compareValues(((q.d0_2) target).c(((Number) a).longValue()), ((q.d0_2) target).c(((Number) b).longValue()));
            case 9:
                int compare6 = ((Comparator) target).compare(a, b);
                if (compare6 == 0) {
                    // On a tie, the layout nodes held by both elements are ordered by
                    // LayoutNode.b0.
                    LayoutNode layoutNode = ((z2.s_2) a).c;
                    LayoutNode layoutNode2 = ((z2.s_2) b).c;
                    Comparator comparator = LayoutNode.b0;
                    return comparator.compare(layoutNode, layoutNode2);
                }
                return compare6;
            default:
                int compare7 = ((SortComparator) target).compare(a, b);
                // Ties here are broken by g in ascending order, unlike the descending tie-breaks
                // of the room and post kinds.
                return compare7 == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((z2.s_2) a).g), Integer.valueOf(((z2.s_2) b).g)) : compare7;
        }
    }

    /**
     * Wraps an arbitrary comparator as kind 9.
     */
    public SortComparator(Comparator comparator) {
        this.kind = 9;
        this.target = comparator;
    }
}
