/*
 * Orders i7.m_2 values by their h field, cast to Character and compared with
 * ProgressRings.compareChars; an h of any other type throws ClassCastException.
 */
package app.ui.compose;

import app.ui.progress.ProgressRings;

import java.util.Comparator;

public final class CharKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ProgressRings.compareChars((Character) ((i7.m_2) first).h, (Character) ((i7.m_2) second).h);
    }
}
