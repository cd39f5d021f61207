/*
 * Comparator whose variant picks both the element type and the sort key. Variants that pass right
 * before left to compareValues sort in descending order, and the rest sort in ascending order. No
 * variant checks the element type, so sorting elements of the wrong type fails with a
 * ClassCastException.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.AdminAnalyticsRegion;
import com.ixverix.vicinity.data.ClassifiedListing;
import com.ixverix.vicinity.data.FeedPost;
import com.ixverix.vicinity.data.RoguePlayer;
import com.ixverix.vicinity.data.RoomItem;
import com.ixverix.vicinity.data.TableChatMessage;

import java.util.Comparator;
import java.util.Map;

import app.net.SortKey;
import io.sentry.android.replay.k_2;
import io.sentry.rrweb.b_2;
import util.Comparisons;

public final class SortComparator2 implements Comparator {

    public final int variant;

    public SortComparator2(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.variant) {
            case 0:
                // Cases 0 to 2 all order regions by active users, largest first: comparing a
                // 10-user region with a 3-user region evaluates compareValues(3, 10), which is
                // negative, so the 10-user region sorts first.
                return Comparisons.compareValues(((AdminAnalyticsRegion) right).getActiveUsers(), ((AdminAnalyticsRegion) left).getActiveUsers());
            case 1:
                return Comparisons.compareValues(((AdminAnalyticsRegion) right).getActiveUsers(), ((AdminAnalyticsRegion) left).getActiveUsers());
            case 2:
                return Comparisons.compareValues(((AdminAnalyticsRegion) right).getActiveUsers(), ((AdminAnalyticsRegion) left).getActiveUsers());
            case 3:
                // Map entries are ordered by their Integer value, highest first; keys are not
                // compared, so entries with equal values tie.
                return Comparisons.compareValues((Integer) ((Map.Entry) right).getValue(), (Integer) ((Map.Entry) left).getValue());
            case 4:
                // Rooms by active count, feed posts by followers and players by wins, each largest
                // first.
                return Comparisons.compareValues(((RoomItem) right).getActiveNow(), ((RoomItem) left).getActiveNow());
            case 5:
                return Comparisons.compareValues(((FeedPost) right).getFollowers(), ((FeedPost) left).getFollowers());
            case 6:
                return Comparisons.compareValues(((RoguePlayer) right).getWins(), ((RoguePlayer) left).getWins());
            case 7:
                // Cases 7, 8, 11, 12 and the default compare left before right, giving ascending
                // order.
                return Comparisons.compareValues(((SortKey) left).key, ((SortKey) right).key);
            case 8:
                // Entry keys are compared as Strings, so the order follows character values; for
                // example, "B" sorts before "a".
                return Comparisons.compareValues((String) ((Map.Entry) left).getKey(), (String) ((Map.Entry) right).getKey());
            case 9: {
                // Newest activity (bump or creation) first
                ClassifiedListing listing = (ClassifiedListing) right;
                // Each listing's key is the later of its bump time and creation time. For example,
                // bumped 500 and created 100 gives 500, which sorts ahead of a listing bumped 0
                // and created 300, whose key is 300.
                Long latest = Math.max(listing.getBumpedAt(), listing.getCreatedAt());
                ClassifiedListing otherListing = (ClassifiedListing) left;
                return Comparisons.compareValues(latest, Math.max(otherListing.getBumpedAt(), otherListing.getCreatedAt()));
            }
            case 10: {
                // Uses the same ordering as case 9.
                ClassifiedListing listing = (ClassifiedListing) right;
                Long latest = Math.max(listing.getBumpedAt(), listing.getCreatedAt());
                ClassifiedListing otherListing = (ClassifiedListing) left;
                return Comparisons.compareValues(latest, Math.max(otherListing.getBumpedAt(), otherListing.getCreatedAt()));
            }
            case 11:
                return Comparisons.compareValues(((TableChatMessage) left).getId(), ((TableChatMessage) right).getId());
            case 12:
                return Comparisons.compareValues(((k_2) left).b, ((k_2) right).b);
            default:
                return Comparisons.compareValues(((b_2) left).i, ((b_2) right).i);
        }
    }
}
