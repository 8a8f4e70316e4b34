/*
 * Draws a donut-style chart: each PieData becomes a wedge sized by its share of a caller-supplied
 * total. A white disc is then painted over the centre, and the total and a fixed caption are
 * written on it. Callers pass data through either setPieData overload, and each overload calls
 * invalidate so onDraw runs again. onDraw reads only the stored list and total, and keeps no other
 * state between frames.
 */
package com.eltaza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.eltaza.bean.PieData;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：绘制饼状图
 */
public class PieChartView extends View {
    /**
     * Shared by init and onDraw. onDraw changes the colour, size and bold setting of textPaint on
     * every pass, so the values set in init only hold until the first draw.
     */
    private Paint paint, textPaint;
    private List<PieData> pieDataList = new ArrayList<>();
    private RectF rectF;
    /**
     * The sum each wedge is measured against. The one-argument setPieData leaves it unchanged, so
     * the previous total stays in use.
     */
    private int totalTasks = 0;

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(36);
        textPaint.setTextAlign(Paint.Align.CENTER);

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        float centerX = width / 2f;
        float centerY = height / 2f;
        float radius = Math.min(width, height) / 2f * 0.6f; // 缩放因子

        // 计算饼状图的绘制区域
        rectF.set(0, 0, width, height);

        float startAngle = -90f; // 起始角度（顶部）
        for (PieData data : pieDataList) {
            // Each wedge's angle is its value's share of totalTasks times 360. startAngle
            // accumulates, so the wedges follow one another clockwise from the top.
            float sweepAngle = (data.getValue() / totalTasks) * 360f;
            paint.setColor(data.getColor());
            canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
            startAngle += sweepAngle;
        }

        // 绘制中间的白色圆形
        paint.setColor(Color.WHITE);
        // The disc covers the inner part of the wedges. Its radius is 0.6 of half the shorter
        // side, so on a 400 by 300 view it is 150 times 0.6, or 90 px.
        canvas.drawCircle(centerX, centerY, radius, paint);

        textPaint.setColor(Color.parseColor("#232223"));
        textPaint.setTextSize(45);
        textPaint.setFakeBoldText(true);

        // 绘制数字在白色圆形中间
        canvas.drawText(String.valueOf(totalTasks), centerX, centerY - 6, textPaint);

        textPaint.setColor(Color.parseColor("#B0B1B2"));
        textPaint.setTextSize(18);
        textPaint.setFakeBoldText(false);

        // 绘制文本在白色圆形中间
        canvas.drawText("下级代理", centerX, centerY + 36, textPaint);

    }


    public void setPieData(List<PieData> pieDataList) {
        this.pieDataList = pieDataList;
        invalidate(); // 请求重新绘制
    }


    public void setPieData(List<PieData> pieDataList, int totalTasks) {
        this.pieDataList = pieDataList;
        this.totalTasks = totalTasks;
        invalidate(); // 请求重新绘制
    }

}
