// Stand-in for Firebase Dynamic Links (not served): the link of a start intent is its data URI;
// nothing is resolved through any server.
package linkdata;

/** The link of a dynamic link, as text. */
public final class LinkInfo {
    public final String uriString;

    public LinkInfo(String uriString) {
        this.uriString = uriString;
    }
}
