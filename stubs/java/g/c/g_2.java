// Stand-in for the downloader library's progress: bytes done so far and total bytes.
package g.c;

public class g_2 {
    /** Bytes downloaded so far. */
    public long b;
    /** Total bytes, or -1 when the server did not say. */
    public long c;

    public g_2(long done, long total) {
        b = done;
        c = total;
    }

    @Override
    public String toString() {
        return "Progress{done=" + b + ", total=" + c + "}";
    }
}
