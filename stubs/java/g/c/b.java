// Stand-in for the downloader library's download listener.
package g.c;

public interface b {
    /** The download failed. */
    void a(a error);

    /** The download is complete. */
    void b();
}
