/*
 * Keeps the latest ul0 response. fetchResponse stores a given response or parses one from the
 * request, then returns a result derived from that response's body. zzd returns whatever was
 * stored last.
 */
package ads.banner;

public final class LazyResponseSupplier implements oe1 {

    public ul0 response;


    @Override
    public final fu1 a(s60 requestInfo, ne1 responseParser) {
        // Passing null means this path always parses a fresh response from requestInfo.
        return fetchResponse(requestInfo, responseParser, null);
    }

    public final synchronized fu1 fetchResponse(s60 requestInfo, ne1 responseParser, ul0 response) {
        if (response != null) {
            this.response = response;
        } else {
            this.response = (ul0) responseParser.A((me1) requestInfo.c).zzh();
        }
        wk0 responseBody = this.response.zzb();
        return responseBody.b(responseBody.c());
    }

    @Override
    public final synchronized Object zzd() {
       return this.response;
    }
}
