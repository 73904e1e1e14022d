/*
 * Adds spacing between the cells of a grid or staggered-grid RecyclerView and paints that spacing
 * with one Paint. getItemOffsets reserves the space around each item. Each item gets a share of
 * horizontalSpace on its left and right, split by column so every item gives up the same width. It
 * also gets verticalSpace below it unless isLastRow puts it in the last row. onDraw then fills a
 * strip under and a strip to the right of each attached child. Both paths depend on getSpanCount,
 * so the layout manager is expected to be a GridLayoutManager or a StaggeredGridLayoutManager.
 */
package app.image;

import androidx.annotation.ColorInt;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpace;//水平分割线的高度
    public int horizontalSpace;//垂直分割线的宽度
    public Paint paint;

    /**
     * Uses one size for both directions and a transparent paint, so the strips drawn in onDraw are
     * invisible and only the gaps show.
     */
    public GridDividerDecoration(int divider) {
        horizontalSpace = divider;
        verticalSpace = divider;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
    }

    public GridDividerDecoration(int divider, @ColorInt int dividerColor) {
        horizontalSpace = divider;
        verticalSpace = divider;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * horizontalSpace sets the gap between columns and verticalSpace the gap between rows.
     */
    public GridDividerDecoration(int horizontalSpace, int verticalSpace, @ColorInt int dividerColor) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //一个view的索引
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //一行有多少列
        int spanCount = getSpanCount(parent);
        //该view，是不是在最后一行
        boolean lastRow = isLastRow(parent, itemPosition, spanCount, parent.getAdapter().getItemCount());
        //分割线
        int columnWidth = (spanCount - 1) * horizontalSpace / spanCount;
        // columnWidth is the total horizontal offset each item takes, and the left offset grows by
        // horizontalSpace minus columnWidth per column. Example with spanCount 3 and
        // horizontalSpace 30: columnWidth is 20 and the step is 10, so columns 0, 1 and 2 get
        // left/right offsets of 0/20, 10/10 and 20/0. Each pair of neighbours then adds up to a
        // gap of 30. The column comes from the adapter position, so this holds when every item
        // spans one column.
        int columnStartOffset = itemPosition % spanCount * (horizontalSpace - columnWidth);
        outRect.set(columnStartOffset, 0, columnWidth - columnStartOffset, lastRow ? 0 : verticalSpace);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Here the row test uses the child's index among attached children and the attached
            // child count, not the adapter position and item count that getItemOffsets uses.
            boolean lastRow = isLastRow(parent, i, getSpanCount(parent), childCount);
            //画水平分割线
            int left = child.getLeft();
            int right = child.getRight();
            // The horizontal strip starts below the child's bottom margin and has height
            // verticalSpace, or zero for a last-row child.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + (lastRow ? 0 : verticalSpace);
            // paint is a public field, so it is checked before each draw.
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }

            //画垂线分割线
            left = child.getRight() + params.rightMargin;
            right = left + horizontalSpace;
            top = child.getTop();
            // Outside the last row the vertical strip runs verticalSpace past the child's bottom,
            // filling the corner where it meets the horizontal strip below.
            bottom = lastRow ? child.getBottom() : (child.getBottom() + verticalSpace);
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * @return 一行有多少个item，不是网格布局时返回-1
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * 是不是第一行
     */
    private boolean isFirstRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        int rowIndex;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Only positions 0 to spanCount-1 give row index 1.
            rowIndex = itemPosition / spanCount + 1;
            return rowIndex == 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (itemPosition >= childCount - childCount % spanCount)
                    return true;
            } else {
                if ((itemPosition + 1) % spanCount == 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * 是不是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        int rowIndex, rowCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            rowIndex = itemPosition / spanCount + 1;
            // rowCount is the item count divided by spanCount, rounded up. With 7 items and
            // spanCount 3, rowCount is 3, and only position 6 gets rowIndex 3.
            rowCount = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            return rowCount == rowIndex ? true : false;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // For a vertical staggered grid, the last row is the items after the last full set
                // of spanCount: with 7 items and spanCount 3, only position 6.
                if (itemPosition >= childCount - childCount % spanCount)
                    return true;
            } else {
                // For a horizontal staggered grid, the test picks every spanCount-th position,
                // i.e. 2, 5, 8 for spanCount 3.
                if ((itemPosition + 1) % spanCount == 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * 是不是最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Positions spanCount-1, 2*spanCount-1 and so on count as the last column, e.g. 2, 5,
            // 8 for spanCount 3.
            if ((itemPosition + 1) % spanCount == 0)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0)
                    return true;
            } else {
                if (itemPosition >= childCount - childCount % spanCount)
                    return true;
            }
        }
        return false;
    }

}
