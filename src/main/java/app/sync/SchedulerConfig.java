package app.sync;

import time.Clock;

import transport.TransportKey;

import java.util.Map;
import java.util.Set;

public abstract class SchedulerConfig {
    public abstract Clock getClock();

    public abstract Map<TransportKey, ConfigValue> getValues();

    public abstract static class ConfigValue {
        public ConfigValue() {}

        public abstract long getBaseDelay();

        public abstract long getMaxDelay();

        public abstract Set<NetworkRequirement> getFlags();

        public abstract static class Builder {
            public Builder() {}
        };
    }

    public enum NetworkRequirement {
        /** Requires the device to have an unmetered network connection. */
        NETWORK_UNMETERED,

        /** Requires the device to be idle. */
        DEVICE_IDLE,

        /** Requires the device to be charging. */
        DEVICE_CHARGING;

        private NetworkRequirement() {}
    }

    /** Returns the delay before the given attempt, capped at the configured maximum delay. */
    public final long calculateNextCallTime(
            TransportKey transportKey, long deadline, int attemptNumber) {
        // Time left until the deadline. It is negative once the deadline has passed, and it acts
        // as a lower bound on the result.
        long delta = deadline - getClock().getTime();
        // A transportKey absent from the map gives null, and the next line then throws
        // NullPointerException.
        ConfigValue configValue = getValues().get(transportKey);
        long baseDelay = configValue.getBaseDelay();
        int exponent = attemptNumber - 1;
        long base = baseDelay > 1 ? baseDelay : 2L;
        // Attempt 1 makes exponent 0, log(0) is -Infinity, and factor becomes 1. For baseDelay
        // 1000 on attempt 3: 9 * 1000 * (ln 10000 / ln 2000 ≈ 1.21) ≈ 10905.
        double factor = Math.max(1, Math.log(10000) / Math.log(base * exponent));
        // The delay is raised to delta, then capped at maxDelay. The cap wins when the two
        // conflict.
        return Math.min(
                Math.max((long) (Math.pow(3, exponent) * baseDelay * factor), delta),
                configValue.getMaxDelay());
    }
}
