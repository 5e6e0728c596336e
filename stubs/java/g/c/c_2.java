// Stand-in for the downloader library's pause listener. Downloads here are never paused.
package g.c;

public interface c_2 {
    void a();
}
