/*
 * Holds the people waiting on one floor. They are split into up and down lists by comparing each
 * target with this floor, and each list has a flag the elevator polls without locking. The input
 * thread adds people, and the elevator takes a whole direction's list through Transfer. Both run
 * under the floor's private lock. A request whose target equals its start prints a message and
 * ends the process.
 */
package lancer;

import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class Floor {
    private static final boolean GOING_UP = false;
    private static final boolean GOING_DOWN = true;

    private int floorNum;
    private Object lock;
    private Building superBuilding;

    private ArrayList<PersonRequest> upPersonList;
    private ArrayList<PersonRequest> downPersonList;

    /**
     * Volatile, so the unlocked reads in getRequest and haveRequest see writes from other threads.
     * Set on add and cleared when the list is taken.
     */
    private volatile boolean upRequest;
    private volatile boolean downRequest;


    public Floor(int floorNum){
        this.floorNum = floorNum;
        lock = new Object();
        upPersonList = new ArrayList<>();
        downPersonList = new ArrayList<>();
        upRequest = false;
        downRequest = false;
    }

    public void addPersonRequest(PersonRequest personRequest){
        synchronized (lock){
            int destination = personRequest.getToFloor();
            if(destination > floorNum){
                upPersonList.add(personRequest);
                upRequest = true;
            }else if(destination < floorNum){
                downPersonList.add(personRequest);
                downRequest = true;
            }else {
                // Exit status 1 stops the whole program, all threads included.
                System.out.println("Your FromFloor equals ToFloor");
                System.exit(1);
            }
        }
    }

    /**
     * True selects the down flag and false the up flag, matching the elevator's direction
     * encoding.
     */
    public boolean getRequest(boolean state){
        return state ? downRequest : upRequest;
    }

    public boolean haveRequest(){
        return upRequest | downRequest;
    }

    /**
     * Returns a new list holding everyone waiting in that direction, or an empty one if nobody
     * waits. Clearing the list and resetting the flag share one locked block with add, so a new
     * arrival is never left in a list whose flag reads false.
     */
    public synchronized ArrayList<PersonRequest> Transfer(boolean state){
        ArrayList<PersonRequest> arrayList;
        if(state){
            synchronized (lock){
                arrayList = new ArrayList<>(downPersonList);
                downPersonList.clear();
                downRequest = false;
            }
            return arrayList;
        }else {
            synchronized (lock){
                arrayList = new ArrayList<>(upPersonList);
                upPersonList.clear();
                upRequest = false;
            }
            return arrayList;
        }

    }

}
