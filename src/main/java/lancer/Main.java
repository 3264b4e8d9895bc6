/*
 * Starts the output timestamp, then runs the Controller on a new thread and returns.
 */
package lancer;

import com.oocourse.TimableOutput;

public class Main {
    public static void main(String[] args) throws Exception {
        TimableOutput.initStartTimestamp();
        Controller controller = new Controller();
        Thread threadController = new Thread(controller);
        threadController.start();
    }
}
