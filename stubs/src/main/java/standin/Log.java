// Stand-in game output: every line the game shows (chat, blocks, sounds, screens...) is printed and kept.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Log {
    private Log() {}

    private static final List<String> LINES = new ArrayList<>();
    /** Whether lines also go to standard output (the console game turns this on). */
    public static boolean echo = true;

    public static synchronized void print(String category, String message) {
        String line = "[" + category + "] " + message;
        LINES.add(line);
        if (echo) System.out.println(line);
    }

    public static synchronized int mark() { return LINES.size(); }

    /** The lines printed since a mark. */
    public static synchronized List<String> since(int mark) { return new ArrayList<>(LINES.subList(mark, LINES.size())); }
}
