/*
 * Paints alternating light and grey squares row by row across its bounds, each 8 dp converted to
 * pixels, with the last row and column clipped to the edge. Alpha is kept here and applied to
 * every square, and the reported opacity follows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The image-crop mosaic: a checkerboard of two colours over the whole bounds. */
public class MosaicDrawable extends Drawable {
    private static final float SQUARE_DP = 8f;
    private static final int LIGHT = 0xFFFFFFFF;
    private static final int DARK = 0xFFCCCCCC;

    private final Paint paint = new Paint();
    private final int squareSize;
    private int alpha = 255;

    public MosaicDrawable(Context context) {
        // Rounded to whole pixels and never below 1, so the loops always advance; at density 2.75,
        // 8 dp gives round(22) = 22 px.
        squareSize = Math.max(1, Math.round(SQUARE_DP * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (int top = bounds.top, row = 0; top < bounds.bottom; top += squareSize, row++) {
            for (int left = bounds.left, column = 0; left < bounds.right; left += squareSize, column++) {
                // An even row plus column gives light, so the top-left square is always light and
                // neighbouring squares differ.
                paint.setColor((row + column) % 2 == 0 ? LIGHT : DARK);
                paint.setAlpha(alpha);
                canvas.drawRect(left, top, Math.min(left + squareSize, bounds.right),
                        Math.min(top + squareSize, bounds.bottom), paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Any alpha below 255 reports TRANSLUCENT, so whatever lies beneath is drawn too.
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
