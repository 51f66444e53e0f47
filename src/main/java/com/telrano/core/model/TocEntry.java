/*
 * Table-of-contents entry identified by its file and anchor. Equality and hash use a "file#anchor"
 * key, while ordering puts enabled entries before disabled ones and sorts each group by title
 * ignoring case. Module sets the enabled flag before sorting.
 */
package com.telrano.core.model;

public final class TocEntry implements Comparable
{
    public String anchor;
    public String file;
    public String title;
    public String description;
    private boolean enabled;

    public TocEntry(String anchor, String title, String file, String description)
    {
        this.enabled = true;
        this.anchor = anchor;
        this.title = title;
        this.file = file;
        this.description = description;
    }

    /**
     * For file "intro.html" and anchor "top" this gives "intro.html#top"; a null part appears as
     * "null".
     */
    private String key()
    {
        return (new StringBuilder(String.valueOf(this.file))).append("#").append(this.anchor).toString();
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * For a enabled with title "Zeta" and b disabled with title "Alpha", a.compareTo(b) is -1,
     * because the enabled flag is checked before titles.
     */
    public final int compareTo(Object other)
    {
        TocEntry tocEntry = (TocEntry)other;
        int i;
        if (enabled == tocEntry.enabled)
            i = title.toLowerCase().compareTo(tocEntry.title.toLowerCase());
        else if (enabled)
            i = -1;
        else
            i = 1;
        return i;
    }

    public final boolean equals(Object other)
    {
        boolean b;
        if ((other instanceof TocEntry) && ((TocEntry)other).key().equals(key()))
            b = true;
        else
            b = false;
        return b;
    }

    public final int hashCode()
    {
        return key().hashCode();
    }

    public final String toString()
    {
        return this.title;
    }
}
