// Stand-in for the course's input library that the program was written against; no registry serves it.
package com.oocourse.elevator1;

public class PersonRequest {
    private int personId;
    private int fromFloor;
    private int toFloor;

    public PersonRequest(int personId,int fromFloor,int toFloor){
        this.personId = personId;
        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
    }

    public int getPersonId(){
        return personId;
    }

    public int getFromFloor(){
        return fromFloor;
    }

    public int getToFloor(){
        return toFloor;
    }
}
