// Stand-in for the downloader library's start listener.
package g.c;

public interface e_2 {
    /** The download started. */
    void a();
}
