// Stand-in for the ads SDK's initialization listener.
package g.e.b.a.a.v;

public interface c_2 {
    /** Initialization finished with this status. */
    void a(b status);
}
