package c.x.r.p.k;

/**
 * Declares no members; b below is the implementation used here.
 */
public interface a {
}
