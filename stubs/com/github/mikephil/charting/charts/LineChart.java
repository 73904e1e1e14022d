// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves (jitpack only):
// a view that draws its LineData as lines on a Canvas, with simple x and y axis labels and grid
// lines, and on touch highlights the nearest entry and draws the marker view there. It does not
// zoom or pan, and draws no legend or description.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends View implements LineDataProvider {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private LineData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private float mMaxHighlightDistance = Utils.convertDpToPixel(500f);
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    // Axis ranges, computed from the data in notifyDataSetChanged.
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    // The area inside the axes, computed in onDraw.
    private final RectF mContent = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSpace = Utils.convertDpToPixel(5f);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** With dragging disabled, moving the finger moves the highlight along the line. */
    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This stand-in never scales, so scaling stays off whatever is passed. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in never zooms, so pinch zoom stays off whatever is passed. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The distance in pixels. */
    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    /** How far (in dp) from an entry a touch may be and still highlight it. */
    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = Utils.convertDpToPixel(distDp);
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public LineData getData() {
        return mData;
    }

    /** Shows the data; clears the highlight. */
    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /** Recomputes the axis ranges after the data changed. */
    public void notifyDataSetChanged() {
        if (mData == null || mData.getXMin() > mData.getXMax()) {
            return;
        }
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMin == mXMax) {
            mXMin -= 1f;
            mXMax += 1f;
        }
        // 10% space above and below the data, unless the left axis has a fixed minimum.
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float range = dataMax == dataMin ? 1f : dataMax - dataMin;
        // Only the left axis's custom minimum is used here, and both axes share one range.
        // MPAndroidChart also applies a custom maximum and the space percentages, and gives each
        // axis its own range.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : dataMin - range * 0.1f;
        mYMax = Math.max(dataMax + range * 0.1f, mYMin + 1f);
    }

    /** Draws the lines growing from left to right over durationMillisX and upwards over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.addUpdateListener(a -> {
            mPhaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        x.start();
        y.start();
    }

    private float pixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float pixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getXMin() > mData.getXMax()) {
            // Without data this stub draws nothing, while MPAndroidChart writes its no-data text.
            return;
        }
        float[] xLabels = mXAxis.computeEntries(mXMin, mXMax);
        float[] yLabels = mAxisLeft.computeEntries(mYMin, mYMax);
        float[] yLabelsRight = mAxisRight.computeEntries(mYMin, mYMax);
        mContent.set(mSpace * 2, mSpace * 2, getWidth() - mSpace * 2, getHeight() - mSpace * 2);
        if (mAxisLeft.isEnabled()) {
            mContent.left = maxLabelWidth(mAxisLeft, yLabels) + mSpace * 2;
        }
        if (mAxisRight.isEnabled()) {
            mContent.right = getWidth() - maxLabelWidth(mAxisRight, yLabelsRight) - mSpace * 2;
        }
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize());
            mContent.bottom = getHeight() - mPaint.getTextSize() - mSpace * 2;
            // Room for half of the last label to the right of the last entry.
            float half = maxLabelWidth(mXAxis, xLabels) / 2f;
            mContent.right = Math.min(mContent.right, getWidth() - half);
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, xLabels);
        }
        if (mAxisLeft.isEnabled()) {
            drawYAxis(canvas, mAxisLeft, yLabels, true);
        }
        if (mAxisRight.isEnabled()) {
            drawYAxis(canvas, mAxisRight, yLabelsRight, false);
        }
        int saveId = canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, mContent.bottom);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        canvas.restoreToCount(saveId);
        drawHighlight(canvas);
    }

    private float maxLabelWidth(AxisBase axis, float[] values) {
        mPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (float v : values) {
            max = Math.max(max, mPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return max;
    }

    private void drawXAxis(Canvas canvas, float[] labels) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        for (float v : labels) {
            float px = pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : labels) {
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v), pixelX(v),
                    mContent.bottom + mSpace + mPaint.getTextSize(), mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] labels, boolean left) {
        float lineX = left ? mContent.left : mContent.right;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            for (float v : labels) {
                canvas.drawLine(mContent.left, pixelY(v), mContent.right, pixelY(v), mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? lineX - mSpace : lineX + mSpace;
        for (float v : labels) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), textX,
                    pixelY(v) + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        // While animating, only the first part of the entries is drawn, scaled towards 0.
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = pixelX(e.getX());
            ys[i] = pixelY(e.getY() * mPhaseY);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the direction from the point before to the point after.
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, count - 1);
                float k = set.getCubicIntensity();
                path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * k, ys[i - 1] + (ys[i] - ys[before]) * k,
                        xs[i] - (xs[after] - xs[i - 1]) * k, ys[i] - (ys[after] - ys[i - 1]) * k,
                        xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always reaches the bottom of the plot area. MPAndroidChart's default fill
            // stops at zero when the line crosses it, and goes to the top when all values are
            // negative.
            fill.lineTo(xs[count - 1], mContent.bottom);
            fill.lineTo(xs[0], mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor(i));
                // Circles are solid in this stub, while MPAndroidChart draws a hole in each by
                // default.
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius(), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                        xs[i], ys[i] - mSpace, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() != mHighlight.getX() || e.getY() != mHighlight.getY()) {
                continue;
            }
            float px = pixelX(e.getX());
            float py = pixelY(e.getY());
            if (set.isDrawHighlightIndicatorsEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1f);
                mPaint.setColor(set.getHighLightColor());
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            if (mMarker != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, px, py);
            }
            return;
        }
    }

    /** Highlights the entry nearest to the touch, or clears the highlight if none is near enough. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mContent.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && !mDragEnabled)) {
            // A second touch on the highlighted entry keeps it highlighted here, while
            // MPAndroidChart clears the highlight on a tap on the same entry.
            highlightNearest(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    private void highlightNearest(float touchX, float touchY) {
        Highlight nearest = null;
        float nearestDistance = mMaxHighlightDistance;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = (float) Math.hypot(pixelX(e.getX()) - touchX, pixelY(e.getY()) - touchY);
                if (distance <= nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        mHighlight = nearest;
        invalidate();
    }
}
