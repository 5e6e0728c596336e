// Stand-in for an outside callback interface that declares no methods the app uses.
package g.b.a.a;

public interface a_2 {
}
