package com.telrano.core.model;

public final class TocEntry implements Comparable
{
    public String id;
    public String text;
    public String title;
    public String url;
    private boolean enabled;

    public TocEntry(String paramString1, String paramString2, String paramString3, String paramString4)
    {
        this.enabled = true;
        this.id = paramString1;
        this.title = paramString2;
        this.text = paramString3;
        this.url = paramString4;
    }

    private String key()
    {
        return (new StringBuilder(String.valueOf(this.text))).append("#").append(this.id).toString();
    }

    public final void setEnabled(boolean paramBoolean)
    {
        this.enabled = paramBoolean;
    }

    public final boolean isEnabled()
    {
        return this.enabled;
    }

    public final int compareTo(Object paramObject)
    {
        TocEntry tocEntry = (TocEntry)paramObject;
        int i;
        if (enabled == tocEntry.enabled)
            i = title.toLowerCase().compareTo(tocEntry.title.toLowerCase());
        else if (enabled)
            i = -1;
        else
            i = 1;
        return i;
    }

    public final boolean equals(Object paramObject)
    {
        boolean b;
        if ((paramObject instanceof TocEntry) && ((TocEntry)paramObject).key().equals(key()))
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
