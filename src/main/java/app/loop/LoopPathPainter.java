/*
 * Stamps a tile bitmap at regular steps along a rounded rectangular border and wraps the result in
 * a shader. buildPath fills the shared path with the border and replaces pathMeasure. The top
 * edge, or the right edge when mirrored, may carry a notch, a V loop or a U loop, and a circle or
 * rectangle contour may be added. createShader then reads pathMeasure, the width and height fields
 * and tileBitmap, stamps the tile along the border and the extra shape, and builds a clamped
 * BitmapShader from that image. buildPath must run before createShader, and buildPath's width and
 * height parameters never update the fields createShader reads.
 */
package app.loop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public final class LoopPathPainter {

    /**
     * Image stamped along the path; createShader returns at once while this is null.
     */
    public Bitmap tileBitmap;
    /**
     * Holds the stamped image at the size of the width and height fields; each createShader call
     * that gets past its guard allocates a fresh one.
     */
    public Bitmap outputBitmap;
    public Bitmap previewBitmap;
    public Bitmap spareBitmap;

    public BitmapShader shader;
    public SweepGradient sweepGradient;
    public float phase = 0f;

    /**
     * Only createShader reads the width and height fields, and both start at 0, so nothing is
     * drawn until a caller sets them to positive values.
     */
    public int width;
    /**
     * gap is the circle radius, or the rectangle's horizontal half-extent when not mirrored;
     * strokeWidth is the other half-extent; centerX and centerY place the shape.
     */
    public int height = 0, loopHeight = 150, gap = 60, strokeWidth = 60, centerX = 200, centerY = 200;
    /**
     * Subtracted from every sampled path position before a tile is drawn, so each tile's top-left
     * corner lands at that shifted point.
     */
    public int offsetX, offsetY;
    public int startOffset = 200, controlSpan = 150, curveWidth = 200, waveHeight = 100, segmentWidth = 200, tailWidth = 200;
    /**
     * inset sizes the top corners and depth the bottom ones; with the default 0 every corner curve
     * collapses to a point, giving sharp corners.
     */
    public int loopSize = 100, base = 150, depth = 0, loopWidth = 150, inset = 0;

    /**
     * When set, the notch or loop moves to the right edge and the extra shape's coordinates are
     * swapped.
     */
    public boolean mirrored = false;
    public boolean enabled = false;

    public float stepScale = 2f;
    public float lineWidth = 70f;
    public float padding = 35;

    /**
     * Only "circle" and "round" add a second contour; any other mode, including the default
     * "line", adds none.
     */
    public String mode = "line", mirror = "No", outline = "No";

    public final Context context;
    /**
     * Scratch arrays filled by getPosTan for each tile; only position is used, so tiles are drawn
     * unrotated.
     */
    public final float[] position = new float[2];
    public final float[] tangent = new float[2];

    public PathMeasure pathMeasure;

    /**
     * All radii are zero, so the "round" shape is drawn as a square-cornered rectangle.
     */
    public final float[] cornerRadii = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
    public int[] gradientColors;
    public float[] gradientStops;

    public final Paint paint = new Paint();
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();

    public LoopPathPainter(Context context) {
        paint.setStrokeWidth(70f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        this.context = context;
        gradientColors = new int[]{
                0xFFFF0000, // Red
                0xFFFFFF00, // Yellow
                0xFF00FF00, // Green
                Color.parseColor("#FF03A9F4"), // Blue (Light Blue)
                0xFF0000FF, // Blue (Deep Blue)
                0xFFFF00FF, // Magenta
                0xFFFF0000, // Red
        };
        gradientStops = new float[gradientColors.length];
        for (int i = 0; i < gradientStops.length; i++) {
            // Stops are (i + 1) / n, so with these 7 colors they run 1/7, 2/7, …, 7/7 = 1.
            gradientStops[i] = (float) ((i + 1) * (1.0 / gradientStops.length));
        }
    }

    // Builds the rounded border; the top edge (right edge when mirrored) may carry a notch or a loop,
    // and a circle or rounded rectangle may be added as a separate contour.
    public final void buildPath(int width, int height, String mode, String outline, boolean notched) {
        path.reset();
        // The path starts inset + padding in from the left, just after the top-left corner curve
        // that closes the border at the end.
        path.moveTo(inset + padding, padding);

        if (!mirrored) {
            // notched is checked first, so it overrides any outline value.
            if (notched) {
                // With width 1000 and the defaults, the edge runs to x = 100, curves down to (300,
                // 85) and (300, 135), stays flat at y = 135 to x = 700, and rises back to y = 35
                // at x = 900.
                int mid = width / 2;
                path.lineTo(mid - startOffset - tailWidth, padding);
                path.cubicTo(mid - startOffset - tailWidth, padding, mid - startOffset, padding, mid - curveWidth, padding + waveHeight / 2);
                path.cubicTo(mid - curveWidth, padding + waveHeight / 2, mid - controlSpan, padding + waveHeight, mid - segmentWidth, padding + waveHeight);

                path.lineTo(mid + segmentWidth, padding + waveHeight);
                path.cubicTo(mid + segmentWidth, padding + waveHeight, mid + controlSpan, padding + waveHeight, mid + curveWidth, padding + waveHeight / 2);
                path.cubicTo(mid + curveWidth, padding + waveHeight / 2, mid + startOffset, padding, mid + startOffset + tailWidth, padding);
            } else if (outline.equals("infilityV")) {
                // With width 1000 and the defaults, the drop starts at x = 250, reaches (450, 260)
                // and (550, 260) around a control point at y = 485, and rejoins the edge at x =
                // 750.
                int mid = width / 2;
                path.lineTo(mid - loopSize - loopWidth, padding);
                path.cubicTo(mid - loopSize - loopWidth, padding, mid - loopSize, padding, mid - loopSize / 2, padding + loopWidth + loopHeight / 2);
                path.cubicTo(mid - loopSize / 2, padding + loopWidth + loopHeight / 2, mid, padding + loopWidth + base + loopHeight, mid + loopSize / 2, padding + loopWidth + loopHeight / 2);
                path.cubicTo(mid + loopSize / 2, padding + loopWidth + loopHeight / 2, mid + loopSize, padding, mid + loopSize + loopWidth, padding);
            } else if (outline.equals("infilityU")) {
                // With width 1000 and the defaults, the sides are at x = 400 and 600 between y =
                // 185 and 335, and the fixed 100 rounds the bottom to y = 435 at x = 500.
                int mid = width / 2;
                path.lineTo(mid - loopSize - loopWidth, padding);
                path.cubicTo(mid - loopSize - loopWidth, padding, mid - loopSize, padding, mid - loopSize, padding + loopWidth);
                path.lineTo(mid - loopSize, padding + loopWidth + loopHeight);
                path.cubicTo(mid - loopSize, padding + loopWidth + loopHeight, mid - loopSize, padding + loopWidth + loopHeight + 100, mid, padding + loopWidth + loopHeight + 100);
                path.cubicTo(mid, padding + loopWidth + loopHeight + 100, mid + loopSize, padding + loopWidth + loopHeight + 100, mid + loopSize, padding + loopWidth + loopHeight);
                path.lineTo(mid + loopSize, padding + loopWidth);
                path.cubicTo(mid + loopSize, padding + loopWidth, mid + loopSize, padding, mid + loopSize + loopWidth, padding);
            }

            path.lineTo(width - inset - padding, padding);
            // Both control points sit on the line end and the corner, giving a rounded corner
            // inset pixels long on each side.
            path.cubicTo(width - inset - padding, padding, width - padding, padding, width - padding, padding + inset);

            // Stops depth pixels short of the bottom so the bottom-right corner curve can begin
            // there.
            path.lineTo(width - padding, height - padding - depth);
        } else {
            // In the mirrored case the top edge stays straight, and any notch or loop is built on
            // the right edge instead.
            path.lineTo(width - inset - padding, padding);
            path.cubicTo(width - inset - padding, padding, width - padding, padding, width - padding, padding + inset);

            if (notched) {
                // Same shapes as above, turned sideways: centred on height / 2 and pushed left,
                // into the border, instead of down.
                int mid = height / 2;
                path.lineTo(width - padding, mid - startOffset - tailWidth);
                path.cubicTo(width - padding, mid - startOffset - tailWidth, width - padding, mid - startOffset, width - padding - waveHeight / 2, mid - curveWidth);
                path.cubicTo(width - padding - waveHeight / 2, mid - curveWidth, width - padding - waveHeight, mid - controlSpan, width - padding - waveHeight, mid - segmentWidth);

                path.lineTo(width - padding - waveHeight, mid + segmentWidth);
                path.cubicTo(width - padding - waveHeight, mid + segmentWidth, width - padding - waveHeight, mid + controlSpan, width - padding - waveHeight / 2, mid + curveWidth);
                path.cubicTo(width - padding - waveHeight / 2, mid + curveWidth, width - padding, mid + startOffset, width - padding, mid + startOffset + tailWidth);
            } else if (outline.equals("infilityV")) {
                int mid = height / 2;
                path.lineTo(width - padding, mid - loopSize - loopWidth);
                path.cubicTo(width - padding, mid - loopSize - loopWidth, width - padding, mid - loopSize, width - padding - loopWidth - loopHeight / 2, mid - loopSize / 2);
                path.cubicTo(width - padding - loopWidth - loopHeight / 2, mid - loopSize / 2, width - padding - loopWidth - base - loopHeight, mid, width - padding - loopWidth - loopHeight / 2, mid + loopSize / 2);
                path.cubicTo(width - padding - loopWidth - loopHeight / 2, mid + loopSize / 2, width - padding, mid + loopSize, width - padding, mid + loopSize + loopWidth);
            } else if (outline.equals("infilityU")) {
                int mid = height / 2;
                path.lineTo(width - padding, mid - loopSize - loopWidth);
                path.cubicTo(width - padding, mid - loopSize - loopWidth, width - padding, mid - loopSize, width - padding - loopWidth, mid - loopSize);
                path.lineTo(width - padding - loopWidth - loopHeight, mid - loopSize);
                path.cubicTo(width - padding - loopWidth - loopHeight, mid - loopSize, width - padding - loopHeight - loopWidth - 100, mid - loopSize, width - padding - loopHeight - loopWidth - 100, mid);
                path.cubicTo(width - padding - loopHeight - loopWidth - 100, mid, width - padding - loopHeight - loopWidth - 100, mid + loopSize, width - padding - loopWidth - loopHeight, mid + loopSize);
                path.lineTo(width - padding - loopWidth, mid + loopSize);
                path.cubicTo(width - padding - loopWidth, mid + loopSize, width - padding, mid + loopSize, width - padding, mid + loopSize + loopWidth);
            }

            path.lineTo(width - padding, height - padding - depth);
        }

        // Bottom-right corner curve with legs depth long, matching the top corners' use of inset.
        path.cubicTo(width - padding, height - padding - depth, width - padding, height - padding, width - padding - depth, height - padding);

        path.lineTo(padding + depth, height - padding);
        path.cubicTo(padding + depth, height - padding, padding, height - padding, padding, height - padding - depth);

        path.lineTo(padding, padding + inset);
        path.cubicTo(padding, padding + inset, padding, padding, padding + inset, padding);
        // Runs 20 pixels past the starting point, so the end of the border overlaps its start
        // along the top edge.
        path.lineTo(padding + inset + 20, padding);

        if (mirrored) {
            if (mode.equals("circle")) {
                // Mirrored coordinates swap axes: with width 1000 and centerX = centerY = 200 the
                // circle sits at (800, 200) instead of (200, 200).
                path.addCircle(width - centerY, centerX, gap, Path.Direction.CW);
            } else if (mode.equals("round")) {
                path.addRoundRect(new RectF(width - centerY - strokeWidth, centerX - gap, width - centerY + strokeWidth, centerX + gap), cornerRadii, Path.Direction.CW);
            }
        } else {
            if (mode.equals("circle")) {
                path.addCircle(centerX, centerY, gap, Path.Direction.CW);
            } else if (mode.equals("round")) {
                path.addRoundRect(new RectF(centerX - gap, centerY - strokeWidth, centerX + gap, centerY + strokeWidth), cornerRadii, Path.Direction.CW);
            }
        }
        // Applies to the last contour: the added shape when one exists, otherwise the border
        // itself.
        path.close();
        // forceClosed is false, so lengths follow the contour exactly as drawn; createShader
        // depends on this measure being rebuilt here.
        pathMeasure = new PathMeasure(path, false);
    }

    public final void createShader() {
        // The guard uses the fields, not buildPath's parameters, so a caller must set width and
        // height separately.
        if (this.width <= 0 || this.height <= 0 || tileBitmap == null) return;
        // When no path has been built, nothing is drawn, and the shader below uses whatever
        // outputBitmap an earlier call left, if any.
        if (pathMeasure != null) {
            outputBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBitmap);
            // Truncates, so a 3000-pixel border with a 64-pixel tile gets 46 tiles, and the last
            // 56 pixels get none; a tile wider than the border gives zero.
            int tileCountPerRepeat = (int) (pathMeasure.getLength() / tileBitmap.getWidth());
            // Sampling starts at distance 1 and steps one tile width, so the 46 tiles in that
            // example start at 1, 65, …, 2881.
            int nextTileDrawCachedDistance = 1;
            for (int i = 0; i < tileCountPerRepeat; i++) {
                pathMeasure.getPosTan(nextTileDrawCachedDistance, position, tangent);
                canvas.save();
                // Only a translation is applied, so the tile keeps its upright orientation
                // wherever the path turns.
                canvas.translate(position[0] - offsetX, position[1] - offsetY);
                canvas.drawBitmap(tileBitmap, 0f, 0f, null);
                // Restoring after each tile keeps the translations from piling up.
                canvas.restore();
                nextTileDrawCachedDistance += tileBitmap.getWidth();
            }
            // The extra shape follows the mode field, as buildPath's mode does, and is measured on
            // its own, because pathMeasure never reaches past the first contour.
            if (mode.equals("circle") || mode.equals("round")) {
                // Rebuilt from the same mode, mirrored, centre and size fields as in buildPath, so
                // it matches the contour added there.
                Path outlinePath = new Path();
                outlinePath.reset();
                if (!mirrored) {
                    if (mode.equals("circle")) {
                        outlinePath.addCircle(centerX, centerY, gap, Path.Direction.CW);
                    } else if (mode.equals("round")) {
                        outlinePath.addRoundRect(new RectF(centerX - gap, centerY - strokeWidth, centerX + gap, centerY + strokeWidth), cornerRadii, Path.Direction.CW);
                    }
                } else {
                    if (mode.equals("circle")) {
                        outlinePath.addCircle(this.width - centerY, centerX, gap, Path.Direction.CW);
                    } else if (mode.equals("round")) {
                        outlinePath.addRoundRect(new RectF(this.width - centerY - strokeWidth, centerX - gap, this.width - centerY + strokeWidth, centerX + gap), cornerRadii, Path.Direction.CW);
                    }
                }
                outlinePath.close();
                PathMeasure outlinePathMeasure = new PathMeasure(outlinePath, false);
                // With the default 60-pixel radius the circle is about 377 pixels long, giving 5
                // tiles of width 64.
                int tileCountOutline = (int) (outlinePathMeasure.getLength() / tileBitmap.getWidth());
                int tileDrawCachedDistance = 1;
                for (int i = 0; i < tileCountOutline; i++) {
                    outlinePathMeasure.getPosTan(tileDrawCachedDistance, position, tangent);
                    canvas.save();
                    canvas.translate(position[0] - offsetX, position[1] - offsetY);
                    canvas.drawBitmap(tileBitmap, 0f, 0f, null);
                    canvas.restore();
                    tileDrawCachedDistance += tileBitmap.getWidth();
                }
            }
        }
        if (outputBitmap != null) {
            // CLAMP repeats the edge pixels of outputBitmap for any area drawn outside its bounds.
            shader = new BitmapShader(outputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }
    }
}
