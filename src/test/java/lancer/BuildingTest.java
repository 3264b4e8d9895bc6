/*
 * Unit assertions on how Floor sorts waiting riders by direction and hands over one direction's
 * list, and on how Building reports the lowest floor where anyone waits.
 */
package lancer;

import com.oocourse.elevator1.PersonRequest;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BuildingTest {
    @Test
    void floorSortsRidersByDirectionAndTransferEmptiesOneList(){
        Floor floor = new Floor(5);
        PersonRequest up = new PersonRequest(1, 5, 9);
        PersonRequest down = new PersonRequest(2, 5, 1);
        floor.addPersonRequest(up);
        floor.addPersonRequest(down);
        assertTrue(floor.getRequest(false));
        assertTrue(floor.getRequest(true));

        // Transfer(true) is expected to return only the rider going down from 5 to 1. The second
        // call then gets an empty list, so a hand-over empties that list.
        assertEquals(List.of(down), floor.Transfer(true));
        assertFalse(floor.getRequest(true));
        assertTrue(floor.getRequest(false));
        assertTrue(floor.Transfer(true).isEmpty());

        assertEquals(List.of(up), floor.Transfer(false));
        assertFalse(floor.haveRequest());
    }

    @Test
    void haveRequestGivesLowestWaitingFloor(){
        Building building = new Building();
        // An empty building is expected to report 0 rather than a floor.
        assertEquals(0, building.haveRequest());
        building.addPersonRequest(new PersonRequest(1, 9, 2));
        building.addPersonRequest(new PersonRequest(2, 4, 15));
        assertEquals(4, building.haveRequest());
        // Once floor 4's upward rider is taken with the same false flag the Floor test used for
        // going up, floor 9 becomes the lowest waiting floor.
        building.transfer(4, false);
        assertEquals(9, building.haveRequest());
    }
}
