// Stand-in for the course's output library that the program was written against; no registry serves it.
package com.oocourse;

public class TimableOutput {
    private static long startTime = System.currentTimeMillis();

    public static void initStartTimestamp(){
        startTime = System.currentTimeMillis();
    }

    // One whole line a call, prefixed with the seconds since the start; synchronized so threads never mix.
    public static synchronized void println(Object message){
        double seconds = (System.currentTimeMillis() - startTime) / 1000.0;
        System.out.println(String.format("[%10.4f]%s", seconds, message));
    }
}
