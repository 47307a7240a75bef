/*
 * Draws a scrolling line or bar chart on a Canvas. The setters parse the value strings into
 * floats, keeping NaN for those that are not numbers. refreshChart starts an optional 600 ms
 * animation that feeds two progress factors into onDraw. onDraw derives a rounded scale, the plot
 * rectangle and each item's position from the current fields. One Paint is shared by every step,
 * and each step sets the style, colour, shader or path effect it needs before drawing.
 */
package welvito.linyi.androidapp.customview.kjchart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a list of values as a line or as bars over x labels. Values that are not numbers (such as
 * "—") are drawn as gaps. When the items are wider than the view, it scrolls sideways by dragging
 * and starts at the last item. Set the fields, then call refreshChart().
 */
public class ChartView3 extends View {
    /** true: a line with a point per value; false: bars. */
    public boolean lineMode = true;
    /** Bar width in px. */
    public int barWidth;
    /** Line: distance between two points in px; bars: gap between two bars in px. */
    public int itemSpacing;
    /** Every labelInterval-th x label is drawn. */
    public int labelInterval = 1;
    public boolean showXAxis = true;
    public boolean showYAxis = true;
    /** Whether the x labels are drawn. */
    public boolean showLabels = true;
    /** Whether a dashed line marks the largest value. */
    public boolean showMaxValue = false;
    /** Whether each value is written above its point or bar. */
    public boolean hasValues = false;
    public int backgroundColor = Color.TRANSPARENT;
    /** Colour of the axis lines. */
    public int axisColor = Color.WHITE;
    /** Colour of the line and of bars and points that have no colour in mColor. */
    public int chartColor = Color.WHITE;
    public int maxLineColor = Color.GRAY;
    /** Colour of the y scale and the title. */
    public int titleColor = Color.WHITE;
    /** Colour of the x labels and the values. */
    public int labelColor = Color.WHITE;
    /** One colour per bar (and point), by index. */
    public List<Integer> mColor;
    /** Whether the plot area gets a background, shaded from leftColor to rightColor. */
    public boolean hasBg = false;
    public int leftColor = Color.TRANSPARENT;
    public int rightColor = Color.TRANSPARENT;
    /** Whether the y axis and its scale take mYColor instead of axisColor and titleColor. */
    public boolean hasYColor = false;
    public int mYColor = Color.WHITE;
    /** Inner colour of the line's points. */
    public int poiColor = Color.WHITE;
    /** Whether refreshChart lets the values grow in from the x axis. */
    public boolean hasAnimation = true;
    /** Whether refreshChart lets the plot background grow in. */
    public boolean hasBgAnimation = false;

    /**
     * Matched to values by index: values without a label draw none, and extra labels are ignored.
     */
    private final List<String> labels = new ArrayList<>();
    /**
     * Parsed values, NaN wherever a text was not a number. The texts array keeps the original
     * strings that hasValues writes above each point.
     */
    private float[] values = new float[0];
    private String[] texts = new String[0];
    private String title = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("0.##");
    private ValueAnimator animator;
    /**
     * The two progress factors run from 0 to 1 while animating and stay at 1 otherwise. offset is
     * the scroll in px from the first item, and lastX is the finger's last x.
     */
    private float dataProgress = 1f, bgProgress = 1f, offset, lastX;

