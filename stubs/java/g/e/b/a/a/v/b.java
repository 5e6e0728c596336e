// Stand-in for the ads SDK's initialization status. There are no ad network adapters here,
// so it holds nothing.
package g.e.b.a.a.v;

public class b {
}
