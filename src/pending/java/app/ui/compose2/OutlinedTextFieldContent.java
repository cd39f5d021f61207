/*
 * A composable body that draws an outlined text field from values captured at construction. On
 * each call it either skips, when the composer reports unchanged arguments, or does the full
 * build. The full build sizes the caller's modifier to the field's minimum dimensions and turns
 * the field state's color into a brush. It then remembers an OutlinedTextFieldInner decoration
 * that carries the label, placeholder, icons and shape. All of this goes to
 * TextFieldCore.BasicTextField. Trace events bracket the work only while a trace is in progress.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.roguecleaning.tela.R;
import graphics.SolidBrush;
import graphics.TextStyleSpec;
import input.VisualTransformation;
import interaction.KeyboardActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import lambdas.ComposableLambdaHandle;
import resources.Dimens;
import resources.StringResources;
import text.TextStyle;
import textinput.TextFieldColors;
import textinput.TextFieldCore;
import textinput.TextFieldInteractionSource;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Body of the Material3 OutlinedTextField: sizes the field, builds the
 * decoration lambda and hands everything to the core text field.
 */
public final class OutlinedTextFieldContent implements Function2 {
    public final Modifier modifier;
    /**
     * Read twice per invocation: once for its color value, and once as an argument to the
     * decoration lambda.
     */
    public final FieldState fieldState;
    public final String value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final boolean isError;
    public final TextStyle textStyle;
    public final TextFieldColors colors;
    public final TextFieldInteractionSource interactionSource;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final KeyboardActions keyboardActions;
    public final Function2 labelContent;
    public final Function2 placeholderContent;
    public final Function2 leadingIconContent;
    public final Function2 trailingIconContent;
    /**
     * Forwarded only to the decoration lambda, never to BasicTextField directly.
     */
    public final TextStyleSpec shape;

    public OutlinedTextFieldContent(Modifier modifier, FieldState fieldState, String value, Function1 onValueChange, boolean enabled, boolean isError, TextStyle textStyle, TextFieldColors colors, TextFieldInteractionSource interactionSource, boolean singleLine, int minLines, int maxLines, VisualTransformation visualTransformation, KeyboardActions keyboardActions, Function2 labelContent, Function2 placeholderContent, Function2 leadingIconContent, Function2 trailingIconContent, TextStyleSpec shape) {
        this.modifier = modifier;
        this.fieldState = fieldState;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.isError = isError;
        this.textStyle = textStyle;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.keyboardActions = keyboardActions;
        this.labelContent = labelContent;
        this.placeholderContent = placeholderContent;
        this.leadingIconContent = leadingIconContent;
        this.trailingIconContent = trailingIconContent;
        this.shape = shape;
    }

    /**
     * Compose calls this with the active composer and the boxed changed bitmask. It returns Unit
     * whether the body runs or is skipped.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // When the low two bits of the mask equal 2, the arguments are reported unchanged and the
        // composer may skip. skipToGroupEnd then jumps over this group, so the slot table stays
        // aligned with the previous composition.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1874034984, i, -1, "androidx.compose.material3.OutlinedTextField.<anonymous> (OutlinedTextField.kt:405)");
            }
            // The empty replace group still takes its own keyed slot, so the group layout matches
            // on every recomposition.
            composer.startReplaceGroup(-903106918);
            composer.endReplaceGroup();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier containerModifier = this.modifier.then(companion);
            StringResources.stringResource(composer, R.string.default_error_message);
            float baseSize = Dimens.baseSize;
            // Applies TextFieldSizes.minWidth and minHeight only where the incoming constraints
            // leave width or height unconstrained. A caller that sets an explicit size keeps it.
            Modifier sizedModifier = SizeKt.defaultMinSize(containerModifier, TextFieldSizes.minWidth, TextFieldSizes.minHeight);
            FieldState fieldState = this.fieldState;
            // The color is read fresh on every invocation, so a changed fieldState.color reaches
            // the brush on the next recomposition.
            long j1Value = fieldState.color;
            SolidBrush solidBrush = new SolidBrush(j1Value);
            Function2 trailingIconContent = this.trailingIconContent;
            TextStyleSpec shape = this.shape;
            String value = this.value;
            boolean enabled = this.enabled;
            boolean singleLine = this.singleLine;
            VisualTransformation visualTransformation = this.visualTransformation;
            KeyboardActions keyboardActions = this.keyboardActions;
            Function2 labelContent = this.labelContent;
            Function2 placeholderContent = this.placeholderContent;
            Function2 leadingIconContent = this.leadingIconContent;
            // Remembers the decoration lambda at this call's position under a fixed key. The
            // OutlinedTextFieldInner passed in is rebuilt on every invocation from the current
            // captured values, so the decoration sees them rather than stale ones.
            ComposableLambdaHandle content = ComposableLambdaFactory.rememberComposableLambda(
                    -1189274459,
                    true,
                    new OutlinedTextFieldInner(
                            value,
                            enabled,
                            singleLine,
                            visualTransformation,
                            keyboardActions,
                            labelContent,
                            placeholderContent,
                            leadingIconContent,
                            trailingIconContent,
                            fieldState,
                            shape
                    ),
                    composer,
                    54
            );
            // Passes the field's value, callback, sized modifier, enabled and error flags, style,
            // colors, interaction source, single-line flag and line limits on to the core field.
            // The visual transformation, keyboard actions, brush and remembered decoration go with
            // them. minLines and maxLines are passed exactly as given, with no range check here.
            TextFieldCore.BasicTextField(value, this.onValueChange, sizedModifier, enabled,
                    this.isError, this.textStyle, this.colors, this.interactionSource, singleLine, this.minLines,
                    this.maxLines, visualTransformation, null, keyboardActions, solidBrush, content, composer, 0, 196608);
            // Ends the trace event only when tracing is active, matching the conditional start
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