    public ChartView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = dp2px(14);
        itemSpacing = dp2px(16);
        paint.setTextSize(dp2px(10));
    }

    /**
     * Rounds to the nearest pixel: 14dp at density 2.75 is 38.5, plus 0.5 gives 39.
     */
    public int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * lineMode is set after the call because the three-argument setter always switches to bars.
     */
    public void setLineChartData(List<String> values, List<String> labels) {
        setBarChartData(values, labels, "");
        lineMode = true;
    }

    public void setBarChartData(List<String> values, List<String> labels) {
        setBarChartData(values, labels, "");
    }

    /** Bars with a title drawn over the chart. */
    public void setBarChartData(List<String> values, List<String> labels, String title) {
        this.labels.clear();
        if (labels != null) this.labels.addAll(labels);
        // A null values list makes an empty chart, and a null labels list leaves no labels.
        int n = values == null ? 0 : values.size();
        this.values = new float[n];
        this.texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = values.get(i);
            // "—", an empty string and a null entry all become NaN here. parseFloat throws
            // NumberFormatException and trim on null throws NullPointerException, and both are
            // RuntimeExceptions.
            try {
                this.values[i] = Float.parseFloat(texts[i].trim());
            } catch (RuntimeException e) {
                this.values[i] = Float.NaN;
            }
        }
        this.title = title == null ? "" : title;
        lineMode = false;
        // onDraw clamps Float.MAX_VALUE to the largest allowed offset, so new data opens scrolled
        // to its last item.
        offset = Float.MAX_VALUE;
    }

    /** Redraws with the current data and settings, animated as hasAnimation and hasBgAnimation say. */
    public void refreshChart() {
        // Cancels a running animation, so two animators never write the progress values at once.
        if (animator != null) animator.cancel();
        // The flags are copied now, so changing hasAnimation or hasBgAnimation mid-animation does
        // not alter it.
        final boolean animData = hasAnimation, animBg = hasBgAnimation;
        // Reset to 1, so a chart refreshed without animation is drawn at full height.
        dataProgress = 1f;
        bgProgress = 1f;
        if (animData || animBg) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float p = (Float) animation.getAnimatedValue();
                    dataProgress = animData ? p : 1f;
                    bgProgress = animBg ? p : 1f;
                    invalidate();
                }
            });
            animator.start();
        }
        invalidate();
    }

    /**
     * Width of one item's slot: itemSpacing for a line, or bar plus gap for bars, and never below
     * 1 px. With the defaults at density 2, bars take 28 + 32 = 60 px per item.
     */
    private int step() {
        return Math.max(1, lineMode ? itemSpacing : barWidth + itemSpacing);
    }

    /**
     * Falls back to chartColor when mColor is unset, too short, or holds null at i.
     */
    private int colorAt(int i) {
        return mColor != null && i < mColor.size() && mColor.get(i) != null ? mColor.get(i) : chartColor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps a parent such as a scroll view from taking over the gesture, so horizontal drags
        // reach the chart.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging right moves toward earlier items; onDraw clamps the result.
            offset -= event.getX() - lastX;
            invalidate();
        }
        lastX = event.getX();
        // Consuming ACTION_DOWN as well is what lets the view receive the moves that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // max and min start at 0, so the scale always includes 0. dataMax tracks the real largest
        // value and stays NaN when no value is a number.
        float max = 0, min = 0, dataMax = Float.NaN;
        for (float v : values) {
            if (Float.isNaN(v)) continue;
            max = Math.max(max, v);
            min = Math.min(min, v);
            dataMax = Float.isNaN(dataMax) ? v : Math.max(dataMax, v);
        }
        // Rounds the range up. Values from 0 to 37 give a range of 37 and a max of 50. A min of
        // -10 with a max of 30 gives a range of 40, rounded up to 50, so max becomes 40.
        max = niceMax(max - min) + min;
        float textSize = paint.getTextSize(), gap = dp2px(4);
        float left = 0;
        // The left margin fits the widest of the five scale texts. With a 0 to 50 scale these are
        // 0, 12.5, 25, 37.5 and 50.
        for (int i = 0; i <= 4; i++) {
            left = Math.max(left, paint.measureText(format.format(min + (max - min) * i / 4)));
        }
        left += 2 * gap;
        // Leaves one and a half text lines above the plot, or three when a title is drawn there.
        float top = textSize * (title.isEmpty() ? 1.5f : 3f);
        float right = getWidth() - gap, bottom = getHeight() - textSize - 2 * gap, h = bottom - top;
        // Before layout, or in a view too small for the plot, only the background colour is drawn.
        if (h <= 0 || right <= left) return;
        paint.setStyle(Paint.Style.FILL);
        if (hasBg) {
            paint.setShader(new LinearGradient(left, 0, right, 0, leftColor, rightColor, Shader.TileMode.CLAMP));
            // With background animation, the shaded area grows upward from the x axis as
            // bgProgress rises.
            canvas.drawRect(left, bottom - h * bgProgress, right, bottom, paint);
            paint.setShader(null);
        }
        paint.setColor(titleColor);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(title, left, textSize * 1.5f, paint);
        paint.setColor(hasYColor ? mYColor : titleColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            canvas.drawText(format.format(min + (max - min) * i / 4), left - gap, bottom - h * i / 4 + textSize / 3, paint);
        }
        paint.setStrokeWidth(dp2px(1));
        if (showYAxis) {
            paint.setColor(hasYColor ? mYColor : axisColor);
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (showXAxis) {
            paint.setColor(axisColor);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        int step = step(), n = values.length;
        // Limits scrolling to the content. A step of 60 with 20 items on a 900 px plot allows
        // offsets from 0 to 300. Content narrower than the plot gives a negative limit, so offset
        // becomes 0.
        offset = Math.max(0, Math.min(offset, (float) step * n - (right - left)));
        canvas.save();
        // Clipping one pixel right of the y axis keeps scrolled items from covering the axis and
        // its scale.
        canvas.clipRect(left + 1, 0, right, getHeight());
        // Everything drawn until restore is shifted by the scroll, so the positions below are in
        // content coordinates.
        canvas.translate(left - offset, 0);
        paint.setTextAlign(Paint.Align.CENTER);
        Path path = new Path();
        boolean joined = false;
        for (int i = 0; i < n; i++) {
            // Centre of slot i: with a step of 60, item 3 sits at x = 210.
            float x = step * i + step / 2f;
            // A labelInterval below 1 counts as 1. With 3, the labels at 0, 3, 6 and so on are
            // drawn.
            if (showLabels && i < labels.size() && i % Math.max(1, labelInterval) == 0) {
                paint.setColor(labelColor);
                canvas.drawText(String.valueOf(labels.get(i)), x, bottom + gap + textSize, paint);
            }
            if (Float.isNaN(values[i])) {
                // A NaN value breaks the line, so the next number starts a new segment with moveTo
                // instead of joining across the gap.
                joined = false;
                continue;
            }
            // min maps to bottom and max to bottom - h, and dataProgress grows the height from the
            // x axis. Example: 25 on a 0 to 50 scale with h = 200 ends at bottom - 100, and sits
            // at bottom - 50 when dataProgress is 0.5.
            float y = bottom - (values[i] - min) / (max - min) * h * dataProgress;
            if (lineMode) {
                if (joined) path.lineTo(x, y); else path.moveTo(x, y);
                joined = true;
            } else {
                paint.setColor(colorAt(i));
                canvas.drawRect(x - barWidth / 2f, y, x + barWidth / 2f, bottom, paint);
            }
            if (hasValues) {
                paint.setColor(labelColor);
                canvas.drawText(texts[i].trim(), x, y - gap, paint);
            }
        }
        // The line is stroked before the points, so each point is drawn over the line where it
        // passes.
        if (lineMode) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp2px(1.5f));
            paint.setColor(chartColor);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                if (Float.isNaN(values[i])) continue;
                // Repeats the y formula of the first loop so each point sits on the path. Each
                // point is a 3dp disc in its own colour with a 1.5dp poiColor centre.
                float x = step * i + step / 2f, y = bottom - (values[i] - min) / (max - min) * h * dataProgress;
                paint.setColor(colorAt(i));
                canvas.drawCircle(x, y, dp2px(3), paint);
                paint.setColor(poiColor);
                canvas.drawCircle(x, y, dp2px(1.5f), paint);
            }
        }
        canvas.restore();
        // Drawn after restore, so the dashed line spans the whole plot regardless of scrolling and
        // ignores dataProgress. Its value is right-aligned at the plot's right edge.
        if (showMaxValue && !Float.isNaN(dataMax)) {
            float y = bottom - (dataMax - min) / (max - min) * h;
            paint.setColor(maxLineColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new DashPathEffect(new float[]{gap, gap}, 0));
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format.format(dataMax), right, y - gap, paint);
        }
    }

    /** The smallest 1, 2 or 5 times a power of ten that is at least v (1 for no range). */
    private static float niceMax(float v) {
        // Example: 0.37 has power 0.1 and factor 3.7, giving 0.5. 200 has factor 2, giving 200.
        if (v <= 0) return 1;
        float pow = (float) Math.pow(10, Math.floor(Math.log10(v)));
        float f = v / pow;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * pow;
    }
}
