/*
 * Draws a closed polygon through the points from setData, with a translucent blue fill and a white
 * dashed outline. The fill turns translucent red when two non-adjacent edges cross. drawPath first
 * tests pairs of edges with isIntersect and stores the outcome in isCross. It then builds the fill
 * path and draws each outline segment, including the closing edge from the last point back to the
 * first. isCross() therefore reports the most recent draw, not the most recent setData.
 */
package com.eltaza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.eltaza.bean.XYBean;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class PathView extends View {
    private Canvas mCanvas;

    public PathView(Context context) {
        super(context);
        initView();
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private String TAG;

    private void initView() {
        TAG = getClass().getSimpleName();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        if (mPoints != null) {
            drawPath();
        }
    }

    private void drawPath() {
        Paint curveLinesPaint = new Paint();
        curveLinesPaint.setAntiAlias(true);
        curveLinesPaint.setColor(Color.parseColor("#800576DC"));
        curveLinesPaint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.reset();

        // isCross is reset on every draw, so a crossing found in an earlier point list does not
        // carry over.
        isCross = false; // 不相交.
        // Edges i→i+1 for i from 0 to size−2 are tested against the other edges. The closing edge
        // from the last point to the first is tested only as the inner edge j.
        for (int i = 0; i < mPoints.size() - 1; i++) {

            XYBean headxyBean = mPoints.get(i);
            XYBean endxyBean;

            if (i + 1 >= mPoints.size()) {
                endxyBean = mPoints.get(0);
            } else {
                endxyBean = mPoints.get(i + 1);
            }


            for (int j = 0; j < mPoints.size(); j++) {
                //首尾相接
                if ((j + 1) % mPoints.size() != i && j != i && j - 1 != i) {
                    XYBean lhead = mPoints.get(j);
                    XYBean lend;

                    if (j + 1 >= mPoints.size()) {
                        lend = mPoints.get(0);

                    } else {
                        lend = mPoints.get(j + 1);
                    }

                    isCross = isIntersect(headxyBean.x,
                            headxyBean.y, endxyBean.x, endxyBean.y,
                            lhead.x, lhead.y, lend.x, lend.y);
                    // Each test overwrites isCross, so breaking at the first crossing keeps a
                    // later non-crossing pair from resetting it. The break below then ends the
                    // outer loop too.
                    if (isCross) {
                        break;
                    }

                }

            }

            if (isCross)
                break;
        }

        if (isCross) {
            curveLinesPaint.setColor(Color.parseColor("#80FF0000"));
        }

        Paint dottedLinesPaint = new Paint();
        dottedLinesPaint.setColor(Color.WHITE);
        dottedLinesPaint.setStyle(Paint.Style.STROKE);
        // The dash pattern is 5 dp on and 5 dp off, starting at phase 0.
        DashPathEffect effects = new DashPathEffect(new float[]{new ViewReset().dp2px(5), new ViewReset().dp2px(5),}, 0);
        dottedLinesPaint.setAntiAlias(true);
        dottedLinesPaint.setPathEffect(effects);
        dottedLinesPaint.setStrokeWidth(new ViewReset().dp2px(2));

        // One pass builds the fill path and draws the dashed outline. Every point after the first
        // gets a segment from the previous point, and the last point also gets the closing segment
        // to point 0. With a single point, only that zero-length closing segment is drawn.
        for (int i = 0; i < mPoints.size(); i++) {
            XYBean pathPointMap = mPoints.get(i);
            if (i == 0) {
                path.moveTo(pathPointMap.x, pathPointMap.y);
            } else {
                path.lineTo(pathPointMap.x, pathPointMap.y);
            }

            if (i == mPoints.size() - 1) {
                path.close();
            }


            if (i > 0) {
                XYBean pathPointMapPre = mPoints.get(i - 1);//上一个点
                mCanvas.drawLine(pathPointMapPre.x, pathPointMapPre.y,
                        pathPointMap.x, pathPointMap.y, dottedLinesPaint);

            }

            if (i == mPoints.size() - 1) {
                XYBean pathPointMapPre = mPoints.get(0);//第一个点
                mCanvas.drawLine(pathPointMap.x, pathPointMap.y,
                        pathPointMapPre.x, pathPointMapPre.y, dottedLinesPaint);

            }


        }

        mCanvas.drawPath(path, curveLinesPaint);

    }

    private List<XYBean> mPoints;
    private boolean isCross;


    public boolean isCross() {
        return isCross;
    }


    /**
     * As in the line view, the caller's points are copied into a reused list, and invalidate
     * triggers a redraw that also recomputes isCross.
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
     * Tests whether segments AB and CD cross. Example: A(0,0) B(2,2) and C(0,2) D(2,0) give
     * denominator −8 and t = u = 0.5, so they meet at (1,1). Parallel or collinear segments give
     * denominator 0 and return false, even when they overlap.
     */
    private boolean isIntersect(double Ax, double Ay, double Bx, double By, double Cx, double Cy, double Dx, double Dy) {
        // 两线段方向向量的叉积, 为0则平行,不相交
        double denominator = (Bx - Ax) * (Dy - Cy) - (By - Ay) * (Dx - Cx);
        if (denominator != 0) {
            double offsetY = Ay - Cy;
            double offsetX = Ax - Cx;
            // 交点在两条线段上的参数位置, 都在[0,1]内则相交 (端点算相交)
            double t = ((Dx - Cx) * offsetY - (Dy - Cy) * offsetX) / denominator;
            double u = (offsetY * (Bx - Ax) - offsetX * (By - Ay)) / denominator;
            if (t >= 0 && t <= 1 && u >= 0 && u <= 1) {
                return true;
            }
        }
        return false;
    }

}
