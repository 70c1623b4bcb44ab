/*
 * IPv4 address and prefix length pair that can be built from a length or from a dotted netmask.
 * ipToLong turns dotted quads into numbers, and toString prints the pair as "ip/len".
 */
package netutil;

import java.util.Locale;

/** An IPv4 address with a prefix length, printed as "ip/len". */
public class Cidr {
    /**
     * Both fields are public and mutable; toString reads them as they are when it is called.
     */
    public String ip;
    public int len;

    public Cidr(String ip, int len) {
        this.ip = ip;
        this.len = len;
    }

    /**
     * A netmask of leading ones gives their count; any other value, such as the peer address of
     * a point-to-point link, gives 32.
     */
    public Cidr(String ip, String netmask) {
        this.ip = ip;
        long mask = ipToLong(netmask);
        int ones = Long.bitCount(mask);
        // Builds the mask that the same number of ones would make if they were all leading: 24
        // ones give 0xFFFFFF00, and 0 ones give 0.
        long contiguous = ones == 0 ? 0 : (0xffffffffL << (32 - ones)) & 0xffffffffL;
        this.len = mask == contiguous ? ones : 32;
    }

    /** The dotted quad as a number, so "10.0.0.1" gives 167772161. */
    public static long ipToLong(String ip) {
        // A string that does not split into exactly four parts is rejected. Non-numeric parts make
        // parseInt throw NumberFormatException, which is also an IllegalArgumentException.
        String[] parts = ip.split("\\.");
        if (parts.length != 4) throw new IllegalArgumentException("Not an IPv4 address: " + ip);
        long value = 0;
        for (String part : parts) {
            int octet = Integer.parseInt(part);
            if (octet < 0 || octet > 255) throw new IllegalArgumentException("Not an IPv4 address: " + ip);
            value = (value << 8) | octet;
        }
        return value;
    }

    @Override
    public String toString() {
        // Locale.US keeps the length in ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%s/%d", ip, len);
    }
}
