// Stand-in for the downloader library's core: holds the download executor.
package g.c.i;

public class a {
    private static a instance;

    public final b a = new b();

    /** The one core. */
    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }
}
