/*
 * A flow layout that places label chips left to right and wraps to a new row when the next child
 * would pass the available width; it also builds those chips from a list of label beans. onMeasure
 * groups children into Line rows and sums their heights. onLayout places the rows built by the
 * most recent measure, so it depends on measure having run first. notifyLabels rebuilds every
 * child from listLabels, and each chip's delete view removes its entry from that same list and
 * rebuilds again.
 */
package com.eltaza.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iot.agent.R;
import com.eltaza.bean.LabelBean;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class LabelLayout extends ViewGroup {


    /**
     * This is held by reference, not copied, so delete clicks remove entries from the list that
     * was passed to setData.
     */
    private List<LabelBean> listLabels;
    /**
     * The running width of the current row in pixels during measure, with one horizontal spacing
     * added after each placed child. It is reset for each new row.
     */
    private int linesize = 0;

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int horizontalSpacing = new ViewReset().dp2px(1); // 水平间距
    private int verticalSpacing = new ViewReset().dp2px(1); // 垂直间距
    /**
     * The row being filled during measure. It is pushed into lines when a wrap happens, or after
     * the last child.
     */
    private Line line;
    private List<Line> lines = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //该布局的可用大小
        int widthUsed = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightUsed = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        //子控件的测量模式
        int childWidthMode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : MeasureSpec.getMode(widthMeasureSpec);
        int childHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        restoreLine();
        //遍历所有子view
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            childView.measure(MeasureSpec.makeMeasureSpec(widthUsed, childWidthMode), MeasureSpec.makeMeasureSpec(heightUsed, childHeightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : childHeightMode));
            //不换行摆放，测量大小
            if (line == null) {
                line = new Line();
            }
            // The child's width is added before the fit check. Example with widthUsed 100, spacing
            // 3 and children 40, 50, 20: 40 fits (43), 43+50=93 fits (96), and 96+20=116
            // overflows, so the third child starts a new row with linesize 20+3=23.
            linesize += childView.getMeasuredWidth();
            if (linesize <= widthUsed) {
                //不换行
                line.addChild(childView);
                linesize += horizontalSpacing;
            } else {
                //换行
                newLine();
                line.addChild(childView);
                linesize += childView.getMeasuredWidth() + horizontalSpacing;
            }
        }
        // newLine never pushes the final row, so it is added here. The contains check stops it
        // being added twice.
        if (this.line != null && !lines.contains(this.line)) {
            lines.add(line);
        }

        int totalHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            totalHeight += lines.get(i).getHeight();
        }
        //加上行距
        totalHeight = totalHeight + verticalSpacing * (lines.size() - 1);
        totalHeight += getPaddingBottom() + getPaddingTop();
        //如果是wrap_content设置为我们计算的值
        //否则：直接设置为父容器计算的值
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = resolveSize(totalHeight, heightMeasureSpec);
        setMeasuredDimension(selfWidth, selfHeight);
    }

    /**
     * One row of children in insertion order. The row height is the tallest measured child height
     * seen.
     */
    class Line {
        private List<View> children = new ArrayList<>();
        int height;

        void addChild(View view) {
            children.add(view);
            if (height < view.getMeasuredHeight())
                height = view.getMeasuredHeight();
        }

        /**
         * Children are aligned to the row's top and advance left by each measured width plus the
         * horizontal spacing. Shorter children are not centered vertically.
         */
        void layout(int l, int t) {
            int left = l;
            int top = t;
            for (int i = 0; i < children.size(); i++) {
                View childView = children.get(i);
                childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
                left += childView.getMeasuredWidth();
                left += horizontalSpacing;
            }
        }

        int getHeight() {
            return height;
        }
    }

    /**
     * Positions start from the padding. The l, t, r and b arguments are not used.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        //遍历行来摆放
        for (int j = 0; j < lines.size(); j++) {
            Line line = lines.get(j);
            line.layout(curL, curT);
            curT += line.getHeight() + verticalSpacing;
        }
    }

    private void restoreLine() {
        lines.clear();
        line = new Line();
        linesize = 0;
    }

    private void newLine() {
        if (line != null) {
            lines.add(line);
        }
        line = new Line();
        linesize = 0;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, but measure and layout here do not
        // read their margins.
        return new MarginLayoutParams(getContext(), attrs);
    }


    /**
     * 添加数据
     *
     * @param listLabels
     */
    public void setData(List<LabelBean> listLabels) {
        this.listLabels = listLabels;
        notifyLabels();
    }

    /**
     * If no list was set, an empty one is created and kept. The live list is returned, not a copy.
     */
    public List<LabelBean> getSelectedData() {
        if (listLabels == null) {
            listLabels = new ArrayList<>();
        }
        return listLabels;
    }

    /**
     * Removes all children, then inflates one chip per label. The context must be an Activity or
     * the cast throws ClassCastException. A null or empty list leaves the layout with no children.
     */
    public void notifyLabels() {

        removeAllViews();

        if (listLabels != null && listLabels.size() > 0) {

            LayoutInflater mInflater = ((Activity) getContext()).getLayoutInflater();

            for (int i = 0; i < listLabels.size(); i++) {

                // Passing a temporary LinearLayout parent with attach set to false lets the root's
                // layout attributes resolve without attaching the view. addView below then sets
                // WRAP_CONTENT params.
                View contentView = mInflater.inflate(R.layout.layout_label, new LinearLayout(getContext()), false);

                LabelBean item = listLabels.get(i);

                TextView tv_name = contentView.findViewById(R.id.tv_name);
                tv_name.setText(item.name);


                View iv_delete = contentView.findViewById(R.id.iv_delete);

                // Each listener captures the index at build time. The index stays correct because
                // every removal calls notifyLabels, which recreates all listeners; for example,
                // deleting index 1 of three labels rebuilds two chips with indices 0 and 1.
                iv_delete.setOnClickListener(new LabelClickListener(i, item));

                new ViewReset().reset(contentView);

                addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            }

        }


    }

    private class LabelClickListener implements OnClickListener {

        private LabelClickListener(int index, LabelBean item) {
            this.index = index;
            this.item = item;
        }

        private int index;
        private LabelBean item;

        @Override
        public void onClick(View v) {
            listLabels.remove(index);
            notifyLabels();
        }
    }

    private String TAG = getClass().getSimpleName();


}
