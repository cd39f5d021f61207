/*
 * Draws one chat message bubble as a Compose column whose padding depends on largePadding. The
 * column holds the message body, a small spacer and a status row. The body is chosen by the
 * message type: image and video get media previews, voice gets a player, and every other type is
 * shown as text. Translated text may add a toggle row under it. The status row can show a
 * disappearing-timer icon, a sending, read or delivered icon for own messages, and the clock time.
 * Each layout node is emitted by hand with the same sequence: check the applier, start the node,
 * create or reuse it, set the measure policy, locals, key hash and modifier, then end the node.
 * Branches are wrapped in replace groups with fixed keys, and empty groups stand in for branches
 * not taken, so slot positions stay aligned across recompositions.
 */
package app.ui.screens;

import app.closing.ResourceHelpers;
import app.ui.components.AppScaffold;
import app.ui.compose.UiKt;
import app.ui.media.MediaPreviews;
import app.ui.theme.AppColors;
import app.ui.theme.AppDimens;
import app.vicinity.ui.UiChatMessage;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import app.ui.compose2.IconKt;
import app.ui.compose2.TextKt;
import app.ui.compose2.Typography;
import app.ui.compose2.TypographyKt;
import c3.TextStyle;
import com.ixverix.vicinity.data.Backend;
import com.ixverix.vicinity.data.ChatMessage;
import com.ixverix.vicinity.data.LocalizationKt;
import i7.Unit;
import r1.Modifier;
import y7.Function2;

public final class MessageBubbleContent implements Function2 {
    public final boolean largePadding;
    /**
     * Supplies the type, media id, expiry and creation time, while the displayed text,
     * translation, showOriginal and sending flag come from item.
     */
    public final ChatMessage message;
    public final boolean mediaHidden;
    public final y7.a_2 onShowMedia;
    public final y7.l_2 onImageClick;
    public final y7.l_2 onVideoClick;
    public final boolean isOwn;
    public final boolean clickableText;
    /**
     * Its message field is the source of the plain text shown, which can differ from the message
     * field above if the two were built from different objects.
     */
    public final UiChatMessage item;
    public final y7.a_2 onTextAction;
    public final y7.a_2 onToggleTranslation;
    public final boolean isRead;

