/*
 * Holds ready-made composable lambdas for the chat screen's slots: icons, button labels and short
 * texts, most built from one Material icon or one Text tinted with a TelaColors entry. Labels
 * typed with a RowScope receiver fit the content slot of Material3 buttons, while the plain () ->
 * Unit ones fit slots such as icon, title or text. Each is a top-level val, so its lambda is
 * created once and the same instance is handed to every caller on every recomposition. Most
 * strings come from passing a dotted literal to t; a few are fixed English literals. Nothing here
 * holds state or needs a call order.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhoneDisabled
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Modifier.size(14.dp) shrinks the icon below the Material default of 24dp, and its accessibility
 * label is the common.cancel string rather than a separate close string.
 */
internal val closeIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Close, contentDescription = t("common.cancel"),
      modifier = Modifier.size(14.dp), tint = TelaColors.textFaint) }

/**
 * The RowScope receiver means this can only go where a RowScope lambda is expected, such as a
 * Material3 button's content slot.
 */
internal val blockButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("common.block"), color = TelaColors.danger) }

internal val cancelButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("common.cancel"), color = TelaColors.textSecondary) }

internal val blockExplainText: @Composable () -> Unit = @Composable {
  Text(text = t("person.blockExplain"), color = TelaColors.textSecondary) }

internal val emptyLambdaA: @Composable () -> Unit = @Composable {
}

/**
 * Same body as cancelButtonLabel; a separate val gives this slot its own instance.
 */
internal val cancelLabelInSheet: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("common.cancel"), color = TelaColors.textSecondary) }

internal val emptyLambdaB: @Composable () -> Unit = @Composable {
}

/**
 * Also the same body as cancelButtonLabel, kept as its own instance for a third slot.
 */
internal val cancelLabelInDialog: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("common.cancel"), color = TelaColors.textSecondary) }

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it and
 * announce only nearby text.
 */
internal val flagIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Flag, contentDescription = null, tint = TelaColors.violetSoft) }

internal val reportMessageText: @Composable () -> Unit = @Composable {
  Text(text = t("chat.reportMessage"), color = TelaColors.textPrimary) }

internal val sendRequestLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("chat.sendRequest"), color = TelaColors.violet) }

internal val notNowLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("common.notNow"), color = TelaColors.textSecondary) }

/**
 * Same Lock glyph as lockIconSecondary, but tinted violetSoft instead of textSecondary.
 */
internal val lockIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Lock, contentDescription = null, tint = TelaColors.violetSoft) }

internal val photosOffText: @Composable () -> Unit = @Composable {
  Text(text = t("chat.photosOff"), color = TelaColors.textPrimary) }

internal val backIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = t("common.back"), tint = TelaColors.textPrimary) }

/**
 * Voice and video call icons share the signal tint and differ only in glyph and description key.
 */
internal val voiceCallIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Call, contentDescription = t("chat.voiceCall"),
      tint = TelaColors.signal) }

internal val videoCallIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Videocam, contentDescription = t("chat.videoCall"),
      tint = TelaColors.signal) }

internal val moreIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.MoreVert, contentDescription = t("common.more"),
      tint = TelaColors.textSecondary) }

internal val renameIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.DriveFileRenameOutline, contentDescription = null, tint = TelaColors.violetSoft) }

/**
 * No color is passed, so Text falls back to the current LocalContentColor, unlike
 * disappearingTextPrimary, which pins textPrimary for the same key.
 */
internal val disappearingText: @Composable () -> Unit = @Composable {
  Text(text = t("chat.disappearing")) }

internal val stopAllowingCallsText: @Composable () -> Unit = @Composable {
  Text(text = t("chat.stopAllowingCalls")) }

internal val phoneDisabledIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.PhoneDisabled, contentDescription = null, tint = TelaColors.textSecondary) }

internal val turnOffPhotosText: @Composable () -> Unit = @Composable {
  Text(text = t("chat.turnOffPhotos")) }

internal val lockIconSecondary: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Lock, contentDescription = null, tint = TelaColors.textSecondary) }

/**
 * Typed () -> Unit rather than RowScope, so it fits a plain text slot and not a button's content
 * slot.
 */
internal val reportLabel: @Composable () -> Unit = @Composable {
  Text(text = t("common.report"), color = TelaColors.violetSoft) }

internal val flagIconAlt: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Flag, contentDescription = null, tint = TelaColors.violetSoft) }

internal val blockLabelDanger: @Composable () -> Unit = @Composable {
  Text(text = t("common.block"), color = TelaColors.danger) }

internal val blockIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Block, contentDescription = null, tint = TelaColors.danger) }

internal val doneLabel: @Composable RowScope.() -> Unit = @Composable {
  // The text is the literal "Done", not a value from t, so it reads the same whatever t returns.
  Text(text = "Done", color = TelaColors.violet) }

internal val disappearingTextPrimary: @Composable () -> Unit = @Composable {
  Text(text = t("chat.disappearing"), color = TelaColors.textPrimary) }

internal val ignoreLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("chat.ignore"), color = TelaColors.textSecondary) }

internal val onceLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = t("chat.once"), color = TelaColors.signal) }

internal val placeholderText: @Composable () -> Unit = @Composable {
  Text(text = "Say something\u2026", color = TelaColors.textFaint) }

internal val micIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.Default.Mic, contentDescription = t("chat.recordVoice"),
      modifier = Modifier.size(22.dp), tint = TelaColors.violetSoft) }

internal val sendIcon: @Composable () -> Unit = @Composable {
  // The tint is a literal Color value rather than a TelaColors entry; sendVoiceIcon uses the same
  // value and the same 20.dp size.
  Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = t("common.send"),
      modifier = Modifier.size(20.dp), tint = Color(0xFF1C0C05)) }

internal val allowButtonLabel: @Composable RowScope.() -> Unit = @Composable {
  // No color is given, so the text takes the enclosing button's content color, while
  // MaterialTheme.typography.labelLarge sets its size and weight.
  Text(text = "Allow", style = MaterialTheme.typography.labelLarge) }

/**
 * Shows the literal "Not now", while notNowLabel gets the same words' slot text from t with
 * common.notNow.
 */
internal val mediaRequestNotNowLabel: @Composable RowScope.() -> Unit = @Composable {
  Text(text = "Not now", color = TelaColors.textSecondary) }

internal val deleteIcon: @Composable () -> Unit = @Composable {
  // The Delete glyph is described with the chat.cancelRecording key, so screen readers announce
  // the action rather than the picture.
  Icon(imageVector = Icons.Default.Delete, contentDescription = t("chat.cancelRecording"),
      tint = TelaColors.textSecondary) }

/**
 * Matches sendIcon in glyph, size and tint, but has its own description key so a voice send is
 * announced apart from a text send.
 */
internal val sendVoiceIcon: @Composable () -> Unit = @Composable {
  Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = t("chat.sendVoice"),
      modifier = Modifier.size(20.dp), tint = Color(0xFF1C0C05)) }
