/*
 * Small helpers for the player and for ads: registering ad test devices with the com.facebook.ads
 * SDK, logging errors, and converting between milliseconds, percentages and a clock-style string.
 * ProgressUpdater uses these conversions for the seek bar and the time label.
 */
package com.ixletro;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AudioUtils {

  
    /**
     * Registers the four listed device ids with the com.facebook.ads settings as test devices.
     */
    public static void addTestDevices() {
        List<String> testDevices = new ArrayList<String>();
        testDevices.add("bb8d7110fd5b2221bfc01330023bdc16");
        testDevices.add("a2bc89ff086faf62e224435a6d9664ac");
        testDevices.add("1ee61deb38701626a7b1f8abfa6c8f01");
        testDevices.add("1192049037d143c0b38d5d2819205eba");
 
        com.facebook.ads.AdSettings.addTestDevices(testDevices);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }


    /**
     * Turns a percentage of a length in milliseconds into a position at whole-second steps,
     * because the int cast applies before multiplying. For example, 50 of 90500 gives 90 seconds,
     * then 45.0, then 45 * 1000 = 45000.
     */
    public int percentOf(int totalPercent, int totalTime) {
        double percent = totalPercent / 100.0;
        int duration = totalTime / 1000;
        double progress = duration * percent;
        return (int) progress * 1000;
    }

    /**
     * Both durations are cut to whole seconds before dividing, so 30500 ms of 120000 ms gives 30 /
     * 120 * 100 = 25.
     */
    public int progressPercent(long currentDuration, long totalDuration) {
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        Double percentage = (((double) currentSeconds) / totalSeconds) * 100;
        return percentage.intValue();
    }
    
    /**
     * An hours part is added only from one full hour up, and only seconds get a leading zero, so
     * 65000 gives 1:05.
     */
    public String formatDuration(long milliseconds) {
        int hours =  (int) (milliseconds / 3600000);
        int minutes = (int) ( milliseconds % 3600000 ) / 60000;
        int seconds = (int) ( milliseconds % 3600000 % 60000 / 1000 );

        String formattedTime = "";
        if (hours > 0){
        	formattedTime += hours + ":";
        }
        formattedTime += minutes + ":";
        if(seconds < 10) formattedTime += "0";
        formattedTime += seconds;

        return formattedTime;

    }
}
