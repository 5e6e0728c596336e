// Stand-in for the downloader library's request builder: where to download from and to.
package g.c.n;

public class d_2 {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public d_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
