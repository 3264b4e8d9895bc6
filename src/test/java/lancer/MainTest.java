/*
 * Starts the whole program in a separate JVM, feeds request lines to its standard input, then
 * checks its timestamped log and exit code. The run helper stores the captured log in a field that
 * count searches afterwards, so count only works after run.
 */
package lancer;

import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainTest {
    private String output;

    // Runs lancer.Main in a child JVM as the program is started, with the given standard input.
    private int run(String input) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "lancer.Main")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing standard input ends the input, so the reader returns null and the program can
        // finish.
        try(OutputStream stdin = process.getOutputStream()){
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // The log is read before waiting, because readAllBytes only returns once the child closes
        // its output.
        output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(90, TimeUnit.SECONDS), "the program did not end");
        return process.exitValue();
    }

    private int count(String line){
        // Splitting on "]", the pattern and a line break, with limit -1 so a match at the very end
        // still counts, gives one more piece than matches. For example, "IN-1-12" matches "[
        // 0.4000]IN-1-12" but not "IN-1-120".
        return output.split("\\]" + line + "\\R", -1).length - 1;
    }

    @Test
    void deliversEveryRiderUpAndDown() throws Exception {
        int[][] requests = {{1, 12, 1}, {2, 9, 4}, {3, 13, 8}, {4, 8, 9}, {5, 4, 6}};
        StringBuilder input = new StringBuilder();
        for(int[] request : requests){
            input.append(String.format("%d-FROM-%d-TO-%d%n", request[0], request[1], request[2]));
        }
        assertEquals(0, run(input.toString()), output);
        for(int[] request : requests){
            assertEquals(1, count("IN-" + request[0] + "-" + request[1]), output);
            assertEquals(1, count("OUT-" + request[0] + "-" + request[2]), output);
            // The \d+ forms require exactly one IN and one OUT per rider at any floor, so a rider
            // who got off midway and boarded again would fail.
            assertEquals(1, count("IN-" + request[0] + "-\\d+"), output);
            assertEquals(1, count("OUT-" + request[0] + "-\\d+"), output);
        }
    }

    @Test
    void equalFloorsEndTheProgram() throws Exception {
        assertEquals(1, run("1-FROM-3-TO-3\n"));
        assertTrue(output.contains("Your FromFloor equals ToFloor"), output);
    }
}
