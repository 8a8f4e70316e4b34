/*
 * A vertical picker wheel. setData fills a column of fixed-height TextViews, padded with blank
 * entries above and below so the first and last real items can reach the middle slot. After the
 * finger lifts, scrollerTask polls the scroll position until it stops, then snaps to the nearest
 * item, records selectedIndex and reports it through the listener. refreshItemView highlights the
 * item in the middle slot. selectedIndex counts positions in the padded list, and getSelectedIndex
 * subtracts the padding; setOffsetAmount and setDisplayAmount only affect the next setData.
 */
package com.eltaza.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltaza.bean.WheelBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：滚轮选择器
 */
public class WheelView extends ScrollView {
    private String TAG;
    private ItemClickListener mItemClickListener;
    /**
     * The number of blank rows added at each end. With the defaults, 2 blanks around 5 visible
     * rows put index offsetAmount in the middle slot at scroll 0.
     */
    private int offsetAmount = 2;// 显示子item上下偏移数量
    private int displayAmount = 5;// 显示item数量
    /**
     * An index into the padded listData, not into the caller's list. The default of 2 matches the
     * default offsetAmount.
     */
    private int selectedIndex = 2;
    private Context context;
    private LinearLayout views;
    private List<WheelBean> listData;
    private Runnable scrollerTask;
    /**
     * The scroll position last sampled by scrollerTask. Comparing it with the current position
     * tells whether scrolling has stopped.
     */
    private int initialY;
    private int delayTime = 20;
    /**
     * Set by createView. It stays zero until setData adds a row, and scrollerTask returns early
     * while it is zero.
     */
    private int itemHeight = 0;
    private final int SCROLL_DIRECTION_UP = 0;
    private final int SCROLL_DIRECTION_DOWN = 1;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void fling(int velocityY) {
        // Only a third of the velocity is passed on, which shortens flings.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Sampling starts when the finger lifts, and the task keeps reposting itself until any
            // fling ends.
            initialY = getScrollY();
            this.postDelayed(scrollerTask, delayTime);
        }
        return super.onTouchEvent(ev);
    }

    private void init(final Context context) {
        this.context = context;
        TAG = this.getClass().getSimpleName();
        setVerticalScrollBarEnabled(false); // 滚动条不可见
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        this.addView(views);

        scrollerTask = new Runnable() {
            @Override
            public void run() {
                // 滚轮滚动距离与初始位置做对比
                int newY = getScrollY();
                if (itemHeight == 0) {
                    return;
                }
                // Equal positions 20 ms apart mean the wheel has stopped. Otherwise the sample is
                // refreshed and the task is posted again.
                if (initialY - newY == 0) { // 判断滚动静止时才从新定位
                    // Snaps to the nearest row boundary. With itemHeight 126 and initialY 300,
                    // divided is 2 and remainder is 48, which is not over half of 126, so the
                    // wheel scrolls back to 252 and selects 2 + offsetAmount. At 330 the remainder
                    // is 78, which is over half, so it scrolls on to 378 and selects one row
                    // further.
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;
                    if (remainder == 0) {
                        selectedIndex = divided + offsetAmount;
                        onSelectedCallBack();
                    } else if (remainder > itemHeight / 2) {
                        WheelView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                WheelView.this.smoothScrollTo(0, initialY
                                        - remainder + itemHeight);
                                selectedIndex = divided + offsetAmount + 1;
                                onSelectedCallBack();
                            }
                        });
                    } else {
                        WheelView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                WheelView.this.smoothScrollTo(0, initialY - remainder);
                                selectedIndex = divided + offsetAmount;
                                onSelectedCallBack();
                            }
                        });
                    }
                } else {
                    initialY = WheelView.this.getScrollY();
                    WheelView.this.postDelayed(scrollerTask, delayTime);
                }
            }
        };

    }

    /**
     * 设置上下偏移量
     */
    public void setOffsetAmount(int offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    /**
     * 设置显示item总数
     */
    public void setDisplayAmount(int displayAmount) {
        this.displayAmount = displayAmount;
    }

    public void setData(List<WheelBean> datas) {
        // Rebuilds from scratch. listData is reused and cleared, then the caller's items are added
        // to it, so later changes to the caller's list are not seen.
        views.removeAllViews();
        if (listData == null) {
            listData = new ArrayList<>();
        } else {
            listData.clear();
        }
        listData.addAll(datas);
        // Each pass puts one blank WheelBean at the front and one at the end, so 3 items with
        // offsetAmount 2 become 7 rows.
        for (int i = 0; i < offsetAmount; i++) {
            listData.add(0, new WheelBean());
            listData.add(new WheelBean());
        }
        for (WheelBean bean : listData) {
            views.addView(createView(bean));
        }
        // Styles the rows for scroll 0, which highlights the first real item at index
        // offsetAmount. selectedIndex itself is not reset here.
        refreshItemView(0);


    }

    /**
     * 生成item view
     */
    private TextView createView(WheelBean pickerBean) {
        // Every new row sets the shared itemHeight and resizes the column and the wheel to
        // displayAmount rows, so the last row added decides the heights.
        itemHeight = new ViewReset().dp2px(42f);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new ViewReset().dp2px(15f));
        textView.setText(pickerBean.name);
        textView.setGravity(Gravity.CENTER);

        views.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * displayAmount));
        // The wheel's own params are cast to LinearLayout.LayoutParams. So it needs a LinearLayout
        // parent and must already have params when setData runs.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        this.setLayoutParams(new LinearLayout.LayoutParams(
                params.width, itemHeight * displayAmount));
        return textView;
    }

    /**
     * 对显示item做偏移显示处理：大小及颜色
     */
    private void refreshItemView(int scrollY) {
        // Rounds to the nearest row in the same way as scrollerTask: the floor value stays unless
        // the remainder is over half a row.
        int selected = scrollY / itemHeight + offsetAmount;
        final int remainder = scrollY % itemHeight;
        final int divided = scrollY / itemHeight;
        if (remainder == 0) {
            selected = divided + offsetAmount;
        } else {
            if (remainder > itemHeight / 2) {
                selected = divided + offsetAmount + 1;
            }
        }
        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            if (itemView == null) {
                return;
            }
            if (selected == i) {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new ViewReset().dp2px(17.5f));
                itemView.getPaint().setFakeBoldText(true);
                itemView.setTextColor(Color.parseColor("#0576DC"));
            } else {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new ViewReset().dp2px(15f));
                itemView.getPaint().setFakeBoldText(false);
                itemView.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * 选择回传
     */
    private void onSelectedCallBack() {
        // Restyles from the current scroll position. It then reports the padded item, its padded
        // index and the type of HandleEnum.SELECT.
        refreshItemView(getScrollY());
        if (mItemClickListener != null) {
            mItemClickListener.item(listData.get(selectedIndex), selectedIndex, HandleEnum.SELECT.getType()); // 点击的结果
        }
    }

    public void setSelection(final int position) { // 设置偏移的选择点
        // position is an index into the caller's list, so the padding is added to get the index
        // into listData. The scroll is posted so it runs on a later pass of the message queue,
        // while the restyle uses the target offset at once. The listener is not called here.
        selectedIndex = offsetAmount + position;
        this.post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
        refreshItemView(position * itemHeight);
    }

    public int getSelectedIndex() {
        // Removes the padding offset, so the first real item gives 0.
        return selectedIndex - offsetAmount;
    }

    public WheelBean getSelectedItem() {
        // Returns the entry from the padded list, or null when selectedIndex is past the end of
        // listData.
        if (selectedIndex < listData.size()) {
            return listData.get(selectedIndex);
        } else {
            return null;
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
