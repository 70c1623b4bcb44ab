/*
 * Holds one shared w4.d_2 named CLIENT_TELEMETRY, also as a one-element array.
 */
package app.telemetry;

public final class TelemetryComponents {
    public static final w4.d_2 clientTelemetry = new w4.d_2("CLIENT_TELEMETRY");
    public static final w4.d_2[] telemetryTypes = {clientTelemetry};
}
