// Stand-in for the downloader library's progress listener.
package g.c;

public interface d_2 {
    void a(g_2 progress);
}
