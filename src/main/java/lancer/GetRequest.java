/*
 * Reads person requests from standard input on its own thread and passes each to the Building.
 * When the reader returns null, it marks input finished and closes the reader. The flag is
 * volatile, so the controller's polling loop sees it.
 */
package lancer;

import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;

import java.io.IOException;

public class GetRequest extends Thread{
    private volatile boolean inputFinish;
    private Building building;
    private ElevatorInput elevatorInput;

    GetRequest(Building building){
        this.building = building;
        elevatorInput = new ElevatorInput(System.in);
    }

    public boolean isInputFinish(){
        return inputFinish;
    }

    @Override
    public void run(){
        while(true){
            PersonRequest request = elevatorInput.nextPersonRequest();
            // A null request marks the end of input.
            if(request == null){
                inputFinish = true;
                try {
                    elevatorInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            building.addPersonRequest(request);
        }
    }
}
