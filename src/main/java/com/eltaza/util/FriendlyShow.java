/*
 * Converts between date strings, epoch timestamps and display text, formats byte, megabyte and
 * meter values, and maps small integer codes to display labels. Each method that formats or parses
 * builds its own SimpleDateFormat with the default locale and time zone, so no formatter state is
 * shared and the methods can be called in any order. The parsing helpers accept several input
 * shapes: digit-only timestamps, ISO-style text with a T, and a date with an optional time. The
 * ones that call SimpleDateFormat.parse catch failures and return 0 or an empty string.
 * getDateDes(String) first reduces its input through getDateByTimestamp, and the two-argument
 * getDateDes passes a minute difference to getJustTimeDesByMinutes.
 */
package com.eltaza.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 友好提示
 */

public class FriendlyShow {
    public static String getDateYMD() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * param is a Calendar field constant and number is the signed amount added to now before
     * formatting, so (Calendar.DAY_OF_MONTH, -1) gives yesterday's date; Calendar.add carries
     * across month and year boundaries.
     */
    public static String getDateYMD(int param, int number) {
        Calendar rightNow = Calendar.getInstance(Locale.getDefault());
        rightNow.setTime(new Date());
        rightNow.add(param, number);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(rightNow.getTime());
    }

    /**
     * time is in epoch seconds and is scaled to milliseconds before formatting; despite the name
     * the output includes the time of day.
     */
    public static String getDateYMD(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(time * 1000);
    }

    public static String getDateYMD(String time) {
        String date;
        // The input counts as a raw timestamp only when stripping every non-digit leaves it
        // unchanged, meaning it holds nothing but digits.
        if (time.replaceAll("[^0-9]", "").equals(time)) {
            long timestamp = Long.parseLong(time);
            // Values below 10^12 are read as seconds and scaled to milliseconds, so 1700000000
            // becomes 1700000000000, while a 13-digit value is already milliseconds and is kept.
            timestamp = timestamp < 1e12 ? 1000 * timestamp : timestamp;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = sdf.format(timestamp);
        } else if (time.contains("T")) {
            // ISO-style text keeps everything before the first T; otherwise the input is split on
            // spaces: one piece is returned as is, two pieces give the first, and three or more
            // give an empty string.
            date = time.substring(0, time.indexOf("T"));
        } else if (time.split(" ").length == 1) {
            date = time;
        } else if (time.split(" ").length == 2) {
            date = time.split(" ")[0];
        } else {
            date = "";
        }
        return date;
    }

    /**
     * Picks the parse pattern from the input's shape and returns epoch seconds. One
     * space-separated piece is parsed as a date only; with two pieces the count of colon-separated
     * time fields selects the pattern, so a date followed by 10:30 uses yyyy-MM-dd HH:mm, while
     * three time fields or three or more space pieces keep the full pattern.
     */
    public static long formDateYMDHMToUnit(String times) {
        SimpleDateFormat sdf;
        String style = "yyyy-MM-dd HH:mm:ss";
        if (times.split(" ").length == 1) {
            style = "yyyy-MM-dd";
        } else if (times.split(" ").length == 2) {
            String[] arr = times.split(" ");
            if (arr[1].split(":").length != 3) {
                if (arr[1].split(":").length == 2) {
                    style = "yyyy-MM-dd HH:mm";
                } else if (arr[1].split(":").length == 1) {
                    style = "yyyy-MM-dd HH";
                }
            }
        }
        sdf = new SimpleDateFormat(style, Locale.getDefault());
        long date;
        try {
            // getTime() is in milliseconds, so dividing by 1000 truncates to whole seconds; any
            // exception, including an unparseable string, is logged and turns into 0.
            date = sdf.parse(times).getTime() / 1000;
        } catch (Exception e) {
            LogSwitch.e("FriendlyShow", e);
            date = 0;
        }
        return date;
    }

