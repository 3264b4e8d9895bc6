/*
 * Routes each person request to the Floor where the person starts, and answers per-floor queries
 * for the controller and elevator. Floors 1 to 15 sit at their own index; index 0 stays empty.
 */
package lancer;

import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class Building {
    private static final int TOTAL_FlOOR = 15;
    private Floor[] floor = new Floor[TOTAL_FlOOR+1];

    Building(){
        for(int i = 1;i <= TOTAL_FlOOR; i++){
            floor[i] = new Floor(i);
        }
    }

    public void addPersonRequest(PersonRequest personRequest){
        floor[personRequest.getFromFloor()].addPersonRequest(personRequest);
    }

    public boolean getRequest(int floorNum,boolean state){
        return floor[floorNum].getRequest(state);
    }

    public synchronized ArrayList<PersonRequest> transfer(int floorNum,boolean state){
        return floor[floorNum].Transfer(state);
    }

    /**
     * Scans from floor 1 upward and returns the lowest floor with anyone waiting, so lower floors
     * are served first. It returns 0 when no floor has a request, and 0 can never be a real floor.
     */
    public int haveRequest(){
        for(int i = 1;i <= TOTAL_FlOOR; i++){
            if(floor[i].haveRequest()){
                return i;
            }
        }
        return 0;
    }
}
