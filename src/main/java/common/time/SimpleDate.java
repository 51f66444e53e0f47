/*
 * Immutable instant in epoch milliseconds. plus adds whole days of exactly 24 hours, e.g. plus(2)
 * adds 172800000 ms, and isBefore is a strict comparison.
 */
package common.time;

public final class SimpleDate
{
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final long millis;

    public SimpleDate()
    {
        this(System.currentTimeMillis());
    }

    public SimpleDate(long millis)
    {
        this.millis = millis;
    }

    public SimpleDate plus(int days)
    {
        return new SimpleDate(millis + days * DAY);
    }

    public long getMillis()
    {
        return millis;
    }

    public boolean isBefore(SimpleDate other)
    {
        return millis < other.millis;
    }
}
