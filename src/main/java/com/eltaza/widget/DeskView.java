/*
 * Draws straight line segments between consecutive pairs of points given through setData, and
 * reports each touch-down position to a listener. setData copies the caller's points into the
 * view's own list and requests a redraw. onDraw then pairs entries 0–1, 2–3 and so on, and drops a
 * trailing unpaired point. Touch handling does not depend on the drawn data: every ACTION_DOWN,
 * when a listener is set, yields a coordinate object passed on with the SELECT handle type.
 */
package com.eltaza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eltaza.bean.XYBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class DeskView extends View {
    private Canvas mCanvas;
    private int lastX;
    private int lastY;
    private int parentWidth;
    private int parentHeight;

    public DeskView(Context context) {
        super(context);
        initView();
    }

    public DeskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DeskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private String TAG;

    private void initView() {
        TAG = getClass().getSimpleName();
        parentWidth = new ViewReset().dp2px(360);
        parentHeight = new ViewReset().dp2px(202.5f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is kept in a field only so drawPath can reach it, and it is meant to be used
        // only during this onDraw call.
        mCanvas = canvas;
        if (mPoints != null) {
            drawPath();
        }
    }

    private void drawPath() {
        Paint curveLinesPaint = new Paint();
        curveLinesPaint.setColor(Color.parseColor("#A00576DC"));
        curveLinesPaint.setStyle(Paint.Style.FILL);
        curveLinesPaint.setAntiAlias(true);
        curveLinesPaint.setStrokeWidth(new ViewReset().dp2px(2));
        for (int i = 0; i < mPoints.size(); i = i + 2) {

            XYBean headxyBean = mPoints.get(i);
            XYBean endxyBean;

            if (i + 1 < mPoints.size()) {
                endxyBean = mPoints.get(i + 1);
            } else {
                break;// 退出全部循环

            }

            mCanvas.drawLine(headxyBean.x, headxyBean.y,
                    endxyBean.x, endxyBean.y, curveLinesPaint);

        }

    }

    private ItemClickListener mItemClickListener;
    private List<XYBean> mPoints;

    /**
     * The view clears and refills one list instead of keeping the caller's list, so later changes
     * to the argument do not change the drawing until setData is called again. invalidate
     * schedules onDraw.
     */
    public void setData(List<XYBean> points) {
        if (mPoints == null) {
            mPoints = new ArrayList<>();
        } else {
            mPoints.clear();
        }
        mPoints.addAll(points);

        invalidate();
    }


    /**
     * Always returns true, so this view keeps receiving the rest of the gesture. Only ACTION_DOWN
     * acts, reporting view-local coordinates truncated to int.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = ((int) event.getX());
        int y = ((int) event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (mItemClickListener != null) {
                    XYBean xyBean = new XYBean();
                    xyBean.x = x;
                    xyBean.y = y;
                    LogSwitch.i(TAG, "xy.x=" + xyBean.x + ", xy.y" + "=" + xyBean.y);
                    mItemClickListener.item(xyBean, 0, HandleEnum.SELECT.getType());
                }

                break;

        }
        return true;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
