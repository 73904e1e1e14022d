/*
 * Tracks a 2D zoom-and-pan transform. baseMatrix holds the current scale and translation, and
 * viewRect holds the content area inside a view of viewWidth by viewHeight. The scale-limit
 * setters and applyMatrix run baseMatrix through fitMatrix, which clamps the scale to the min/max
 * range and the translation to the content size plus the maxTrans allowance. fitMatrix then caches
 * the results in scaleX, scaleY, transX and transY for the query methods. The get*Matrix and zoom
 * helpers work on copies of baseMatrix. The bounds checks read viewRect, so the view size and
 * content offsets must be set first.
 */
package ui.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class ZoomState {
   public final Matrix baseMatrix = new Matrix();
   /**
    * Content area in view pixels. setContentRect derives its right and bottom edges from the view
    * size, and getContentRect hands out this live object rather than a copy.
    */
   public RectF viewRect = new RectF();
   public float viewWidth = 0.0F;
   public float viewHeight = 0.0F;
   public float minScaleY = 1.0F;
   /**
    * 3.4028235E38F is Float.MAX_VALUE, so by default the scale has no practical upper limit;
    * setMaxScaleX and setMaxScaleY map 0 back to this value.
    */
   public float maxScaleY = 3.4028235E38F;
   public float minScaleX = 1.0F;
   public float maxScaleX = 3.4028235E38F;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float transX = 0.0F;
   public float transY = 0.0F;
   /**
    * Extra translation that fitMatrix allows beyond the content edges, stored in pixels after
    * conversion from dp.
    */
   public float maxTransX = 0.0F;
   public float maxTransY = 0.0F;
   /**
    * Scratch arrays: resetScale uses only matrixValues and fitMatrix uses only valuesBuffer, so
    * the two methods never overwrite each other's data.
    */
   public float[] matrixValues = new float[9];
   public Matrix tempMatrix = new Matrix();
   public final float[] valuesBuffer = new float[9];

   public float getBottomGap() {
      return this.viewHeight - this.viewRect.bottom;
   }

   public float getLeftEdge() {
      return this.viewRect.left;
   }

   public float getRightGap() {
      return this.viewWidth - this.viewRect.right;
   }

   public float getTopEdge() {
      return this.viewRect.top;
   }

   public void setContentRect(float leftOffset, float topOffset, float rightOffset, float bottomOffset) {
      // The offsets are insets from each edge. With a 400x300 view and offsets 10, 20, 30, 40, the
      // rect becomes (10, 20, 370, 260).
      this.viewRect.set(leftOffset, topOffset, this.viewWidth - rightOffset, this.viewHeight - bottomOffset);
   }

   public void setViewSize(float width, float height) {
      // Reads the current insets before the size changes, so the content keeps the same margins.
      // For example, rect (10, 10, 90, 90) in a 100x100 view becomes (10, 10, 190, 140) when the
      // view grows to 200x150.
      float left = this.getLeftEdge();
      float top = this.getTopEdge();
      float right = this.getRightGap();
      float bottom = this.getBottomGap();
      this.viewHeight = height;
      this.viewWidth = width;
      this.setContentRect(left, top, right, bottom);
   }

   public void zoomIn(float x, float y, Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      // Scales the copy 1.4x about (x, y) with no clamping; baseMatrix itself is not changed.
      out.postScale(1.4F, 1.4F, x, y);
   }

   public void zoomOut(float x, float y, Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      // Scales by 0.7x about (x, y). If a zoom in and then a zoom out are both applied, the scale
      // ends at 1.4 × 0.7 = 0.98, not 1.
      out.postScale(0.7F, 0.7F, x, y);
   }

   public float getContentBottom() {
      return this.viewRect.bottom;
   }

   public float getContentHeight() {
      return this.viewRect.height();
   }

   public float getContentLeft() {
      return this.viewRect.left;
   }

   public float getContentRight() {
      return this.viewRect.right;
   }

   public float getContentTop() {
      return this.viewRect.top;
   }

   public float getContentWidth() {
      return this.viewRect.width();
   }

   public Matrix getFittedMatrix() {
      Matrix matrix = new Matrix();
      this.resetScale(matrix);
      return matrix;
   }

   public float getViewHeight() {
      return this.viewHeight;
   }

   public float getViewWidth() {
      return this.viewWidth;
   }

   public MPPointF getCenter() {
      // MPPointF.getInstance takes an object from the chart library's pool; callers can return it
      // with MPPointF.recycleInstance.
      return MPPointF.getInstance(this.viewRect.centerX(), this.viewRect.centerY());
   }

   public RectF getContentRect() {
      return this.viewRect;
   }

   public Matrix getBaseMatrix() {
      return this.baseMatrix;
   }

   public float getMaxScaleX() {
      return this.maxScaleX;
   }

   public float getMaxScaleY() {
      return this.maxScaleY;
   }

   public float getMinScaleX() {
      return this.minScaleX;
   }

   public float getMinScaleY() {
      return this.minScaleY;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public float getMinContentSide() {
      return Math.min(this.viewRect.width(), this.viewRect.height());
   }

   public float getTransX() {
      return this.transX;
   }

   public float getTransY() {
      return this.transY;
   }

   public Matrix getMappedMatrix(float sx, float sy, float px, float py) {
      Matrix matrix = new Matrix();
      matrix.set(this.baseMatrix);
      matrix.setScale(sx, sy, px, py);
      return matrix;
   }

   public boolean isViewSized() {
      boolean result;
      if (this.viewHeight > 0.0F && this.viewWidth > 0.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public void scaleMatrixInto(float sx, float sy, float px, float py, Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      // Post-scaling keeps the zoom already in baseMatrix: a matrix at 2x becomes 3x with sx =
      // 1.5, pivoting at (px, py).
      out.postScale(sx, sy, px, py);
   }

   public boolean isUnbounded() {
      boolean result;
      if (this.maxTransX <= 0.0F && this.maxTransY <= 0.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public Matrix getScaleMatrix(float sx, float sy) {
      Matrix matrix = new Matrix();
      this.setScaleMatrix(sx, sy, matrix);
      return matrix;
   }

   public Matrix getTranslateMatrix(float sx, float sy) {
      Matrix matrix = new Matrix();
      this.setTranslateMatrix(sx, sy, matrix);
      return matrix;
   }

   public Matrix getZoomInMatrix(float x, float y) {
      Matrix matrix = new Matrix();
      this.zoomIn(x, y, matrix);
      return matrix;
   }

   public Matrix getZoomOutMatrix(float x, float y) {
      Matrix matrix = new Matrix();
      this.zoomOut(x, y, matrix);
      return matrix;
   }

   public boolean isBottomInBounds(float y) {
      boolean result;
      // y is truncated toward zero to two decimals before the comparison, so 50.129 becomes 50.12
      // and a tiny excess past the bottom still counts as inside.
      if (this.viewRect.bottom >= (float)((int)(y * 100.0F)) / 100.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isInBounds(float x, float y) {
      boolean result;
      if (this.isXValid(x) && this.isYValid(y)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isLeftInBounds(float x) {
      boolean result;
      // Allows one pixel of slack: with left at 10, x = 9.2 still passes because 10 <= 10.2.
      if (this.viewRect.left <= 1.0F + x) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isRightInBounds(float x) {
      boolean result;
      // Truncates x to two decimals and subtracts one. With right at 90, any x below 91.01 passes:
      // 91.009 truncates to 91.00, and 91 - 1 = 90.
      if (this.viewRect.right >= (float)((int)(x * 100.0F)) / 100.0F - 1.0F) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isScaleXAboveMin() {
      boolean result;
      if (this.scaleX > this.minScaleX) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isScaleXBelowMax() {
      boolean result;
      if (this.scaleX < this.maxScaleX) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isScaleYAboveMin() {
      boolean result;
      if (this.scaleY > this.minScaleY) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isScaleYBelowMax() {
      boolean result;
      if (this.scaleY < this.maxScaleY) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isScaledInBounds() {
      boolean result;
      if (this.isXInBounds() && this.isYInBounds()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isTopInBounds(float y) {
      boolean result;
      if (this.viewRect.top <= y) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isXInBounds() {
      boolean result;
      // True only when scaleX is at or below minScaleX and minScaleX is at most 1. The min setters
      // never store less than 1, and fitMatrix keeps scaleX at or above the minimum, so after them
      // this means scaleX equals 1.
      if (!(this.scaleX > this.minScaleX) && !(this.minScaleX > 1.0F)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isXValid(float x) {
      boolean result;
      // Both checks use the same x, so together they accept an x up to about one pixel outside
      // [left, right].
      if (this.isLeftInBounds(x) && this.isRightInBounds(x)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isYInBounds() {
      boolean result;
      if (!(this.scaleY > this.minScaleY) && !(this.minScaleY > 1.0F)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isYValid(float y) {
      boolean result;
      if (this.isTopInBounds(y) && this.isBottomInBounds(y)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public void resetMatrix(Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      out.postScale(1.0F, 1.0F, 0.0F, 0.0F);
   }

   public void resetScale(Matrix out) {
      // Resets only the minimum scales. The maxima, baseMatrix and the cached scale and
      // translation fields keep their values, and fitMatrix is not run.
      this.minScaleX = 1.0F;
      this.minScaleY = 1.0F;
      out.set(this.baseMatrix);
      float[] values = this.matrixValues;

      for(int index = 0; index < 9; ++index) {
         values[index] = 0.0F;
      }

      out.getValues(values);
      // The indices follow Android's Matrix layout: 2 and 5 are the x and y translation, and 0 and
      // 4 are the x and y scale. The skew and perspective entries keep baseMatrix's values.
      values[2] = 0.0F;
      values[5] = 0.0F;
      values[0] = 1.0F;
      values[4] = 1.0F;
      out.setValues(values);
   }

   public Matrix getScaledMatrix(float sx, float sy, float px, float py) {
      Matrix matrix = new Matrix();
      this.scaleMatrixInto(sx, sy, px, py, matrix);
      return matrix;
   }

   public void setMaxScaleX(float maxScale) {
      float value = maxScale;
      // 0 means no upper limit and becomes Float.MAX_VALUE; any other value is stored as given.
      // baseMatrix is then refitted at once, so the cached scale and translation reflect the new
      // limit before the method returns.
      if (maxScale == 0.0F) {
         value = 3.4028235E38F;
      }

      this.maxScaleX = value;
      this.fitMatrix(this.baseMatrix, this.viewRect);
   }

   public void setMaxScaleY(float maxScale) {
      float value = maxScale;
      if (maxScale == 0.0F) {
         value = 3.4028235E38F;
      }

      this.maxScaleY = value;
      this.fitMatrix(this.baseMatrix, this.viewRect);
   }

   public void setMaxTransX(float offset) {
      // Takes a value in dp and stores pixels using the chart library's Utils.convertDpToPixel.
      // Unlike the scale setters, it does not refit baseMatrix.
      this.maxTransX = Utils.convertDpToPixel(offset);
   }

   public void setMaxTransY(float offset) {
      this.maxTransY = Utils.convertDpToPixel(offset);
   }

   public void setMinScaleY(float minScale) {
      float value = minScale;
      // Values below 1 are raised to 1, so 0.5 is stored as 1.0 and scaleY stays at 1 or more
      // after fitMatrix.
      if (minScale < 1.0F) {
         value = 1.0F;
      }

      this.minScaleY = value;
      this.fitMatrix(this.baseMatrix, this.viewRect);
   }

   public void setMinScaleX(float minScale) {
      float value = minScale;
      if (minScale < 1.0F) {
         value = 1.0F;
      }

      this.minScaleX = value;
      this.fitMatrix(this.baseMatrix, this.viewRect);
   }

   public void setScaleBounds(float minScale, float maxScale) {
      float newMax = maxScale;
      if (maxScale == 0.0F) {
         newMax = 3.4028235E38F;
      }

      float newMin = minScale;
      if (minScale < 1.0F) {
         newMin = 1.0F;
      }

      this.minScaleY = newMin;
      this.maxScaleY = newMax;
      this.fitMatrix(this.baseMatrix, this.viewRect);
   }

   /**
    * Sets both X limits before a single refit. With a pair such as (2, 5), the clamp never runs
    * against a new minimum and an old, smaller maximum, as separate calls to setMinScaleX and
    * setMaxScaleX could.
    */
   public void setScaleLimits(float minScale, float maxScale) {
      float newMax = maxScale;
      if (maxScale == 0.0F) {
         newMax = 3.4028235E38F;
      }

      float newMin = minScale;
      if (minScale < 1.0F) {
         newMin = 1.0F;
      }

      this.minScaleX = newMin;
      this.maxScaleX = newMax;
      this.fitMatrix(this.baseMatrix, this.viewRect);
   }

   public void setScaleMatrix(float sx, float sy, Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      out.setScale(sx, sy);
   }

   public Matrix getTranslatedMatrix(float[] point) {
      Matrix matrix = new Matrix();
      this.setTranslatedMatrix(point, matrix);
      return matrix;
   }

   public void setTranslateMatrix(float sx, float sy, Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      out.postScale(sx, sy);
   }

   public void setTranslatedMatrix(float[] point, Matrix out) {
      out.reset();
      out.set(this.baseMatrix);
      // Moves the point to the content's top-left corner: with left 10, top 20 and point (110,
      // 70), the copy is translated by (-100, -50).
      out.postTranslate(-(point[0] - this.getLeftEdge()), -(point[1] - this.getTopEdge()));
   }

   public void translateView(float[] point, View view) {
      Matrix matrix = this.tempMatrix;
      matrix.reset();
      matrix.set(this.baseMatrix);
      matrix.postTranslate(-(point[0] - this.getLeftEdge()), -(point[1] - this.getTopEdge()));
      this.applyMatrix(matrix, view, true);
   }

   public Matrix applyMatrix(Matrix matrix, View view, boolean invalidate) {
      // The order matters: the matrix is stored, then clamped in place, and only then copied back,
      // so both the caller's matrix and the return value hold the clamped transform.
      // View.invalidate only schedules a redraw.
      this.baseMatrix.set(matrix);
      this.fitMatrix(this.baseMatrix, this.viewRect);
      if (invalidate) {
         view.invalidate();
      }

      matrix.set(this.baseMatrix);
      return matrix;
   }

   // Clamps the matrix scale and translation to the configured limits and keeps the clamped values.
   public void fitMatrix(Matrix matrix, RectF content) {
      matrix.getValues(this.valuesBuffer);
      float currentTransX = this.valuesBuffer[2];
      float currentScaleX = this.valuesBuffer[0];
      float currentTransY = this.valuesBuffer[5];
      float currentScaleY = this.valuesBuffer[4];
      // The scale is clamped into [min, max]: with minScaleX 1 and maxScaleX 4, a scale of 0.5
      // becomes 1 and a scale of 6 becomes 4.
      this.scaleX = Math.min(Math.max(this.minScaleX, currentScaleX), this.maxScaleX);
      this.scaleY = Math.min(Math.max(this.minScaleY, currentScaleY), this.maxScaleY);
      float width = 0.0F;
      float height;
      // A null content rect counts as zero size, which leaves only the maxTrans allowance, so
      // transX is then held within [-maxTransX, maxTransX].
      if (content != null) {
         width = content.width();
         height = content.height();
      } else {
         height = 0.0F;
      }

      // The x translation may range from -width*(scaleX-1)-maxTransX up to maxTransX. For content
      // 100 wide at scale 2 with no allowance, the range is [-100, 0], so a translation of -150
      // becomes -100.
      this.transX = Math.min(Math.max(currentTransX, -width * (this.scaleX - 1.0F) - this.maxTransX), this.maxTransX);
      // The y axis uses the opposite sign and allows from -maxTransY up to
      // height*(scaleY-1)+maxTransY. For a height of 200 at scale 1.5 with no allowance, the range
      // is [0, 100].
      this.transY = Math.max(Math.min(currentTransY, height * (this.scaleY - 1.0F) + this.maxTransY), -this.maxTransY);
      float[] values = this.valuesBuffer;
      values[2] = this.transX;
      values[0] = this.scaleX;
      values[5] = this.transY;
      values[4] = this.scaleY;
      matrix.setValues(values);
   }
}
