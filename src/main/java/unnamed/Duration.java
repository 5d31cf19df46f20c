/*
 * Keeps a length of time in one long whose count sits above the unit bit, as valueIn decodes with
 * raw >> 1, with two sentinel raw values for positive and negative infinity. The static helpers
 * work on raw longs, and the instance methods compare, hash and print by passing rawValue to them.
 * toString splits a value into days, hours, minutes and seconds and formats any fraction through
 * appendFraction.
 */
package unnamed;

public final class Duration implements Comparable {
    public static final int ZERO;
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    // The lowest bit tells the unit of the remaining bits: 0 for nanoseconds, 1 for milliseconds.
    public final long rawValue;

    static {
        ZERO = 0;
        int ignored = g20.a;
        INFINITE = h20.a(4611686018427387903L);
        NEG_INFINITE = h20.a(-4611686018427387903L);
    }

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    // Adds nanoseconds to milliseconds; falls back to a millisecond value when the nanosecond range would be left.
    public static final long addMillisAndNanos(long millis, long nanos) {
        // Division truncates toward zero, so the remainder nanos - nanosAsMillis * 1000000 keeps
        // the sign of nanos; for millis 1 and nanos 2,500,000, nanosAsMillis is 2, totalMillis is
        // 3 and the nanosecond total passed on is 3,500,000.
        long nanosAsMillis = nanos / 1000000L;
        long totalMillis = millis + nanosAsMillis;
        // The bounds keep totalMillis * 1,000,000 inside plus or minus 4611686018427387903, which
        // is Long.MAX_VALUE / 2 and the magnitude used for the infinity sentinels, so the product
        // cannot overflow.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            return h20.b(totalMillis * 1000000L + (nanos - nanosAsMillis * 1000000L));
        }
        return h20.a(fc1.j(totalMillis, -4611686018427387903L, 4611686018427387903L));
    }

    public static final void appendFraction(StringBuilder builder, int whole, int fractional, int fractionalSize,
                                            String unit, boolean isoZeroes) {
        builder.append(whole);
        if (fractional != 0) {
            builder.append('.');
            String fraction = lq1.C(fractionalSize, String.valueOf(fractional));
            // Scanning from the right finds the last non-zero digit, so trailing zeros of the
            // fraction are never printed.
            int lastNonZero = -1;
            for (int index = fraction.length() - 1; index >= 0; index--) {
                if (fraction.charAt(index) != '0') {
                    lastNonZero = index;
                    break;
                }
            }
            // For the fraction 123400000, lastNonZero is 3 and digits is 4, so the else branch
            // prints (3 + 3) / 3 * 3 = 6 characters, 123400; without isoZeroes, one or two digits
            // print as they are.
            int digits = lastNonZero + 1;
            if (!isoZeroes && digits < 3) {
                builder.append(fraction, 0, digits);
            } else {
                // round the shown digits up to a whole group of three
                builder.append(fraction, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        builder.append(unit);
    }

    public static int compareRaw(long raw, long otherRaw) {
        long bits = raw ^ otherRaw;
        // same sign but different units: the unit bit decides
        if (bits >= 0L && ((int) bits & 1) != 0) {
            // Here any millisecond-unit value ranks above any nanosecond-unit value of the same
            // sign, which fits addMillisAndNanos choosing milliseconds only once the nanosecond
            // range is left; for negative values the order flips.
            int result = ((int) raw & 1) - ((int) otherRaw & 1);
            if (raw < 0L) {
                return -result;
            }
            return result;
        }
        return ol0.d(raw, otherRaw);
    }

    public static final boolean isInfinite(long raw) {
        return raw == INFINITE || raw == NEG_INFINITE;
    }

    public static final long valueIn(long raw, i20 unit) {
        if (raw == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (raw == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long value = raw >> 1;
        i20 storageUnit = ((int) raw & 1) == 0 ? i20.NANOSECONDS : i20.MILLISECONDS;
        return unit.b.convert(value, storageUnit.b);
    }

    public static final long negate(long raw) {
        int ignored = g20.a;
        // Negates the count and adds the old unit bit back, so the unit survives: raw 7, which is
        // 3 ms, becomes -5, which decodes as -3 ms.
        return (-(raw >> 1) << 1) + ((int) raw & 1);
    }

    @Override
    public final int compareTo(Object other) {
        long otherRaw = ((Duration) other).rawValue;
        return compareRaw(this.rawValue, otherRaw);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Duration) {
            long otherRaw = ((Duration) other).rawValue;
            if (this.rawValue == otherRaw) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long raw = this.rawValue;
        return (int) (raw ^ raw >>> 32);
    }

    @Override
    public final String toString() {
        long value = this.rawValue;
        if (value == 0L) {
            return "0s";
        }
        if (value == INFINITE) {
            return "Infinity";
        }
        if (value == NEG_INFINITE) {
            return "-Infinity";
        }
        boolean sign = value < 0L;
        StringBuilder builder = new StringBuilder();
        if (sign) {
            builder.append('-');
        }
        // The sign is recorded first and the value made positive, so the remainders computed below
        // are never negative.
        if (value < 0L) {
            value = negate(value);
        }
        long wholeDays = valueIn(value, i20.DAYS);
        int hours = isInfinite(value) ? 0 : (int) (valueIn(value, i20.HOURS) % 24L);
        int minutes = isInfinite(value) ? 0 : (int) (valueIn(value, i20.MINUTES) % 60L);
        int seconds = isInfinite(value) ? 0 : (int) (valueIn(value, i20.SECONDS) % 60L);
        // For a millisecond count the last three digits are the sub-second milliseconds, scaled to
        // nanoseconds; for a nanosecond count the remainder by one billion is the sub-second part.
        int nanoseconds = isInfinite(value) ? 0
                : (int) (((int) value & 1) == 1 ? (value >> 1) % 1000L * 1000000L : (value >> 1) % 1000000000L);

        boolean hasDays = wholeDays != 0L;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanoseconds != 0;

        int components = 0;
        if (hasDays) {
            builder.append(wholeDays);
            builder.append('d');
            components = 1;
        }
        // Once days are shown, zero hours and minutes still print as placeholders before later
        // parts: 1 day and 5 seconds prints as 1d 0h 0m 5s.
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            if (components++ > 0) {
                builder.append(' ');
            }
            builder.append(hours);
            builder.append('h');
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            if (components++ > 0) {
                builder.append(' ');
            }
            builder.append(minutes);
            builder.append('m');
        }
        if (hasSeconds) {
            if (components++ > 0) {
                builder.append(' ');
            }
            // Only a value under one second with no larger part is printed in ms, us or ns;
            // otherwise the sub-second part becomes a fraction of seconds.
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    appendFraction(builder, nanoseconds / 1000000, nanoseconds % 1000000, 6, "ms", false);
                } else if (nanoseconds >= 1000) {
                    appendFraction(builder, nanoseconds / 1000, nanoseconds % 1000, 3, "us", false);
                } else {
                    builder.append(nanoseconds);
                    builder.append("ns");
                }
            } else {
                appendFraction(builder, seconds, nanoseconds, 9, "s", false);
            }
        }
        // A negative value with more than one part is wrapped after the minus sign, as -(1d 0h 0m
        // 5s), while a single part stays as -5s.
        if (sign && components > 1) {
            builder.insert(1, '(').append(')');
        }
        return builder.toString();
    }
}
