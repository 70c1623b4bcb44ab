/*
 * Models a set of IP ranges, each an address and prefix length flagged as allowed or not, kept in
 * a TreeSet ordered by first address and then longest prefix first. Each range finds its first and
 * last address by clearing or setting its host bits and caches both. These bounds drive ordering,
 * equality, the containment check and halving a range in two. Ranges print as address/prefix,
 * either in IPv4 dotted form or as IPv6 hex groups.
 */
package com.dalrenex.tun;

import netutil.Cidr;

import java.math.BigInteger;
import java.util.Locale;
import java.util.TreeSet;
import java.util.Vector;

public final class AllowedIps {

	/**
	 * Ordering comes from compareTo, so an entry with the same first address and prefix as one
	 * already held is not added again.
	 */
	public TreeSet<AllowedIp> ips = new TreeSet<>();

	/**
	 * Returns, in set order, the entries whose allowed flag equals the argument; an empty set
	 * gives an empty Vector.
	 */
	public final Vector filter(boolean full) {
		Vector vector = new Vector();
		for (AllowedIp entry : ips) {
			if (entry.allowed == full) {
				vector.add(entry);
			}
		}
		return vector;
	}

	public static final class AllowedIp implements Comparable {

		public boolean allowed;
		public BigInteger address;
		/**
		 * Filled on first use by getLowerBound and getUpperBound and not recomputed if address or
		 * cidr are assigned afterwards.
		 */
		public BigInteger lowerBound;
		public BigInteger upperBound;
		public int cidr;
		public boolean ipv4;

		public AllowedIp(BigInteger address, int cidr, boolean allowed, boolean ipv4) {
			this.address = address;
			this.cidr = cidr;
			this.allowed = allowed;
			this.ipv4 = ipv4;
		}

		@Override
		public final String toString() {
			// count is non-zero only while the lowest 16-bit group is handled
			int count = 1;
			if (this.ipv4) {
				return String.format(Locale.US, "%s/%d", this.toIpv4String(), this.cidr);
			} else {
				String output = null;
				BigInteger address = this.address;
				// Each pass takes the lowest 16 bits with mod 65536 and then shifts right by 16,
				// stopping once nothing is left; an address of zero never enters the loop and
				// prints as ::.
				while (address.compareTo(BigInteger.ZERO) == 1) {
					long value = address.mod(BigInteger.valueOf(65536)).longValue();
					if (output != null || value != 0) {
						if (output == null && count == 0) {
							output = ":";
						}
						if (count != 0) {
							output = String.format(Locale.US, "%x", value, output);
						} else {
							output = String.format(Locale.US, "%x:%s", value, output);
						}
					}
					count = 0;
					address = address.shiftRight(16);
				}
				Object[] objArray = new Object[2];
				objArray[0] = output == null ? "::" : output;
				objArray[1] = this.cidr;
				return String.format(Locale.US, "%s/%d", objArray);
			}
		}

		public AllowedIp(Cidr cidrRange, boolean allowed) {
			this.allowed = allowed;
			this.address = BigInteger.valueOf(Cidr.ipToLong(cidrRange.ip));
			this.cidr = cidrRange.len;
			this.ipv4 = true;
		}

		// True when this range fully contains the other one.
		public final boolean overlaps(AllowedIp other) {
			BigInteger lower1 = this.getLowerBound();
			BigInteger upper1 = this.getUpperBound();
			BigInteger lower2 = other.getLowerBound();
			BigInteger upper2 = other.getUpperBound();
			boolean inLower = lower1.compareTo(lower2) != 1;
			boolean inUpper = upper1.compareTo(upper2) != -1;
			return inLower && inUpper;
		}

		/** The first address of the range, as the builder takes it. */
		public final String getAddress() {
			return new AllowedIp(getLowerBound(), cidr, allowed, ipv4).toString().split("/")[0];
		}

		public final BigInteger getLowerBound() {
			if (this.lowerBound == null) {
				this.lowerBound = this.computeBound(false);
			}
			return this.lowerBound;
		}

		@Override
		public final int compareTo(Object other) {
			AllowedIp entry = (AllowedIp) other;
			BigInteger otherLower = entry.getLowerBound();
			int result = this.getLowerBound().compareTo(otherLower);
			if (result == 0) {
				result = this.cidr > entry.cidr ? -1 : (entry.cidr == this.cidr ? 0 : 1);
			}
			return result;
		}

		public final String toIpv4String() {
			long ip = this.address.longValue();
			// Each byte is shifted down and taken % 256; for 0x0A000001 this gives 10.0.0.1.
			return String.format(Locale.US, "%d.%d.%d.%d", (ip >> 24) % 256, (ip >> 16) % 256, (ip >> 8) % 256, ip % 256);
		}

		@Override
		public final boolean equals(Object o) {
			boolean result = false;
			if (!(o instanceof AllowedIp)) {
				result = super.equals(o);
			} else {
				AllowedIp entry = (AllowedIp) o;
				if (this.cidr == entry.cidr && entry.getLowerBound().equals(getLowerBound())) {
					result = true;
				}
			}
			return result;
		}

		public final BigInteger getUpperBound() {
			if (this.upperBound == null) {
				this.upperBound = this.computeBound(true);
			}
			return this.upperBound;
		}

		public final BigInteger computeBound(boolean useOne) {
			int n = this.ipv4 ? 32 - this.cidr : 128 - this.cidr;
			BigInteger result = this.address;
			for (int i = 0; i < n; i++) {
				if (!useOne) {
					result = result.clearBit(i);
				} else {
					result = result.setBit(i);
				}
			}
			return result;
		}

		public final AllowedIp[] split() {
			AllowedIp left = new AllowedIp(this.getLowerBound(), this.cidr + 1, this.allowed, this.ipv4);
			AllowedIp right = new AllowedIp(left.getUpperBound().add(BigInteger.ONE), this.cidr + 1, this.allowed, this.ipv4);
			return new AllowedIp[] { left, right };
		}

	}

}
