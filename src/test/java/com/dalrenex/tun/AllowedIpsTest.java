/*
 * Plain JUnit tests, without Robolectric, of AllowedIps.AllowedIp ranges and netutil.Cidr. They
 * cover splitting a range, one-way containment, the order AllowedIps.ips keeps, filtering by the
 * allowed flag, IPv6 printing and netmask parsing. The ip helper builds a range from a dotted
 * address, a prefix length and the allowed flag.
 */
package com.dalrenex.tun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import netutil.Cidr;

import org.junit.Test;

public class AllowedIpsTest {

    private static AllowedIps.AllowedIp ip(String address, int len, boolean allowed) {
        return new AllowedIps.AllowedIp(new Cidr(address, len), allowed);
    }

    @Test
    public void splitGivesTheTwoHalvesWithTheSameFlag() {
        AllowedIps.AllowedIp[] halves = ip("10.0.0.0", 8, false).split();
        assertEquals("10.0.0.0/9", halves[0].toString());
        assertEquals("10.128.0.0/9", halves[1].toString());
        assertFalse(halves[0].allowed || halves[1].allowed);
    }

    @Test
    public void overlapsMeansFullyContains() {
        // overlaps is one-way: the /8 holds the /32 but not the reverse, and the two sibling /9s
        // share no address.
        assertTrue(ip("10.0.0.0", 8, true).overlaps(ip("10.1.2.3", 32, false)));
        assertFalse(ip("10.1.2.3", 32, false).overlaps(ip("10.0.0.0", 8, true)));
        assertFalse(ip("10.0.0.0", 9, true).overlaps(ip("10.128.0.0", 9, true)));
    }

    @Test
    public void ordersByLowerBoundThenWiderFirstAndFiltersByFlag() {
        AllowedIps set = new AllowedIps();
        // Added out of order; the printed list shows that ips keeps ranges ordered by their first
        // address, whatever the insertion order.
        set.ips.add(ip("10.1.0.0", 16, false));
        set.ips.add(ip("10.0.0.0", 8, true));
        set.ips.add(ip("9.0.0.0", 8, true));
        assertEquals("[9.0.0.0/8, 10.0.0.0/8, 10.1.0.0/16]", set.ips.toString());
        // filter(false) keeps only the disallowed range.
        assertEquals("[10.1.0.0/16]", set.filter(false).toString());
        assertEquals("10.1.0.0", ip("10.1.2.3", 16, true).getAddress());
    }

    @Test
    public void printsIpv6WithTheTrailingZerosShortened() {
        // 0x20010db8 shifted left by 96 bits fills the top 32 of the 128 bits, giving 2001:0db8
        // followed by zeros, which prints with the zero run shortened to ::.
        BigInteger address = BigInteger.valueOf(0x20010db8L).shiftLeft(96);
        assertEquals("2001:db8::/32", new AllowedIps.AllowedIp(address, 32, true, false).toString());
        assertEquals("::/0", new AllowedIps.AllowedIp(BigInteger.ZERO, 0, true, false).toString());
    }

    @Test
    public void cidrFromNetmaskCountsLeadingOnesOrFallsBackTo32() {
        assertEquals(24, new Cidr("10.8.0.2", "255.255.255.0").len);
        assertEquals(32, new Cidr("10.8.0.2", "10.8.0.1").len);
        // ipToLong reads the octets as one big-endian number: 10 × 2^24 + 1 = 167772161.
        assertEquals(167772161L, Cidr.ipToLong("10.0.0.1"));
    }
}
