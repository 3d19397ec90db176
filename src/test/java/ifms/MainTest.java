/*
 * Tests Main's command-line jobs end to end: jobs 1 and 2 turn a string into cipher text and back,
 * and jobs 3 and 4 do the same for a file. The run helper swaps System.out to capture what Main
 * prints. One test calls decode directly, and another starts a separate JVM to check that a failed
 * decrypt prints nothing and exits with status 1.
 */
package ifms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each job through Main.main with the key at the path Main names.
 */
class MainTest {

    @TempDir
    Path dir;

    /** Runs Main.main and returns what it printed on standard output, trimmed. */
    private static String run(String... args) throws Exception {
        // Keep the real stream so the finally block can restore it even when main throws; without
        // that, later tests would print into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Main.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8").trim();
    }

    @Test
    void stringEncryptThenDecryptGivesTheDecodedText() throws Exception {
        // The input is percent-encoded twice ("%2520" becomes "%20", then a space), so a match
        // proves decryption returns the fully decoded text.
        String cipherText = run("1", "Hello%2520World%21");
        assertFalse(cipherText.isEmpty());
        assertEquals("Hello World!", run("2", cipherText));
    }

    @Test
    void fileEncryptThenDecryptGivesTheFileBack() throws Exception {
        byte[] plain = new byte[3000];
        // A fixed seed gives the same 3000 bytes on every run.
        new Random(7).nextBytes(plain);
        Path in = Files.write(dir.resolve("plain.bin"), plain);
        Path enc = dir.resolve("plain.enc");
        Path out = dir.resolve("plain.out");
        run("3", in.toString(), enc.toString());
        assertFalse(Arrays.equals(plain, Files.readAllBytes(enc)));
        run("4", enc.toString(), out.toString());
        assertArrayEquals(plain, Files.readAllBytes(out));
    }

    @Test
    void noArgumentsPrintsTheMessage() throws Exception {
        assertEquals("This will work with only Parameters.", run());
    }

    @Test
    void decodeUndoesRepeatedEncoding() {
        // Each "%2525" peels down through "%25" to "%", giving bytes C3 A9, which decode as UTF-8
        // to é.
        assertEquals("caf\u00e9", Main.decode("caf%2525C3%2525A9"));
    }

    @Test
    void decryptOfTextThatIsNotBase64PrintsNoResultAndFails() throws Exception {
        // This runs in a child process because the expected exit status 1 means Main stops the
        // JVM, which would end the test runner if done in-process.
        Process main = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "ifms.Main", "2", "not base64!").start();
        // A read of -1 means standard output closed without a single byte printed.
        assertEquals(-1, main.getInputStream().read());
        assertEquals(1, main.waitFor());
    }
}
