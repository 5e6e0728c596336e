// Stand-in for the downloader library's download queue: the requests in progress by id,
// and the sequence counter.
package g.c.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b {
    private static b instance;

    /** Requests in progress, by download id. */
    public final Map<Integer, g.c.n.a> a = new ConcurrentHashMap<>();
    /** Sequence counter. */
    public final AtomicInteger b = new AtomicInteger();

    /** The one queue. */
    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
