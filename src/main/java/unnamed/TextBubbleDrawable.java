/*
 * Draws a text label inside a Material shape and shifts the bubble sideways to keep it within
 * windowBounds. When shapeEnabled is set, the shape's bottom edge carries a marker arrow.
 * getHorizontalOffset decides the shift, and draw translates the canvas by it. buildShapeModel
 * moves the arrow the opposite way, clamped within the bottom edge. Scale, pivot and text alpha
 * are applied at draw time, and the text is centred on the bounds using the paint's font metrics.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class TextBubbleDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate {
    public int minHeight;
    public int minWidth;
    public final Context context;
    public final Paint.FontMetrics fontMetrics;
    public int arrowSize;
    public CharSequence text;
    public int edgePadding;
    public int horizontalPadding;
    public int edgeOffset;
    public boolean shapeEnabled;
    public final TextDrawableHelper textHelper;
    public final BoundsListener boundsHelper;
    public final Rect windowBounds;
    public float scaleX, scaleY, pivotYFraction, textAlpha;

    public TextBubbleDrawable(Context context, int i) {
        super(context, null, 0, i);
        this.fontMetrics = new Paint.FontMetrics();
        TextDrawableHelper helper = new TextDrawableHelper(this);
        this.textHelper = helper;
        this.boundsHelper = new BoundsListener(this, 2);
        this.windowBounds = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotYFraction = 0.5f;
        this.textAlpha = 1.0f;
        this.context = context;
        // Text is measured and drawn with the display density and centre alignment, so drawText at
        // bounds.centerX() centres the label horizontally.
        helper.getTextPaint().density = context.getResources().getDisplayMetrics().density;
        helper.getTextPaint().setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float horizontalOffset = getHorizontalOffset();
        // Lifts the bubble by arrowSize times (sqrt 2 - 1); for arrowSize 10 that is about -4.14
        // px.
        float sqrt = (float) (-(Math.sqrt(2.0d) * ((double) this.arrowSize) - ((double) this.arrowSize)));
        float sx = this.scaleX;
        float sy = this.scaleY;
        float left = getBounds().left;
        float width = (getBounds().width() * 0.5f) + left;
        float top = getBounds().top;
        // Scales about the horizontal centre and a point pivotYFraction of the way down the
        // bounds; a fraction of 0.5 scales about the centre.
        canvas.scale(sx, sy, width, (this.pivotYFraction * getBounds().height()) + top);
        canvas.translate(horizontalOffset, sqrt);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            TextDrawableHelper helper = this.textHelper;
            TextPaint textPaint = helper.getTextPaint();
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Centres the text vertically. Ascent is negative, so with ascent -30 and descent 10
            // the baseline sits 10 px below centerY.
            int baseline = (int) (centerY - ((fontMetrics.descent + fontMetrics.ascent) / 2.0f));
            TextAppearance textAppearance = helper.getTextAppearance();
            TextPaint drawPaint = helper.getTextPaint();
            // The paint is only refreshed with the drawable state and textAlpha when a text
            // appearance is set; otherwise it draws with its current settings.
            if (textAppearance != null) {
                drawPaint.drawableState = getState();
                helper.getTextAppearance().updateDrawState(this.context, drawPaint, (TextAppearanceFontCallback) LibraryMembers.get(helper, "fontCallback"));
                drawPaint.setAlpha((int) (this.textAlpha * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), baseline, drawPaint);
        }
        canvas.restore();
    }

    /** A new text size changes what is drawn, so the bubble is drawn again. */
    @Override
    public final void onTextSizeChange() {
        invalidateSelf();
    }

    @Override
    public final boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public final int getIntrinsicHeight() {
        // Uses the larger of the text size and minHeight; no vertical padding is added.
        return (int) Math.max(this.textHelper.getTextPaint().getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        CharSequence text = this.text;
        // Example: horizontalPadding 8 and text 40 px wide give 56, raised to minWidth if that is
        // larger. Null text counts as width 0.
        float width = (this.horizontalPadding * 2) + (text == null ? 0.0f : this.textHelper.getTextWidth(text.toString()));
        return (int) Math.max(width, this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Rebuilds the bottom edge on each bounds change, because the arrow offset depends on the
        // new bounds.
        if (this.shapeEnabled) {
            ShapeAppearanceModel.Builder builder = getShapeAppearanceModel().toBuilder();
            builder.setBottomEdge(buildShapeModel());
            setShapeAppearanceModel(builder.build());
        }
    }

    public final float getHorizontalOffset() {
        int offset;
        Rect rect = this.windowBounds;
        // Right overflow takes priority. With windowBounds.right 500, bounds.right 520 and
        // edgePadding 8, the offset is -28 and the bubble moves left. Otherwise a positive left
        // gap moves it right, and no overflow gives 0.
        if (rect.right - getBounds().right - this.edgePadding - this.edgeOffset < 0) {
            offset = rect.right - getBounds().right - this.edgePadding - this.edgeOffset;
        } else {
            if (rect.left - getBounds().left - this.edgePadding + this.edgeOffset <= 0) {
                return 0.0f;
            }
            offset = rect.left - getBounds().left - this.edgePadding + this.edgeOffset;
        }
        return offset;
    }

    public final OffsetEdgeTreatment buildShapeModel() {
        float offset = -getHorizontalOffset();
        double width = getBounds().width();
        // Half of the edge width left after the arrow's diagonal; the arrow offset is clamped to
        // plus or minus this value so the arrow stays on the edge. Example: width 100 and
        // arrowSize 10 give about 42.9.
        float sqrt = (float) (width - Math.sqrt(2.0d) * ((double) this.arrowSize)) / 2.0f;
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.arrowSize), Math.min(Math.max(offset, -sqrt), sqrt));
    }
}
