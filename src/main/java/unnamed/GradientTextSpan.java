/*
 * Text span that paints characters at a given alpha with a shader tied to a GradientBrush. Because
 * it implements UpdateAppearance, the paint is reapplied through updateDrawState whenever the
 * text's draw state is refreshed.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final GradientBrush brush;
    public final float alpha;
    public final MutableValueState sizeState;
    public final DerivedValue shaderHolder;

    public GradientTextSpan(GradientBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        SizeValue size = new SizeValue(9205357640488583168L);
        this.sizeState = ComposerExtensions.mutableSizeState(size);
        // No shader is set here; updateDrawState reads it from shaderHolder each time it runs.
        this.shaderHolder = ComposerExtensions.lazyValue(new TaskDispatcher(this, 22));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        ComposeResources.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shaderHolder.getValue());
    }
}
