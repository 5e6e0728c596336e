// Stand-in for the downloader library's download request: the file to fetch, its listeners,
// id, place in the queue and status.
package g.c.n;

public class a {
    /** URL to download. */
    public String b_3;
    /** Folder to save into. */
    public String c;
    /** File name to save as. */
    public String d;
    /** Sequence number in the queue. */
    public int e;
    /** Progress listener. */
    public g.c.d_2 k;
    /** Download listener (error / complete). */
    public g.c.b l;
    /** Start listener. */
    public g.c.e_2 m;
    /** Pause listener. */
    public g.c.c_2 n;
    /** Download id. */
    public int o;
    /** Status. */
    public volatile g.c.h_2 q = g.c.h_2.UNKNOWN;

    public a(d_2 builder) {
        b_3 = builder.url;
        c = builder.dirPath;
        d = builder.fileName;
    }
}
