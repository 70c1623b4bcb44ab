package util;

/** Held by MainActivity; no job uses it yet. */
public final class VpnController {
}