    /**
     * Uses the same pattern selection as formDateYMDHMToUnit but returns milliseconds, and a
     * digit-only input skips parsing: values under 10^12 are taken as seconds and multiplied by
     * 1000, larger ones are returned unchanged.
     */
    public static long formDateYMDHMToTimestamp(String times) {
        if (times.replaceAll("[^0-9]", "").equals(times)) {
            long timestamp = Long.parseLong(times);
            return timestamp < 1e12 ? 1000 * timestamp : timestamp;
        }
        SimpleDateFormat sdf;
        String style = "yyyy-MM-dd HH:mm:ss";
        if (times.split(" ").length == 1) {
            style = "yyyy-MM-dd";
        } else if (times.split(" ").length == 2) {
            String[] arr = times.split(" ");
            if (arr[1].split(":").length != 3) {
                if (arr[1].split(":").length == 2) {
                    style = "yyyy-MM-dd HH:mm";
                } else if (arr[1].split(":").length == 1) {
                    style = "yyyy-MM-dd HH";
                }
            }
        }
        sdf = new SimpleDateFormat(style, Locale.getDefault());
        long date;
        try {
            date = sdf.parse(times).getTime();
        } catch (Exception e) {
            LogSwitch.e("FriendlyShow", e);
            date = 0;
        }
        return date;
    }

    /**
     * byte 转 m
     *
     * @param b byte
     * @return m
     */
    public static String byteToMb(long b) {
        // Divides by 1024 twice and rounds to one decimal with DecimalFormat's default half-even
        // rounding, so 1572864 bytes gives "1.5M".
        return new DecimalFormat("#0.0").format(b / 1024f / 1024f) + "M";
    }

    /**
     * kb 转 mb
     *
     * @param kb b
     * @return mb
     */
    public static String kbToMb(long kb) {
        // 1536 gives "1.5M"; the unit letter stays M whatever the size.
        return new DecimalFormat("#0.0").format(kb / 1024f) + "M";
    }

