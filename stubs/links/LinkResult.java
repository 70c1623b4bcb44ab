// Stand-in for Firebase Dynamic Links (not served): the link of a start intent is its data URI;
// nothing is resolved through any server.
package links;

import linkdata.LinkInfo;

/** PendingDynamicLinkData: info holds the link, or is null when the intent carried none. */
public final class LinkResult {
    public final LinkInfo info;

    public LinkResult(LinkInfo info) {
        this.info = info;
    }
}
