/*
 * Shows a bottom-anchored picker with five wheels (year, month, day, hour, minute), each filled
 * with zero-padded labels in initData. Selecting a year or month makes calDay rebuild the day
 * wheel for that month's length. Each public show method sets the title, selects the wheels from a
 * Calendar through showByCalendar, which then opens the dialog, and some of them hide the date or
 * time wheels. Confirming reads every wheel back as a number and passes an int array plus a
 * "yyyy-MM-dd HH:mm:ss" string with zero seconds to the DateListener. Both buttons dismiss the
 * dialog.
 */
package com.eltaza.window;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.iot.agent.R;
import com.iot.agent.databinding.LayoutWindowDateBinding;
import com.eltaza.bean.WheelBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.DateListener;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.FriendlyShow;
import com.eltaza.util.LogSwitch;
import com.eltaza.util.ViewReset;
import com.eltaza.widget.BaseDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择器
 */
public class DateWindow extends BaseDialog implements View.OnClickListener {

    /**
     * Null until the overridden setContentView runs; every other method dereferences it.
     */
    private LayoutWindowDateBinding bind;

    //年份选择器显示内容
    private List<WheelBean> listYear;

    //月份选择器显示内容
    private List<WheelBean> listMonth;

    //日期选择器显示内容
    private List<WheelBean> listDay;

    //时选择器显示内容
    private List<WheelBean> listHour;

    //分选择器显示内容
    private List<WheelBean> listMinute;

    /**
     * May stay null, in which case confirming only dismisses and nothing is reported.
     */
    private DateListener mDateListener;

    /**
     * Both flags are set on the first showStartWindow or showEndWindow call, and later calls
     * reopen without reselecting. Start and end share the same wheels, so a later call shows
     * whatever the other one last left selected.
     */
    private boolean hasSelectedStart=false;
    private boolean hasSelectedEnd=false;

    public DateWindow(Context context) {
        // Opens with the shared transparent dialog style.
        super(context, R.style.Dialog_Common_Trans);
    }

    @Override
    public void setContentView(View contentView) {
        // Installs the view and creates the binding from it, so initWidget's single setContentView
        // call does both.
        super.setContentView(contentView);
        bind= LayoutWindowDateBinding.bind(contentView);
    }