    /**
     * mb 转 gb
     *
     * @param mb mb
     * @return gb
     */
    public static String mbToGb(long mb) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        // The switch to gigabytes happens at 1000, not 1024, so 999 prints "999M", while 1000 is
        // divided by 1024 and prints "1.0G", and 2048 prints "2.0G".
        if (mb < 1000) {
            return mb + "M";
        } else {
            return decimalFormat.format(mb / 1024f) + "G";
        }

    }

    /**
     * 获取HH:mm - HH:mm
     */
    public static String getTimeHM(String start, String end) {
        try {
            // Only a value containing a space is trimmed: the second space-separated piece is
            // taken and, if it has seconds, cut at the last colon, so a date followed by 08:30:00
            // becomes 08:30; a value without a space is used unchanged.
            if (start.contains(" ")) {
                start = start.split(" ")[1];
                if (start.split(":").length == 3) {
                    start = start.substring(0, start.lastIndexOf(":"));
                }
            }
            if (end.contains(" ")) {
                end = end.split(" ")[1];
                if (end.split(":").length == 3) {
                    end = end.substring(0, end.lastIndexOf(":"));
                }
            }
            return start + " - " + end;

        } catch (Exception e) {
            // A value ending in a space leaves no second piece after split, so indexing [1] throws
            // and the whole result becomes an empty string.
            LogSwitch.e("getTimeHM", e);
            return "";
        }
    }

    /**
     * 获取当前时间的 yyyy-MM-dd HH:mm 格式
     *
     * @return String
     */
    public static String getDateYMDHM() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * The long is epoch milliseconds formatted in the default time zone; SimpleDateFormat.format
     * accepts the boxed Long as a Number of milliseconds.
     */
    public static String getHMS(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(time);
    }

    public static String getMS(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        return sdf.format(time);
    }

    /**
     * 获取当前时间的 yyyy-MM-dd HH:mm:ss 格式
     *
     * @return String
     */
    public static String getDateYMDHMS() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }


    /**
     * 获取当前时间的 yyyyMMddHHmmss 格式
     *
     * @return String
     */
    public static String getShortDateYMDHMS() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return sdf.format(new Date());
    }


    /**
     * Takes milliseconds, unlike getDateYMD(long), which takes seconds.
     */
    public static String getDateYMDHMS(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(time);
    }

    /**
     * yyyyMMddHHmmss
     */
    public static String getDateYMDHMSSpecial() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Applies the same Calendar offset as getDateYMD(int, int) but keeps the time of day, so
     * (Calendar.HOUR_OF_DAY, -2) gives the moment two hours ago.
     */
    public static String getDateYMDHMS(int param, int number) {
        Calendar rightNow = Calendar.getInstance(Locale.getDefault());
        rightNow.setTime(new Date());
        rightNow.add(param, number);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(rightNow.getTime());
    }

    public static String getDateMDHMS() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static String formatDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Keeps the text before the first space, dropping any time part; TextUtils.isEmpty
            // sends both null and empty input to the empty-string branch.
            return date.split(" ")[0];
        } else {
            return "";
        }
    }

    /**
     * 显示 xx天xx小时xx分钟
     */
    public static String getDriveTimeBySeconds(int second, String[] desArray) {

        String des = "";
        // desArray must hold at least three labels: day at index 0, hour at 1 and minute at 2. Any
        // value up to 60 seconds, zero and negatives included, reports one minute.
        if (second <= 60) {
            des = 1 + desArray[2];
        } else {
            // Each unit is emitted only when nonzero, and the remainder carries on to the next
            // unit while leftover seconds are dropped. For 90061, one day leaves 3661, one hour
            // leaves 61, and 61 gives one minute, so each label follows a 1.
            if (second >= 24 * 3600) {
                int day = second / (24 * 3600);
                des += day + desArray[0];
                second = second % (24 * 3600);
            }
            if (second >= 3600) {
                int hour = second / 3600;
                des += hour + desArray[1];
                second = second % 3600;
            }
            // The strict comparison means a remainder of 60 seconds or less adds no minute part,
            // so 3630 seconds yields only the hour.
            if (second > 60) {
                int minute = second / (60);
                des += minute + desArray[2];
            }
        }
        return des;
    }

    /**
     * 显示 xx天xx小时xx分钟
     */
    public static String getTimeDesByMinutes(int minutes) {

        String des = "";
        // Zero gets fixed text; a negative count matches no branch and returns an empty string.
        if (minutes == 0) {
            des = "刚刚";
        } else {
            // For 1500, one day (1440) leaves 60, which becomes one hour and leaves 0, so no
            // minute part is added.
            if (minutes >= 24 * 60) {
                int day = minutes / ((60 * 24));
                des += day + "天";
                minutes = minutes % ((60 * 24));
            }
            if (minutes >= 60) {
                int hour = minutes / 60;
                des += hour + "小时";
                minutes = minutes % 60;
            }
            if (minutes > 0) {
                des += minutes + "分钟";
            }
        }
        return des;
    }

    /**
     * 显示 xx天xx小时xx分钟
     */
    public static String getJustTimeDesByMinutes(int minutes) {

        String des = "";
        // Differs from getTimeDesByMinutes only in the zero case, which shows one minute instead
        // of the fixed text.
        if (minutes == 0) {
            des = "1分钟";
        } else {
            if (minutes >= 24 * 60) {
                int day = minutes / ((60 * 24));
                des += day + "天";
                minutes = minutes % ((60 * 24));
            }
            if (minutes >= 60) {
                int hour = minutes / 60;
                des += hour + "小时";
                minutes = minutes % 60;
            }
            if (minutes > 0) {
                des += minutes + "分钟";
            }
        }
        return des;
    }

    /**
     * 将小时转为为 xx天xx小时
     */
    public static String getTimeDesByHour(int hour) {
        String des;
        if (hour == 0) {
            des = "刚刚";
        } else {
            // Values up to and including 24 stay in hours, negatives included, so 24 stays 24
            // hours; 25 becomes one day and one hour, and 48 becomes two days with a zero-hour
            // part.
            if (hour <= 24) {
                des = hour + "小时";
            } else {
                des = hour / (24) + "天" + hour % 24 + "小时";
            }
        }
        return des;
    }

    /**
     * 将米转为公里
     */
    public static String getMileageByMeter(long mileage) {
        // Converts meters to kilometers with one decimal and no unit suffix; 1250 gives "1.2"
        // because the default rounding is half-even.
        return new DecimalFormat("#0.0").format(mileage / 1000f);
    }

    /**
     * 将时间转为为 合适的说明，今天,昨天，前天
     */
    public static String getDateDes(String times) {
        // Only the date part before the first space or T is compared, so the input must use
        // zero-padded yyyy-MM-dd dates to match the strings built below.
        String timeSTR = FriendlyShow.getDateByTimestamp(times);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar rightNow = Calendar.getInstance(Locale.getDefault());
        rightNow.setTime(new Date());

        String today = sdf2.format(rightNow.getTime());
        if (timeSTR.equals(today)) {
            return "今天";
        } else {
            // The same Calendar is stepped back one day at a time, so each comparison uses the
            // previous day's date; anything older than two days returns the extracted date text
            // itself.
            rightNow.add(Calendar.DAY_OF_MONTH, -1);

            String yesterday = sdf2.format(rightNow.getTime());
            if (timeSTR.equals(yesterday)) {
                return "昨天";
            } else {
                rightNow.add(Calendar.DAY_OF_MONTH, -1);

                String dayBeforeYesterday = sdf2.format(rightNow.getTime());
                if (timeSTR.equals(dayBeforeYesterday)) {
                    return "前天";
                } else {
                    return timeSTR;
                }
            }
        }
    }


    public static String getDateDes(String timeStart, String timeNow) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        int minutes;
        try {
            // Both strings must match yyyy-MM-dd HH:mm:ss from their start. The difference is
            // truncated to whole minutes, so 59 seconds becomes 0, which getJustTimeDesByMinutes
            // shows as one minute. A start later than now by a minute or more gives a negative
            // count and an empty result.
            minutes = (int) ((sdf.parse(timeNow).getTime()
                    - sdf.parse(timeStart).getTime()) / 1000 / 60);
            return getJustTimeDesByMinutes(minutes);
        } catch (Exception e) {
            LogSwitch.e("getDateDes", e);
            return "";
        }
    }

    /**
     * 计算时间差(分钟)
     */
    public static int getDateDistanceToMinutes(String timeStart, String timeNow) {
        // The difference is truncated toward zero; a parse failure is logged and returns 0, the
        // same value two equal times produce.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        int minutes;
        try {
            minutes = (int) ((sdf.parse(timeNow).getTime()
                    - sdf.parse(timeStart).getTime()) / 1000 / 60);

        } catch (Exception e) {
            LogSwitch.e("getDateDes", e);
            minutes = 0;
        }
        return minutes;
    }

    /**
     * 计算时间差(分钟)
     */
    public static int getDateDistanceToMinutes2(String timeStart, String timeNow) {
        // DateFormat.parse reads only as much of the text as the pattern needs, so full date-time
        // strings are accepted and their times ignored. The result is whole days expressed in
        // minutes, usually 1440 for consecutive dates, since each date is parsed as local
        // midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        int minutes;
        try {
            minutes = (int) ((sdf.parse(timeNow).getTime()
                    - sdf.parse(timeStart).getTime()) / 1000 / 60);

        } catch (Exception e) {
            LogSwitch.e("getDateDes", e);
            minutes = 0;
        }
        return minutes;
    }

    /**
     * 计算时间差(天)
     */
    public static int getDateDistanceToDays(String timeStart, String timeNow) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        int dates;
        try {
            Date date1 = sdf.parse(timeNow);
            Date date2 = sdf.parse(timeStart);
            // Division truncates toward zero, so 36 hours counts as 1 day and 23 hours as 0,
            // whatever the calendar dates.
            dates = (int) ((date1.getTime() - date2.getTime()) / 1000 / 60 / 60 / 24);
        } catch (Exception e) {
            LogSwitch.e("getDateDes", e);
            dates = 0;
        }
        return dates;
    }

    /**
     * 计算时间差(天)
     */
    public static int getDateDistanceToOnlyDays(String timeStart, String timeNow) {
        // Times are ignored by the date-only pattern, so 23:59 on one day to 00:01 on the next
        // counts as 1 day, unlike getDateDistanceToDays.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        int dates;
        try {
            dates = (int) ((sdf.parse(timeNow).getTime()
                    - sdf.parse(timeStart).getTime()) / 1000 / 60 / 60 / 24);

        } catch (Exception e) {
            LogSwitch.e("getDateDes", e);
            dates = 0;
        }
        return dates;
    }

    /**
     * 获取 时间戳的 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param date 需要截取的时间
     * @return String
     */
    public static String getYMDHMSByTimestamp(String date) {
        // Splits on a space or T, keeps the date, and appends the first eight characters of the
        // time part (HH:mm:ss), dropping fractions or zone suffixes, so a T-separated
        // 10:20:30.000+08:00 becomes a space followed by 10:20:30. The time part must have at
        // least eight characters or substring throws.
        String[] times = date.split("[ T]");
        date = times[0];
        if (times.length > 1) {
            date += " " + times[1].substring(0, 8);
        }
        return date;
    }

    /**
     * 获取 时间戳的 yyyy-MM-dd 格式
     *
     * @param date 需要截取的时间
     * @return String
     */
    public static String getDateByTimestamp(String date) {
        // Returns everything before the first space or T, or the whole string if neither occurs.
        String[] times = date.split("[ T]");
        return times[0];
    }

    /**
     * 获取时区描述
     *
     * @return String
     */
    public static String getTimeZoneDes(int time_zone) {
        int[] zones = {-12, -11, -10, -9, -8, -7, -6, -5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        String[] des = {"(GMT-12:00)安尼威吐克,瓜加林岛",
                "(GMT-11:00)美国的中西部,萨摩亚",
                "(GMT-10:00)夏威夷",
                "(GMT-09:00)阿拉斯加",
                "(GMT-08:00)太平洋标准时间 (美国,加拿大)",
                "(GMT-07:00)山地标准时间 (美国,加拿大)",
                "(GMT-06:00)中元标准时间 (美国,加拿大),墨西哥,德古斯加巴(洪都拉斯首都)",
                "(GMT-05:00)波哥大,利玛(秘鲁首都),基多(厄瓜多尔首都)",
                "(GMT-04:00)大西洋标准时间(美国,加拿大),卡拉卡斯(委内瑞拉首都),拉巴斯",
                "(GMT-03:00)布宜诺斯艾利斯(阿根廷首都),乔治城,巴西利亚",
                "(GMT-02:00)中部-阿根廷",
                "(GMT-01:00)亚速尔群岛,德总角",
                "(GMT)卡萨布兰卡市,蒙罗维亚,都柏林,爱丁堡,里斯本(葡萄牙首都),伦敦",
                "(GMT+01:00)阿姆斯特丹,柏林,伯恩,罗马,斯德哥尔摩,维也纳",
                "(GMT+02:00)雅典,布加勒斯特,开罗,伊斯坦布尔,明斯克,哈拉雷,赫尔辛基,耶路撒冷,普利托里亚,里加,塔林",
                "(GMT+03:00)莫斯科,圣彼得堡,窝瓦河,巴格达,科威特,利雅德",
                "(GMT+04:00)阿布达比,巴库,马斯喀特,第比利斯",
                "(GMT+05:00)凯撒琳镇,伊斯兰马巴德,克拉啻港市,塔什干",
                "(GMT+06:00)亚斯塔蒂,阿曼蒂,可伦波,狄哈卡",
                "(GMT+07:00)曼谷,河内,雅加达",
                "(GMT+08:00)北京,香港,新加坡,台北",
                "(GMT+09:00)汉城,东京,亚库次客",
                "(GMT+10:00)坎培拉,关岛,摩尔斯比港,海蔘威",
                "(GMT+11:00)麦哲伦,所罗门岛",
                "(GMT+12:00)斐济,勘查加半岛,马绍尔群岛,威尔尼顿"};
        // binarySearch needs zones sorted ascending, and des must stay in the same order so an
        // index found in one selects the matching entry in the other. Only whole-hour offsets from
        // -12 to 12 are found; anything else returns an empty string.
        int index = Arrays.binarySearch(zones, time_zone);
        if (index >= 0) {
            return des[index];
        } else {
            return "";
        }
    }

    /**
     * 获取星期时间描述
     */
    public static String getWeekDes(int week) {
        // week is a zero-based index with Monday at 0 and Sunday at 6; Calendar.DAY_OF_WEEK
        // values, which start with Sunday as 1, do not line up with it.
        String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        return weeks[week];
    }

    /**
     * 校验ip是否合理
     * 如 您输入的ip不合理哦
     *
     * @param ip ip
     * @return true 合理
     */
    public static boolean checkIp(String ip) {
        boolean isOK = false;
        if (ip.length() > 4) {
            String[] st = ip.split("\\.");
            if (st.length == 4) {
                int i = 0;
                for (int j = 0; j < st.length; j++) {
                    String item = st[j];
                    if (j == 0) {
                        // A zero in the first octet rejects the address, as does a non-numeric
                        // first octet.
                        try {
                            if (Integer.parseInt(item) == 0) {
                                break;
                            }
                        } catch (NumberFormatException e) {
                            break;
                        }
                    }
                    if (item.length() > 0 && item.length() <= 3) {
                        i++;
                    }
                }
                // i counts parts of acceptable length; the early break on the first part leaves it
                // at 0, so only a full pass over four good parts reaches 4.
                if (i == 4) {
                    isOK = true;
                }
            }
        }
        return isOK;
    }

    /**
     * 校验macs是否合理 如 您输入的Mac不合理哦
     *
     * @param macs mac
     * @return true 合理
     */
    public static boolean checkMac(String macs) {
        boolean isOK = false;
        // Requires more than eleven characters and at least four colon-separated groups, each
        // exactly two characters long; AA:BB:CC:DD:EE:FF passes, while a single-character group
        // fails.
        if (macs.length() > 11) {
            String[] mac = macs.split(":");
            if (mac.length >= 4) {
                isOK = true;
                for (String item : mac) {
                    if (item.length() != 2) {
                        isOK = false;
                        break;
                    }
                }
            }
        }
        return isOK;
    }

    /**
     * 获取遥控类型
     */
    public static String getTeleType(int type) {
        String des = "";
        String[] types = {"遥控", "红外", "门磁", "烟感", "燃气", "对射", "振动", "温感", "其它", "水感", "按键", "有线配件", "主机"};
        // Indexes above the last entry give an empty string; the list matches getTeleTypes, so an
        // index into that array maps back here.
        if (type < types.length) {
            des = types[type];
        }
        return des;
    }

    public static String[] getTeleTypes() {
        // A new array is built on every call, in the same order as getTeleType, so callers may
        // modify it.
        return new String[]{"遥控", "红外", "门磁", "烟感", "燃气", "对射", "振动", "温感", "其它", "水感", "按键", "有线配件", "主机"};
    }

    /**
     * 获取报警码对应的类型描述
     */
    public static String getAlarmCode0(int code) {
        // Codes 0 to 7 and 12 have labels and every other code gets the unknown text; from code 5
        // on, this mapping differs from getTeleType.
        if (code == 0) {
            return "遥控";
        } else if (code == 1) {
            return "红外";
        } else if (code == 2) {
            return "门磁";
        } else if (code == 3) {
            return "烟感";
        } else if (code == 4) {
            return "燃气";
        } else if (code == 5) {
            return "防拆";
        } else if (code == 6) {
            return "主机";
        } else if (code == 7) {
            return "远程";
        } else if (code == 12) {
            return "平台";
        } else {
            return "未知";
        }
    }

    /**
     * 获取联网方式
     */
    public static String netWayDes(int way) {
        // Only 1, 2 and 3 have labels; 0, negatives and any other value map to the none text.
        if (way == 3) {
            return "4G";
        } else if (way == 2) {
            return "WIFI";
        } else if (way == 1) {
            return "有线";
        } else {
            return "无";
        }
    }
}
