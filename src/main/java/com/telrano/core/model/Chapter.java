package com.telrano.core.model;

import java.util.ArrayList;
import java.util.List;

public final class Chapter
{
    private java.util.List chapters;
    private java.util.List content;
    private java.util.List figures;
    private String title;
    private String subtitle;
    private String anchor;
    private java.util.List notes;
    private Chapter parent;
    private int level;
    private boolean visible = true;

    public final int getLevel()
    {
        return this.level;
    }

    public final void setLevel(int paramInt)
    {
        this.level = paramInt;
    }

    public final void setParent(Chapter paramChapter)
    {
        this.parent = paramChapter;
    }

    public final void setTitle(String paramString)
    {
        this.title = paramString;
    }

    public final void setVisible(boolean paramBoolean)
    {
        this.visible = paramBoolean;
    }

    public final java.util.List getPages()
    {
        if (this.chapters == null)
            this.chapters = new ArrayList();
        return this.chapters;
    }

    public final void setSubtitle(String paramString)
    {
        this.subtitle = paramString;
    }

    public final List getFigures()
    {
        if (this.figures == null)
            this.figures = new ArrayList();
        return this.figures;
    }

    public final void setAnchor(String paramString)
    {
        this.anchor = paramString;
    }

    public final List getTables()
    {
        if (this.content == null)
            this.content = new ArrayList();
        return this.content;
    }

    public final Chapter getParent()
    {
        return this.parent;
    }

    public final List getNotes()
    {
        if (this.notes == null)
            this.notes = new ArrayList();
        return this.notes;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final String getSubtitle()
    {
        return this.subtitle;
    }

    public final String getAnchor()
    {
        return this.anchor;
    }

    public final boolean isVisible()
    {
        return this.visible;
    }

    public final String getPath()
    {
        String s = "";
        Chapter chapter = this.parent;
        while (chapter != null)
        {
            if (s.length() > 0)
                s = "\\" + s;
            s = (new StringBuilder(String.valueOf(chapter.toString()))).append(s).toString();
            chapter = chapter.getParent();
        }
        return s;
    }

    public final String toString()
    {
        return this.title;
    }
}
