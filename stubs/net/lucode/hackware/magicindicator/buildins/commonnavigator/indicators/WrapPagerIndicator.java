// Stand-in for MagicIndicator's WrapPagerIndicator (JitPack-only library): a filled rounded box
// behind the selected title's text that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mHorizontalPadding;
    private final int mVerticalPadding;
    private List<Rect> mContentBounds;
    private int mPosition;
    private float mOffset;

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalPadding = (int) (10 * density);
        mVerticalPadding = (int) (4 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mContentBounds == null || mContentBounds.isEmpty()) {
            return;
        }
        Rect current = mContentBounds.get(Math.min(mPosition, mContentBounds.size() - 1));
        Rect next = mContentBounds.get(Math.min(mPosition + 1, mContentBounds.size() - 1));
        mRect.set(current.left + (next.left - current.left) * mOffset - mHorizontalPadding,
                current.top - mVerticalPadding,
                current.right + (next.right - current.right) * mOffset + mHorizontalPadding,
                current.bottom + mVerticalPadding);
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        mContentBounds = contentBounds;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
    }
}
