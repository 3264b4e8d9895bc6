// Stand-in for the course's input library that the program was written against; no registry serves it.
package com.oocourse.elevator1;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElevatorInput implements Closeable {
    private static final Pattern REQUEST = Pattern.compile("(\\d{1,9})-FROM-(\\d{1,9})-TO-(\\d{1,9})");
    private static final int TOTAL_FlOOR = 15;

    private BufferedReader reader;

    public ElevatorInput(InputStream inputStream){
        reader = new BufferedReader(new InputStreamReader(inputStream));
    }

    /**
     * Returns the next request of the form ID-FROM-A-TO-B, or null when the input has ended.
     * Lines of another form, or with a floor outside 1 to 15, are skipped with a message.
     */
    public PersonRequest nextPersonRequest(){
        while(true){
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if(line == null){
                return null;
            }
            Matcher matcher = REQUEST.matcher(line.trim());
            if(matcher.matches()){
                int fromFloor = Integer.parseInt(matcher.group(2));
                int toFloor = Integer.parseInt(matcher.group(3));
                if(fromFloor >= 1 && fromFloor <= TOTAL_FlOOR && toFloor >= 1 && toFloor <= TOTAL_FlOOR){
                    return new PersonRequest(Integer.parseInt(matcher.group(1)),fromFloor,toFloor);
                }
            }
            System.err.println("Skipped invalid request: " + line);
        }
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
