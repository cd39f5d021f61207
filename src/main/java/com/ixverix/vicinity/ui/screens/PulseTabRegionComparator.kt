package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminAnalyticsRegion

internal class PulseTabRegionComparator : Comparator<AdminAnalyticsRegion> {
  /**
   * Arguments are swapped, so regions sort by activeUsers descending.
   */
  override fun compare(a: AdminAnalyticsRegion, b: AdminAnalyticsRegion): Int = compareValues(b.activeUsers,
      a.activeUsers)
}
