/*
 * Holds a Clock and a per-TransportKey ConfigValue map in final fields, rejecting nulls at
 * construction, and counts as equal to any SchedulerConfig whose getters return equal values.
 */
package app.sync;

import time.Clock;

import transport.TransportKey;

import java.util.Map;

public final class AutoSchedulerConfig extends SchedulerConfig {
    public final Clock clock;
    public final Map<TransportKey, ConfigValue> values;

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }

    public AutoSchedulerConfig(Clock clock, Map<TransportKey, ConfigValue> values) {
        // Rejecting nulls here lets equals and hashCode dereference both fields without further
        // checks.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final Map<TransportKey, ConfigValue> getValues() {
        return values;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so an instance can equal a different SchedulerConfig
        // subclass.
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return clock.equals(that.getClock()) && values.equals(that.getValues());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so configs that are equal also hash alike.
        return (clock.hashCode() ^ 1000003) * 1000003 ^ values.hashCode();
    }
}
