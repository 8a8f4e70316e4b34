/*
 * A draggable marker text view, kept inside a fixed area of 360 by 202.5 dp, that reports its
 * center to a listener while it is dragged. ACTION_DOWN stores the touch point. Each ACTION_MOVE
 * shifts the view by the touch delta through layout and clamps it so it extends at most
 * widthHalfView past any edge of the area. It then sends the new center with the SELECT handle
 * type. The bounds come from fixed dp values, not from the actual parent size.
 */
package com.eltaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.iot.agent.R;
import com.eltaza.bean.XYBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;

public class NumberView extends androidx.appcompat.widget.AppCompatTextView {
    private int lastX;
    private int lastY;
    private int parentWidth;
    private int parentHeight;
    /**
     * Half the assumed marker size. Clamping treats the view as a square of 2·widthHalfView, so
     * its center can reach each edge of the area but not go past it.
     */
    private int widthHalfView = new ViewReset().dp2px(15);


    public NumberView(Context context) {
        super(context);
        initView();
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private String TAG;

    private void initView() {
        TAG = getClass().getSimpleName();
        parentWidth = new ViewReset().dp2px(360);
        parentHeight = new ViewReset().dp2px(202.5f);
        setBackgroundResource(R.drawable.oval_drag_number_0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are local to this view. Because layout moves the view by the same delta, the
        // finger stays at the same local point, so lastX and lastY need no update during a move.
        int x = ((int) event.getX());
        int y = ((int) event.getY());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                //计算移动的距离
                int offX = x - lastX;
                int offY = y - lastY;
                //调用layout方法来重新放置它的位置

                int left = getLeft() + offX;
                int top = getTop() + offY;
                int right = getRight() + offX;
                int bottom = getBottom() + offY;

                // Each clamp recomputes the opposite edge from 2·widthHalfView, not from the
                // view's own width. Example with widthHalfView 45 px: a left of −60 becomes −45,
                // and right becomes 45.
                if (left < -widthHalfView) {
                    left = -widthHalfView;
                    right = left + widthHalfView * 2;
                }
                if (top < -widthHalfView) {
                    top = -widthHalfView;
                    bottom = top + widthHalfView * 2;
                }
                if (right > parentWidth + widthHalfView) {
                    right = parentWidth + widthHalfView;
                    left = right - widthHalfView * 2;
                }

                if (bottom > parentHeight + widthHalfView) {
                    bottom = parentHeight + widthHalfView;
                    top = bottom - widthHalfView * 2;

                }


                if (left >= -widthHalfView && right <= parentWidth + widthHalfView && top >= -widthHalfView && bottom <= parentHeight + widthHalfView) {

                    layout(left, top, right, bottom);
                    if (mItemClickListener != null) {
                        XYBean xyBean = new XYBean();
                        // The center is the integer midpoint of the new edges in parent
                        // coordinates; for example, left 100 and right 190 give x 145.
                        xyBean.x = (left + right) / 2;
                        xyBean.y = (top + bottom) / 2;
                        LogSwitch.i(TAG, "x,y=" + xyBean.x + ", xy.y" + "=" + xyBean.y);
                        LogSwitch.i(TAG, "getLeft=" + getLeft() + ",getTop" + getTop());
                        mItemClickListener.item(xyBean, 0, HandleEnum.SELECT.getType());
                    }

                }
                break;


        }

        // Returns true for every action, so the view takes the whole gesture. ACTION_UP and other
        // actions change nothing.
        return true;
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }


}
