/*
 * Returns the device's current time as text in the pattern year-month-day hour:minute:second,
 * using 24-hour hours.
 */
package norrelin.christmas.photoframe.Connection;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {

    public static String getCurrentDataTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return df.format(new Date());
    }
}
