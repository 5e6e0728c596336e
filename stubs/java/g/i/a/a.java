// Stand-in for the carousel library's orientation.
package g.i.a;

public enum a {
    HORIZONTAL,
    VERTICAL
}