    @Override
    protected void initWidget() {
        // Must come first: the window setup and listeners below all go through bind.
        setContentView(getViewByLayout(R.layout.layout_window_date));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogAnimations);
            WindowManager.LayoutParams params = window.getAttributes();
            // Fixed width of 360 dp converted to pixels, with the height wrapping the content.
            params.width = new ViewReset().dp2px(360f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        bind.wvYear.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long type) {
                // Only SELECT events recompute days. The empty-name check keeps parseInt from
                // throwing before both wheels have data.
                if(type== HandleEnum.SELECT.getType()){
                    String year=bind.wvYear.getSelectedItem().name;
                    String month=bind.wvMonth.getSelectedItem().name;
                    if(!TextUtils.isEmpty(year)&&!TextUtils.isEmpty(month)){
                        calDay(Integer.parseInt(year),Integer.parseInt(month));
                    }
                }
            }
        });

        bind.wvMonth.setItemClickListener(new ItemClickListener() {
            @Override
            public void item(Object object, int position, long type) {
                // Same recomputation as the year wheel, because the month decides the day count
                // and February also depends on the year.
                if(type==HandleEnum.SELECT.getType()){
                    String year=bind.wvYear.getSelectedItem().name;
                    String month=bind.wvMonth.getSelectedItem().name;
                    if(!TextUtils.isEmpty(year)&&!TextUtils.isEmpty(month)){
                        calDay(Integer.parseInt(year),Integer.parseInt(month));
                    }
                }
            }
        });

        bind.tvCancel.setOnClickListener(this);
        bind.tvSure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Depends on bind, so initWidget must have run first. The lists are created only if null
        // and are then appended to.
        Calendar calendar =Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
        if(listYear==null){
            listYear=new ArrayList<>();
        }
        int end=calendar.get(Calendar.YEAR);
        // With current year Y, i runs from Y-10 to Y+9 and labels are i+1, giving Y-9 through
        // Y+10: 20 entries, with Y at index 9.
        for(int i=end-10;i<end+10;i++){
            WheelBean bean=new WheelBean();
            bean.name=String.valueOf(i+1);
            bean.value=String.valueOf(i+1);
            listYear.add(bean);
        }
        bind.wvYear.setData(listYear);

        if(listMonth==null){
            listMonth=new ArrayList<>();
        }
        for(int i=1;i<=12;i++){
            WheelBean bean=new WheelBean();
            // The "#00" pattern pads to two digits, e.g. 5 becomes "05" and 12 stays "12",
            // matching how showByCalendar formats fields for lookup.
            DecimalFormat decimalFormat=new DecimalFormat("#00");
            bean.name=decimalFormat.format(i);
            bean.value=decimalFormat.format(i);
            listMonth.add(bean);
        }
        bind.wvMonth.setData(listMonth);

        if(listDay==null){
            listDay=new ArrayList<>();
        }
        // Starts at 31 days regardless of month; the list is trimmed only after a year or month
        // selection triggers calDay.
        for(int i=1;i<=31;i++){
            WheelBean bean=new WheelBean();
            DecimalFormat decimalFormat=new DecimalFormat("#00");
            bean.name=decimalFormat.format(i);
            bean.value=decimalFormat.format(i);
            listDay.add(bean);
        }
        bind.wvDay.setData(listDay);

        if(listHour==null){
            listHour=new ArrayList<>();
        }
        // Hours run from 00 to 23, and minutes below from 00 to 59.
        for(int i=0;i<24;i++){
            WheelBean bean=new WheelBean();
            DecimalFormat decimalFormat=new DecimalFormat("#00");
            bean.name=decimalFormat.format(i);
            bean.value=decimalFormat.format(i);
            listHour.add(bean);
        }
        bind.wvHour.setData(listHour);

        if(listMinute==null){
            listMinute=new ArrayList<>();
        }
        for(int i=0;i<=59;i++){
            WheelBean bean=new WheelBean();
            DecimalFormat decimalFormat=new DecimalFormat("#00");
            bean.name=decimalFormat.format(i);
            bean.value=decimalFormat.format(i);
            listMinute.add(bean);
        }
        bind.wvMinute.setData(listMinute);
    }


    /**
     * 计算日历
     * @param year            年
     * @param month           月
     */
    private void calDay(int year,int month){
        //计算这个月有多少天
        boolean leap = ((year % 4 == 0) && (year % 100 != 0) ) || (year % 400 == 0);
        // Gregorian leap rule: divisible by 4 but not 100, or divisible by 400, so 2000 gets 29
        // February days and 1900 gets 28. Any month value outside the 31- and 30-day sets falls
        // into the February branch.
        int endDay;
        if (month == 1 || month == 3 || month == 5 || month == 7
                || month == 8 || month == 10 || month == 12) {
            endDay = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            endDay = 30;
        } else {
            if (leap) {
                endDay = 29;
            } else {
                endDay = 28;
            }
        }

        // Cleared in place, so the same list object is handed back to the day wheel.
        if(listDay==null){
            listDay=new ArrayList<>();
        }else{
            listDay.clear();
        }
        //目前已经选中的日期的位置
        final int wvDayIndex=bind.wvDay.getSelectedIndex();

        // The branches differ only in the upper bound, building "01" up to endDay. The selected
        // day index was read above, before setData below resets the wheel.
        if(endDay==31){
            for(int i=1;i<=31;i++){
                WheelBean bean=new WheelBean();
                bean.name=new DecimalFormat("#00").format(i);
                bean.value=new DecimalFormat("#00").format(i);
                listDay.add(bean);
            }
        }else if(endDay==30){
            for(int i=1;i<=30;i++){
                WheelBean bean=new WheelBean();
                bean.name=new DecimalFormat("#00").format(i);
                bean.value=new DecimalFormat("#00").format(i);
                listDay.add(bean);
            }
        }else if(endDay==29){
            for(int i=1;i<=29;i++){
                WheelBean bean=new WheelBean();
                bean.name=new DecimalFormat("#00").format(i);
                bean.value=new DecimalFormat("#00").format(i);
                listDay.add(bean);
            }
        }else if(endDay==28){
            for(int i=1;i<=28;i++){
                WheelBean bean=new WheelBean();
                bean.name=new DecimalFormat("#00").format(i);
                bean.value=new DecimalFormat("#00").format(i);
                listDay.add(bean);
            }
        }

        //重置一下日期选择器
        bind.wvDay.setData(listDay);
        //重新设置位置
        int showWvDayIndex;
        // Clamps to the new last day: day 31 (index 30) followed by switching to a 30-day month
        // gives index 29, day 30.
        if(wvDayIndex>listDay.size()-1){
            showWvDayIndex=listDay.size()-1;
        }else{
            showWvDayIndex=wvDayIndex;
        }
        bind.wvDay.setSelection(showWvDayIndex);
    }


    @Override
    public void dismiss() {
        // Only delegates; the wheels keep their selections for the next show.
        super.dismiss();
    }

    /**
     * 显示开始时间
     */
    public void showStartWindow(String title){
        bind.tvTitle.setText(title);
        // On the first call it preselects today at 00:00 by parsing FriendlyShow's date text with
        // a midnight suffix. If parsing fails, the error is only logged and the dialog is not
        // shown on this call, while the flag stays set.
        if(!hasSelectedStart){
            hasSelectedStart=true;
            Calendar calendar =Calendar.getInstance(Locale.getDefault());
            //第一次 初始化为今天的0点
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                calendar.setTime(simpleDateFormat.parse(FriendlyShow.getDateYMD()+" 00:00:00"));
                showByCalendar(calendar);
            } catch (Exception e) {
                LogSwitch.e(TAG,e);
            }
        }else {
            show();
        }
    }

    public void showEndWindow(String title){
        bind.tvTitle.setText(title);
        // On the first call it preselects the current date and time; later calls reopen with the
        // wheels as left.
        if(!hasSelectedEnd){
            hasSelectedEnd=true;
            Calendar calendar =Calendar.getInstance(Locale.getDefault());
            calendar.setTime(new Date());
            showByCalendar(calendar);
        }else {
            show();
        }
    }

    public void showWindow(String title){
        // Always reselects the current time and changes no wheel visibility, so hidden wheels from
        // an earlier HM or YMD call stay hidden.
        bind.tvTitle.setText(title);
        Calendar calendar =Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
        showByCalendar(calendar);
    }

    public void showWindowHM(String title){
        bind.tvTitle.setText(title);
        Calendar calendar =Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
        // Runs before the date wheels are hidden, so they still hold today's date and onClick
        // reports it together with the chosen time.
        showByCalendar(calendar);
        bind.wvYear.setVisibility(View.GONE);
        bind.tvYear.setVisibility(View.GONE);
        bind.wvMonth.setVisibility(View.GONE);
        bind.tvMonth.setVisibility(View.GONE);
        bind.wvDay.setVisibility(View.GONE);
        bind.tvDay.setVisibility(View.GONE);
        bind.wvHour.setVisibility(View.VISIBLE);
        bind.tvHour.setVisibility(View.VISIBLE);
        bind.wvMinute.setVisibility(View.VISIBLE);
        bind.tvMinute.setVisibility(View.VISIBLE);
    }


    public void showWindowYMDAndDefault(String title,String defaultDate){
        bind.tvTitle.setText(title);
        Calendar calendar =Calendar.getInstance(Locale.getDefault());
        // Text that doesn't match yyyy-MM-dd yields null, and the current time is used instead. A
        // parsed date has 00:00, so the hidden hour and minute wheels hold 00.
        Date defaultDateNew = parseDateString(defaultDate);
        calendar.setTime(defaultDateNew!=null?defaultDateNew:new Date());
        showByCalendar(calendar);
        bind.wvYear.setVisibility(View.VISIBLE);
        bind.tvYear.setVisibility(View.VISIBLE);
        bind.wvMonth.setVisibility(View.VISIBLE);
        bind.tvMonth.setVisibility(View.VISIBLE);
        bind.wvDay.setVisibility(View.VISIBLE);
        bind.tvDay.setVisibility(View.VISIBLE);
        bind.wvHour.setVisibility(View.GONE);
        bind.tvHour.setVisibility(View.GONE);
        bind.wvMinute.setVisibility(View.GONE);
        bind.tvMinute.setVisibility(View.GONE);
    }


    /**
     * 时间字符串转时间，解析失败返回null
     */
    public static Date parseDateString(String dateString) {
        // No locale is given, so the default is used. SimpleDateFormat is lenient by default, so
        // an out-of-range month or day rolls over instead of failing, and trailing text after the
        // pattern is ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public void showWindowYMD(String title){
        bind.tvTitle.setText(title);
        Calendar calendar =Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
        // Selects now, then shows only year, month and day; the hidden time wheels still carry the
        // current hour and minute into the result.
        showByCalendar(calendar);
        bind.wvYear.setVisibility(View.VISIBLE);
        bind.tvYear.setVisibility(View.VISIBLE);
        bind.wvMonth.setVisibility(View.VISIBLE);
        bind.tvMonth.setVisibility(View.VISIBLE);
        bind.wvDay.setVisibility(View.VISIBLE);
        bind.tvDay.setVisibility(View.VISIBLE);
        bind.wvHour.setVisibility(View.GONE);
        bind.tvHour.setVisibility(View.GONE);
        bind.wvMinute.setVisibility(View.GONE);
        bind.tvMinute.setVisibility(View.GONE);
    }


    /**
     * 根据传入的时间选中各选择器并显示
     */
    private void showByCalendar(Calendar calendar){
        // Each wheel gets the same "#00" format as its labels and the matching index is selected.
        // With no match, such as a year outside the 20-year range, that wheel keeps its old
        // selection.
        DecimalFormat format=new DecimalFormat("#00");
        String curYear= String.valueOf(calendar.get(Calendar.YEAR));
        for(int i=0;i<listYear.size();i++){
            WheelBean bean=listYear.get(i);
            if(bean.name.equalsIgnoreCase(curYear)){
                bind.wvYear.setSelection(i );
            }
        }

        // Calendar.MONTH counts from 0, hence +1, so the third month gives "03".
        String curMonth=format.format(calendar.get(Calendar.MONTH)+1);
        for(int i=0;i<listMonth.size();i++){
            WheelBean bean=listMonth.get(i);
            if(bean.name.equalsIgnoreCase(curMonth)){
                bind.wvMonth.setSelection(i );
            }
        }

        // Matched against the current day list, which after calDay may be shorter; day 31 against
        // a 30-entry list leaves the old selection.
        String curDay=format.format(calendar.get(Calendar.DAY_OF_MONTH));
        for(int i=0;i<listDay.size();i++){
            WheelBean bean=listDay.get(i);
            if(bean.name.equalsIgnoreCase(curDay)){
                bind.wvDay.setSelection(i );
            }
        }

        String curHour=format.format(calendar.get(Calendar.HOUR_OF_DAY));
        for(int i=0;i<listHour.size();i++){
            WheelBean bean=listHour.get(i);
            if(bean.name.equalsIgnoreCase(curHour)){
                bind.wvHour.setSelection(i );
            }
        }

        String curMinute=format.format(calendar.get(Calendar.MINUTE));
        for(int i=0;i<listMinute.size();i++){
            WheelBean bean=listMinute.get(i);
            if(bean.name.equalsIgnoreCase(curMinute)){
                bind.wvMinute.setSelection(i );
            }
        }
        // Every show variant except the repeat paths of showStartWindow and showEndWindow opens
        // the dialog here.
        show();
    }

    @Override
    public void onClick(View view) {
       // Cancel only falls through to the dismiss at the end. Confirm reports the selection only
       // when a listener is set.
       if(view==bind.tvCancel){
            dismiss();
        }else if(view==bind.tvSure){
           if(mDateListener!=null){
               DecimalFormat format=new DecimalFormat("#00");

               // parseInt reads the padded names ("05") as numbers.
               int showYear=Integer.parseInt(bind.wvYear.getSelectedItem().name);
               int showMonth=Integer.parseInt(bind.wvMonth.getSelectedItem().name);
               int showDay=Integer.parseInt(bind.wvDay.getSelectedItem().name);
               int showHour=Integer.parseInt(bind.wvHour.getSelectedItem().name);
               int showMinute=Integer.parseInt(bind.wvMinute.getSelectedItem().name);

               //yyyy-MM-dd HH:mm:ss
               String date= (showYear+"")
                       +"-"
                       +format.format(showMonth)
                       +"-"
                       +format.format(showDay)
                       +" "
                       +format.format(showHour)
                       +":"
                       +format.format(showMinute)
                       +":"+"00";
               // The array is year, month, day, hour, minute, 0 seconds. For example, month 3, day
               // 7, 9:05 produces a string ending in "-03-07 09:05:00".
               mDateListener.result(new int[]{showYear,showMonth,showDay,showHour,showMinute,0},date);
              }
       }
       // Runs for both buttons, so the dialog closes after confirm whether or not a listener
       // exists.
       dismiss();
    }

    public void setDateListener(DateListener dateListener){
        // Can be replaced at any time; onClick reads the current value.
        this.mDateListener=dateListener;
    }

}
