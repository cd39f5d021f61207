/*
 * Holds fixed composable lambdas for an onboarding screen, each created once and shared rather
 * than rebuilt. They are two faint texts in bodyMedium and bodySmall, a Casino icon and a back
 * label. Every text and content description comes from passing a key to t, so this object contains
 * no literal user-facing string.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

internal object `ComposableSingletons$OnboardingScreenKt` {

  internal val `lambda$-386783953`: @Composable () -> Unit = { ->
    Text(t("onboarding.yourRandomName"), color = TelaColors.TextFaint, style = MaterialTheme.typography.bodyMedium)
  }

  internal val `lambda$1749879581`: @Composable () -> Unit = { ->
    Text(t("onboarding.handleHelp"), color = TelaColors.TextFaint, style = MaterialTheme.typography.bodySmall)
  }

  internal val `lambda$1180310804`: @Composable () -> Unit = { ->
    Icon(Icons.Default.Casino, t("profile.generateName"), Modifier.size(24.dp), TelaColors.VioletSoft)
  }

  /**
   * The RowScope receiver lets this label be placed only as content of a Row-scoped slot.
   */
  internal val `lambda$-2012166975`: @Composable RowScope.() -> Unit = { ->
    Text(t("common.back"), color = TelaColors.TextSecondary)
  }
}
