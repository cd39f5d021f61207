package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminAnalyticsRegion

internal class PulseTabRegionComparator<T : Any?> : Comparator<T> {
  /**
   * Arguments are swapped, so regions sort by activeUsers descending; other types throw
   * ClassCastException.
   */
  override fun compare(a: T, b: T): Int = compareValues((b as AdminAnalyticsRegion).activeUsers,
      (a as AdminAnalyticsRegion).activeUsers)
}
