/*
 * Turns Date values and time strings into display text or into day and minute counts, each derived
 * from the millisecond difference between two instants. formatTimestamp picks a date pattern by
 * age, and formatTimeAgo picks a relative Chinese label. daysBetween and minutesBetween return
 * whole counts.
 */
package app.image;

import android.util.Log;

import app.facade.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 时间格式化
     * @param date
     * @return
     */
    public static String formatTimestamp(Date date){
        if(date == null){
            return null;
        }
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.getDefault()); //24小时制
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()); //24小时制
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()); //24小时制
        //相差毫秒数
        Date current =new Date();
        long mSeconds = current.getTime() - date.getTime();
        // Over 31 days gives year/month/day, between one and 31 days gives month/day, and under a
        // day gives only the time. Exactly one day or exactly 31 days falls to the final branch. A
        // future date has a negative difference and shows only the time.
        if(mSeconds > 31 * 24 * 60 * 60 * 1000L){
            return simpleDateFormat3.format(date);
        } else if (mSeconds > 86400000L && mSeconds < 31 * 24 * 60 * 60 * 1000L ){
            return simpleDateFormat2.format(date);
        } else if(mSeconds < 86400000L){
            return simpleDateFormat1.format(date);
        } else {
            return simpleDateFormat3.format(date);
        }

    }

    // 格式化时间,根据几分钟前、几小时前、几天前、几月前、几年前
    public static String formatTimeAgo(Date date){
        if(date == null){
            return null;
        }
        /**
         * 相差一分钟 - 59分钟 显示 * 分钟前
         * 相差一小时 - 23小时前 显示 * 小时前
         * 相差一天 - 30天 显示 * 天前
         * 相差一月 - 12个月前
         * 相差一年及以上 用 * 年前
         */
        Date current =new Date();
        long mSeconds = current.getTime() - date.getTime();
        // The thresholds equal YEAR_MILLIS (372 days), MONTH_MILLIS (31 days), a day, an hour and
        // a minute, and each count is a truncated quotient. For example, 40 days is 3,456,000,000
        // ms, which passes the month test and gives 1个月前. A difference of a minute or less, or a
        // negative one, gives 刚刚.
        if(mSeconds > 32140800000L) {
            return mSeconds/32140800000L + "年前";
        } else if (mSeconds > 2678400000L) {
            return mSeconds/2678400000L + "个月前";
        } else if(mSeconds > 86400000L) {
            return mSeconds/86400000L + "天前";
        } else if(mSeconds > 3600000L) {
            return mSeconds/3600000L + "个小时前";
        } else if(mSeconds > 60000L) {
            return mSeconds/60000L + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static final long MINUTE_MILLIS = 60 * 1000;       //一分钟的毫秒数
    public static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;//一小时的毫秒数
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;   //一天的毫秒数
    public static final long MONTH_MILLIS = 31 * DAY_MILLIS;  //一个月(31天)的毫秒数
    public static final long YEAR_MILLIS = 12 * MONTH_MILLIS; //一年(12个月)的毫秒数
    public static int daysBetween(long from, long to ) {

        //毫秒数
        long differ = to - from;

        // Rounds up: a difference of 1.5 days gives 1 from the division, then 2. A difference of
        // -1.5 days gives -1, then 0.
        int day = (int) (differ / DAY_MILLIS);

        if(differ % DAY_MILLIS != 0){
            day ++;
        }

        Log.e("TimeUtils", "getGapCount: "+differ);
        return day;
    }

    //时间差
    public static int minutesBetween(String fromTime, String nowTime) {
        Logger.INSTANCE.log("开始结束时间" + fromTime + "\u00a0 " + nowTime);
        long nowMill = 0;
        long fromMill = 0;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fromMill = sdf.parse(fromTime).getTime();
            nowMill = sdf.parse(nowTime).getTime();
        }catch (Exception e){
        }
        // A string that fails to parse leaves its side at 0, and the minutes are still computed
        // from both values.
        int minute = (int) ((nowMill - fromMill)/MINUTE_MILLIS);
        Logger.INSTANCE.log("开始结束时间" + minute);

        return minute;
    }
}