    public MessageBubbleContent(boolean largePadding, ChatMessage message, boolean mediaHidden, y7.a_2 onShowMedia, y7.l_2 onImageClick, y7.l_2 onVideoClick, boolean isOwn, boolean clickableText, UiChatMessage item, y7.a_2 onTextAction, y7.a_2 onToggleTranslation, boolean isRead) {
        this.largePadding = largePadding;
        this.message = message;
        this.mediaHidden = mediaHidden;
        this.onShowMedia = onShowMedia;
        this.onImageClick = onImageClick;
        this.onVideoClick = onVideoClick;
        this.isOwn = isOwn;
        this.clickableText = clickableText;
        this.item = item;
        this.onTextAction = onTextAction;
        this.onToggleTranslation = onToggleTranslation;
        this.isRead = isRead;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiChatMessage uiChatMessage = this.item;
        ChatMessage chatMessage = uiChatMessage.message;
        String translation = uiChatMessage.translation;
        boolean showOriginal = uiChatMessage.showOriginal;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        r1.i_2 verticalAlignment = r1.c_2.r;
        // The low two bits of the mask equal 2 only when the caller reports no change. In that
        // case shouldExecute may let the whole body be skipped through skipToGroupEnd. Bit 1 is
        // passed as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1025695539, intValue, -1, "com.ixverix.vicinity.ui.screens.MessageBubble.<anonymous>.<anonymous> (ChatScreen.kt:1433)");
            }
            boolean largePadding = this.largePadding;
            // For example, largePadding true pads the column with spacingLarge, and false uses
            // spacingSmall.
            float f = largePadding ? AppDimens.spacingLarge : AppDimens.spacingSmall;
            r1.o_2 modifierCompanion = r1.o_2.a;
            Modifier paddedModifier = b0.d_2.A(modifierCompanion, f);
            b0.b0_2 columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = r1.a_2.c(composer, paddedModifier);
            r2.h_2.g.getClass();
            r2.f_2 nodeFactory = r2.g_2.b;
            // A layout node can only be emitted under an applier, so a missing one is reported
            // before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a fresh node is built from nodeFactory. On recomposition the
            // node in this slot is reused, so the updater writes below act on the existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // set_impl writes a property only when it differs from the stored value, while
            // init_impl writes only when the node is new. As a result, an unchanged bubble costs
            // no node updates.
            Composer updater = Updater.constructor_impl(composer);
            // These setter and reconciler objects are held in locals because the translation row
            // and the status row reuse them for their own nodes.
            r2.e_2 setMeasurePolicy = r2.g_2.f;
            Updater.set_impl_2(updater, columnPolicy, setMeasurePolicy);
            r2.e_2 setLocals = r2.g_2.e;
            Updater.set_impl_2(updater, currentCompositionLocalMap, setLocals);
            Integer hashValue = compositeKeyHash;
            r2.e_2 setCompositeKeyHash = r2.g_2.g;
            Updater.init_impl_2(updater, hashValue, setCompositeKeyHash);
            r2.d_2 reconciler = r2.g_2.h;
            Updater.reconcile_impl(updater, reconciler);
            r2.e_2 setModifier = r2.g_2.d;
            Updater.set_impl_2(updater, materializedModifier, setModifier);
            ChatMessage message = this.message;
            String type = message.getType();
            // Dispatch compares the hash first and then confirms with equals on the literal. A
            // type whose hash matches but whose text differs falls through to the text branch, as
            // does any type such as "text" or an unknown value.
            int typeHash = type.hashCode();
            boolean mediaHidden = this.mediaHidden;
            y7.a_2 onShowMedia = this.onShowMedia;
            boolean isOwn = this.isOwn;
            // Every media branch ends with break bubbleContent after closing its group, so only
            // types that match none of them reach the text branch at the end of this block.
            bubbleContent: {
                if (typeHash != 100313435) {
                    if (typeHash != 112202875) {
                        if (typeHash == 112386354 && type.equals("voice")) {
                            composer.startReplaceGroup(1008404308);
                            // Voice messages are tinted onOwnBubble when isOwn and secondaryAccent
                            // otherwise. No remembered click handler is needed for them.
                            AppScaffold.voiceMessage(Backend.INSTANCE.mediaUrl(message.getMediaId()), null, isOwn ? AppColors.onOwnBubble : AppColors.secondaryAccent, composer, 0);
                            composer.endReplaceGroup();
                            break bubbleContent;
                        }
                    } else if (type.equals("video")) {
                        composer.startReplaceGroup(1007884128);
                        String mediaUrl = Backend.INSTANCE.mediaUrl(message.getMediaId());
                        y7.l_2 onVideoClick = this.onVideoClick;
                        // The handler is rebuilt only if onVideoClick or message changed, or if
                        // the slot is still empty on first composition, so recompositions reuse
                        // one instance. The non-short-circuit | makes both changed calls run every
                        // time, which keeps the composer's slot reads in the same order.
                        boolean changed = composer.changed(onVideoClick) | composer.changed(message);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            // TableNames wraps the click callback and the message. Its last
                            // argument is 1 here and 0 in the image branch.
                            onClick = new TableNames(onVideoClick, message, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        // Video previews are full width at height 180 with true as the sixth
                        // argument, whereas the image branch uses height 220, false and different
                        // trailing masks.
                        MediaPreviews.mediaPreview(mediaUrl, mediaHidden, onShowMedia, (y7.a_2) onClick, androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), 180), true, composer, 221184, 0);
                        composer.endReplaceGroup();
                        break bubbleContent;
                    }
                } else if (type.equals("image")) {
                    composer.startReplaceGroup(1007393832);
                    String mediaUrl = Backend.INSTANCE.mediaUrl(message.getMediaId());
                    y7.l_2 onImageClick = this.onImageClick;
                    // This follows the same remember rule as the video branch, keyed on
                    // onImageClick and message.
                    boolean changed = composer.changed(onImageClick) | composer.changed(message);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new TableNames(onImageClick, message, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    MediaPreviews.mediaPreview(mediaUrl, mediaHidden, onShowMedia, (y7.a_2) onClick, androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0f), 220), false, composer, 24576, 32);
                    composer.endReplaceGroup();
                    break bubbleContent;
                }
                // Any other type is shown as text, with an optional translation toggle
                composer.startReplaceGroup(1008717377);
                if (this.clickableText) {
                    composer.startReplaceGroup(1008699118);
                    // The translation is shown unless showOriginal is set or no translation
                    // exists. For example, translation "Hola" with showOriginal false shows
                    // "Hola", while showOriginal true or a null translation shows the original
                    // text.
                    AppScaffold.actionText(showOriginal || translation == null ? chatMessage.getText() : translation, this.onTextAction, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1008959952);
                    // This applies the same selection rule with the condition inverted, so both
                    // text paths agree on what is displayed.
                    String str = !showOriginal && translation != null ? translation : chatMessage.getText();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                    }
                    ProvidableCompositionLocal providableCompositionLocal = TypographyKt.a;
                    // Typography is read from the composition local, and its j style is used for
                    // the message body.
                    Typography typography = (Typography) composer.consume(providableCompositionLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle bodyStyle = typography.j;
                    TextKt.b(str, null, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0, 131066);
                    // The toggle row appears only when a translation exists and differs from the
                    // original text. A translation identical to the text gets the empty group
                    // 1010791897 instead, so nothing extra is drawn.
                    if (translation != null && !translation.equals(chatMessage.getText())) {
                        composer.startReplaceGroup(1009389798);
                        float spacing = AppDimens.spacingSmall;
                        b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, spacing), composer, 6);
                        // The row's modifier passes onToggleTranslation to v.n_2.k over a clip
                        // with shape j0.e_2.b(8), then applies padding through b0.d_2.C.
                        Modifier toggleModifier = b0.d_2.C(v.n_2.k(null, v1.h_2.c(modifierCompanion, j0.e_2.b(8)), false, this.onToggleTranslation, 15), 0.0f, 2, 1);
                        b0.a2_2 rowPolicy = b0.z1_2.a(b0.j.a, verticalAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedToggle = r1.a_2.c(composer, toggleModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // This emits the row node with the same sequence as the column. The helper
                        // bundles the measure-policy and locals writes, and s2.u_2.m applies the
                        // key hash and reconcile.
                        Composer rowUpdater = ResourceHelpers.setMeasurePolicyAndLocals(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocals);
                        s2.u_2.m(rowKeyHash, rowUpdater, setCompositeKeyHash, rowUpdater, reconciler);
                        Updater.set_impl_2(rowUpdater, materializedToggle, setModifier);
                        e2.f_2 translateIcon = u0.b_2.o;
                        // The vector is built only the first time and is then cached in the static
                        // u0.b_2.o, so later bubbles reuse one instance. The path describes a 24
                        // by 24 viewport with a solid fill.
                        if (translateIcon == null) {
                            e2.e_2 builder = new e2.e_2("Filled.Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = e2.i0_2.a;
                            y1.w0 fill = new y1.w0(y1.t_2.b);
                            e2.g_2 path = new e2.g_2(0);
                            path.m(12.87f, 15.07f);
                            path.l(-2.54f, -2.51f);
                            path.l(0.03f, -0.03f);
                            path.e(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f);
                            path.k(17.0f, 6.0f);
                            path.k(17.0f, 4.0f);
                            path.j(-7.0f);
                            path.k(10.0f, 2.0f);
                            path.k(8.0f, 2.0f);
                            path.r(2.0f);
                            path.k(1.0f, 4.0f);
                            path.r(1.99f);
                            path.j(11.17f);
                            path.d(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f);
                            path.d(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f);
                            path.j(-2.0f);
                            path.e(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f);
                            path.l(-5.09f, 5.02f);
                            path.k(4.0f, 19.0f);
                            path.l(5.0f, -5.0f);
                            path.l(3.11f, 3.11f);
                            path.l(0.76f, -2.04f);
                            path.c();
                            path.m(18.5f, 10.0f);
                            path.j(-2.0f);
                            path.k(12.0f, 22.0f);
                            path.j(2.0f);
                            path.l(1.12f, -3.0f);
                            path.j(4.75f);
                            path.k(21.0f, 22.0f);
                            path.j(2.0f);
                            path.l(-4.5f, -12.0f);
                            path.c();
                            path.m(15.88f, 17.0f);
                            path.l(1.62f, -4.33f);
                            path.k(19.12f, 17.0f);
                            path.j(-3.24f);
                            path.c();
                            e2.e_2.a(builder, path.b, 0, fill);
                            translateIcon = builder.b();
                            u0.b_2.o = translateIcon;
                        }
                        long secondaryColor = AppColors.textSecondary;
                        // The icon, spacer and label all use textSecondary, so the toggle row
                        // reads as secondary to the message.
                        IconKt.b(translateIcon, null, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 11), secondaryColor, composer, 3504, 0);
                        b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifierCompanion, spacing), composer, 6);
                        int labelGroupKey;
                        String labelKey;
                        // The label depends on the current mode: showOriginal picks
                        // "translate.showTranslation" and otherwise "translate.translated". Each
                        // choice uses its own group key so the two lookups never share a slot.
                        if (showOriginal) {
                            labelGroupKey = 155433447;
                            labelKey = "translate.showTranslation";
                        } else {
                            labelGroupKey = 155548364;
                            labelKey = "translate.translated";
                        }
                        String sharedString = ResourceHelpers.translateInGroup(composer, labelGroupKey, labelKey, composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
                        }
                        Typography labelTypography = (Typography) composer.consume(providableCompositionLocal);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        TextKt.b(sharedString, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelTypography.o, composer, 384, 0, 131066);
                        // This closes the row node opened above, before the enclosing replace
                        // group is ended.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1010791897);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // This spacer separates the body from the status row whatever branch drew the body.
            b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifierCompanion, AppDimens.spacingSmall), composer, 6);
            r1.h_2 endAlignment = r1.c_2.v;
            // The row is aligned with endAlignment. Its first padding value is 0 when largePadding
            // already supplies wide padding, and spacingMedium otherwise.
            Modifier statusModifier = b0.d_2.C(new b0.v0_2(endAlignment), largePadding ? 0 : AppDimens.spacingMedium, 0.0f, 2);
            b0.a2_2 statusPolicy = b0.z1_2.a(b0.j.a, verticalAlignment, composer, 48);
            int statusKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap statusLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedStatus = r1.a_2.c(composer, statusModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer statusUpdater = ResourceHelpers.setMeasurePolicyAndLocals(composer, statusPolicy, setMeasurePolicy, statusLocalMap, setLocals);
            s2.u_2.m(statusKeyHash, statusUpdater, setCompositeKeyHash, statusUpdater, reconciler);
            Updater.set_impl_2(statusUpdater, materializedStatus, setModifier);
            // The timer icon appears only for messages that have an expiry time. It is tinted from
            // secondaryAccent with factor 0.8 and labelled with the localized
            // "chat.disappearingMark".
            if (message.getExpiresAt() != null) {
                composer.startReplaceGroup(-1581514288);
                e2.f_2 timerIcon = t7.b_2.r();
                String disappearingLabel = LocalizationKt.t("chat.disappearingMark", composer, 6);
                long timerTint = y1.t_2.c(AppColors.secondaryAccent, 0.8f);
                IconKt.b(timerIcon, disappearingLabel, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 11), timerTint, composer, 3456, 0);
                // Each status icon is followed by the same composePadded call with 3, which spaces
                // it from the next item in the row.
                ResourceHelpers.composePadded(modifierCompanion, 3, composer, 6);
            } else {
                composer.startReplaceGroup(-1581140459);
                composer.endReplaceGroup();
            }
            // Delivery state is shown only for own messages. A message still sending shows the
            // sending icon. Otherwise isRead picks the read icon over the delivered icon.
            if (isOwn) {
                composer.startReplaceGroup(-1581074584);
                if (uiChatMessage.sending) {
                    composer.startReplaceGroup(-1581063734);
                    e2.f_2 sendingIcon = t7.b_2.p();
                    String sendingLabel = LocalizationKt.t("chat.sending", composer, 6);
                    long sendingTint = AppColors.textSecondary;
                    IconKt.b(sendingIcon, sendingLabel, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 12), sendingTint, composer, 3456, 0);
                    ResourceHelpers.composePadded(modifierCompanion, 3, composer, 6);
                } else {
                    if (this.isRead) {
                        composer.startReplaceGroup(-1580650287);
                        e2.f_2 doneAllIcon = t7.d_2.e;
                        // Like the translate icon, this vector is built on first use and cached in
                        // the static t7.d_2.e.
                        if (doneAllIcon == null) {
                            e2.e_2 builder = new e2.e_2("Filled.DoneAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = e2.i0_2.a;
                            y1.w0 fill = new y1.w0(y1.t_2.b);
                            e2.g_2 path = new e2.g_2(0);
                            path.m(18.0f, 7.0f);
                            path.l(-1.41f, -1.41f);
                            path.l(-6.34f, 6.34f);
                            path.l(1.41f, 1.41f);
                            path.k(18.0f, 7.0f);
                            path.c();
                            path.m(22.24f, 5.59f);
                            path.k(11.66f, 16.17f);
                            path.k(7.48f, 12.0f);
                            path.l(-1.41f, 1.41f);
                            path.k(11.66f, 19.0f);
                            path.l(12.0f, -12.0f);
                            path.l(-1.42f, -1.41f);
                            path.c();
                            path.m(0.41f, 13.41f);
                            path.k(6.0f, 19.0f);
                            path.l(1.41f, -1.41f);
                            path.k(1.83f, 12.0f);
                            path.k(0.41f, 13.41f);
                            path.c();
                            e2.e_2.a(builder, path.b, 0, fill);
                            doneAllIcon = builder.b();
                            t7.d_2.e = doneAllIcon;
                        }
                        String readLabel = LocalizationKt.t("chat.read", composer, 6);
                        long readTint = AppColors.accent;
                        // The read icon is size 14 in the accent colour, while the sending and
                        // delivered icons are size 12 in textSecondary.
                        IconKt.b(doneAllIcon, readLabel, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 14), readTint, composer, 3456, 0);
                    } else {
                        composer.startReplaceGroup(-1580259253);
                        e2.f_2 deliveredIcon = t7.a_2.m();
                        String deliveredLabel = LocalizationKt.t("chat.delivered", composer, 6);
                        long deliveredTint = AppColors.textSecondary;
                        IconKt.b(deliveredIcon, deliveredLabel, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 12), deliveredTint, composer, 3456, 0);
                    }
                    // Read and delivered share this trailing composePadded call, so it sits
                    // outside their if/else.
                    ResourceHelpers.composePadded(modifierCompanion, 3, composer, 6);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1579862763);
                composer.endReplaceGroup();
            }
            // The clock time from getCreatedAt is always the last item in the status row, for own
            // and other messages alike.
            String formatClockTime = UiKt.formatClockTime(message.getCreatedAt());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)");
            }
            Typography timeTypography = (Typography) composer.consume(TypographyKt.a);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle timeStyle = timeTypography.o;
            TextKt.b(formatClockTime, null, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composer, 384, 0, 131066);
            // endNodes closes the nodes still open, and when it returns true the trace begun at
            // the top of this body is ended.
            if (ResourceHelpers.endNodes(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // This is reached when shouldExecute reported nothing to redo, so the runtime keeps
            // the previous output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
