package com.telrano.core.model;

public final class Page
{
    private String title;
    private Chapter chapter;
    private String text;
    private int index;
    private String url;

    public final Chapter getChapter()
    {
        return this.chapter;
    }

    public final void setTitle(String paramString)
    {
        this.title = paramString;
    }

    public final void setChapter(Chapter paramChapter)
    {
        this.chapter = paramChapter;
    }

    public final void setIndex(int paramInt)
    {
        this.index = paramInt;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setText(String paramString)
    {
        this.text = paramString;
    }

    public final String getText()
    {
        return this.text;
    }

    public final void setUrl(String paramString)
    {
        this.url = paramString;
    }

    public final String getUrl()
    {
        return this.url;
    }

    public final int getIndex()
    {
        return this.index;
    }

    public final String toString()
    {
        return this.title;
    }
}
