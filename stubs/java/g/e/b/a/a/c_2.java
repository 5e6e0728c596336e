// Stand-in for the ads SDK's ad listener. No ad is ever shown here, so nothing calls it;
// callers subclass it and override b().
package g.e.b.a.a;

public class c_2 {
    /** The ad was closed. */
    public void b() {
    }
}
