/*
 * Runs one elevator car as a loop that holds the shared lock for each whole step. At each floor it
 * stops if a rider is bound there or people wait in the current direction, then moves one floor
 * toward its destination. Riders are grouped by target floor, and the button array marks floors
 * that have riders. At its destination the car flips direction unless someone was waiting that
 * way. It then either ends, if the finish flag is set, or notifies the controller.
 */
package lancer;

import com.oocourse.TimableOutput;
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class Elevator extends Thread{

    /**
     * Direction is a boolean: false means up and true means down. Floor uses the same encoding.
     */
    private static final boolean GOING_UP = false;
    private static final boolean GOING_DOWN = true;

    /**
     * Times in milliseconds, passed to sleep.
     */
    private static final int TIME_EACH_FlOOR = 400;
    private static final int TIME_OPEN_DOOR = 200;
    private static final int TIME_CLOSE_DOOR = 200;
    private static final int TOTAL_FlOOR = 15;

    private Object lock;
    /**
     * Floor the car heads for. PersonEnter widens it to the farthest rider target in the current
     * direction.
     */
    private int destination;
    private int currentFloor;
    private boolean state;
    /**
     * Indexed by floor number; true while a rider inside is bound for that floor.
     */
    private boolean[] button;
    /**
     * Set by the controller and read by the run loop, both while holding the shared lock.
     */
    private boolean outerFinish;
    private Building building;
    /**
     * Riders keyed by target floor 1 to 15, so arriving at a floor empties exactly one list.
     */
    private HashMap<Integer,ArrayList<PersonRequest>> personList;

    Elevator(Building building,Object lock){
        this.lock = lock;
        destination = 1;
        currentFloor = 1;
        state = GOING_UP;
        button = new boolean[TOTAL_FlOOR+1];
        outerFinish = false;
        this.building = building;
        personList = new HashMap<>(TOTAL_FlOOR);
        for(int i = 1;i<=TOTAL_FlOOR;i++){
            personList.put(i,new ArrayList<>());
        }
    }

    /**
     * Only takes effect at the next stop where the car stands at its destination.
     */
    public void OuterFinish(){
        outerFinish = true;
    }

    // Only taken while the elevator stands at its own destination, so a trip with riders is kept.
    public void setDestination(int destination){
        if(currentFloor == this.destination){
            this.destination = destination;
        }
    }

    // stops at the current floor: passengers leave, waiting ones in the travel direction enter
    private void transfer(boolean innerStop,boolean outerStop){
        // Both door delays run before anyone leaves or enters, so the OUT and IN lines print just
        // before CLOSE.
        TimableOutput.println(String.format("OPEN-%d",currentFloor));
        try {
            sleep(TIME_OPEN_DOOR);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        try {
            sleep(TIME_CLOSE_DOOR);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if(innerStop){
            PersonLeave();
        }

        // With nobody waiting in the current direction, the car flips at its destination and takes
        // the people going the other way. For example, if it arrives going up at destination 7 and
        // people there wait to go down, the state becomes down and the down list is taken.
        if(outerStop){
            PersonEnter(building.transfer(currentFloor,state));
        }else if(destination == currentFloor){
            state = !state;
            PersonEnter(building.transfer(currentFloor,state));
        }

        TimableOutput.println(String.format("CLOSE-%d",currentFloor));
    }

    private void move(){
        try {
            sleep(TIME_EACH_FlOOR);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Direction is recomputed on every step from where the destination lies, so any earlier
        // flip is overwritten once the car moves.
        if(currentFloor < destination){
            state = GOING_UP;
            currentFloor++;
        }else if(currentFloor > destination){
            state = GOING_DOWN;
            currentFloor--;
        }
        TimableOutput.println(String.format("ARRIVE-%d",currentFloor));
    }

    public void PersonEnter(ArrayList<PersonRequest> personList){
        for(PersonRequest personRequest : personList){
            int destination = personRequest.getToFloor();

            button[destination] = true;
            // At its own destination, the first rider's target becomes the new destination. After
            // that, later riders can only extend the trip: max going up, min going down. For
            // example, at floor 3 with riders to 8 and then 5, the destination becomes 8, and
            // max(5, 8) keeps it at 8.
            if(currentFloor == this.destination){
                this.destination = destination;
            }else if(!state){
                this.destination = Math.max(destination,this.destination);
            }else if(state){
                this.destination = Math.min(destination,this.destination);
            }

            // Filed under the target floor, which PersonLeave empties on arrival.
            this.personList.get(destination).add(personRequest);

            TimableOutput.println(String.format("IN-%d-%d",
                     personRequest.getPersonId(),currentFloor));
        }
    }


    public void PersonLeave(){
        ArrayList<PersonRequest> personList = this.personList.get(currentFloor);
        for(PersonRequest personRequest : personList){
            TimableOutput.println(String.format("OUT-%d-%d",
                    personRequest.getPersonId(),currentFloor));
        }
        // The list and the button are reset together, so this floor is not an inner stop again
        // until someone new boards for it.
        this.personList.get(currentFloor).clear();
        button[currentFloor] = false;
    }

    @Override
    public void run(){
        while(true){
            synchronized(lock){
                // The inner stop comes from riders' buttons. The outer stop counts only people
                // waiting in the current direction.
                boolean innerStop = button[currentFloor];
                boolean outerStop = building.getRequest(currentFloor,state);
                if(innerStop | outerStop){
                   transfer(innerStop,outerStop);
                }

                if(destination != currentFloor){
                    move();
                }else{
                    // At the destination with nobody waiting this way, the direction flips so the
                    // next pass checks the opposite waiting list.
                    if(!outerStop){
                        state = !state;
                    }
                    // The loop ends only while standing at the destination with the finish flag
                    // set.
                    if(outerFinish){
                        return;
                    }else {
                        // Wakes the controller so it can pick the next destination. The controller
                        // cannot proceed until this step releases the lock.
                        lock.notify();
                    }
                }
            }
        }
    }
}
