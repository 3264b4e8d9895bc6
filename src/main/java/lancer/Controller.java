/*
 * Starts the input thread and the elevator thread, then loops on the shared lock. Each time, it
 * sends the lowest waiting floor to the elevator and waits until the elevator notifies on reaching
 * its destination. Once input has ended and no floor has a request, it sets the elevator's finish
 * flag and returns.
 */
package lancer;

public class Controller extends Thread{
    private GetRequest getRequest;
    private Elevator elevator;
    private Building building = new Building();
    private Object lock = new Object();

    Controller(){
        getRequest = new GetRequest(building);
        elevator = new Elevator(building,lock);
    }

    @Override
    public void run(){
        Thread threadGetRequest = new Thread(getRequest);
        threadGetRequest.start();
        Thread threadElevator = new Thread(elevator);
        threadElevator.start();
        // With no request and input still open, this loop spins, taking and releasing the lock
        // without waiting.
        while(true){
            synchronized (lock){
                int destination = building.haveRequest();
                if(destination != 0){
                    elevator.setDestination(destination);
                    try {
                        // Waiting releases the lock so the elevator's loop can run. It resumes
                        // after the elevator's notify, once that loop step has released the lock.
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }else if(getRequest.isInputFinish() && building.haveRequest() == 0){
                    elevator.OuterFinish();
                    return;
                }
            }
        }
    }
}
