/*
 * Tree node for a table of contents: each chapter holds its title, icon, anchor, color and
 * visibility flag, a link to its parent, and four child lists created lazily on first access. The
 * list getters never return null and hand out the live list, so callers build the tree by adding
 * to them. getPath walks the parent links to build the chain of ancestor titles.
 */
package com.telrano.core.model;

import java.util.ArrayList;
import java.util.List;

public final class Chapter
{
    /**
     * Sub-chapter list, handed out by getPages; Module recurses through it when indexing.
     */
    private java.util.List chapters;
    /**
     * Handed out by getTables.
     */
    private java.util.List content;
    private java.util.List figures;
    private String title;
    private String icon;
    private String anchor;
    private java.util.List notes;
    private Chapter parent;
    private int color;
    /**
     * Chapters start visible; Module.applyVisibility resets the flag on top-level chapters.
     */
    private boolean visible = true;

    public final int getColor()
    {
        return this.color;
    }

    public final void setColor(int color)
    {
        this.color = color;
    }

    public final void setParent(Chapter parent)
    {
        this.parent = parent;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public final java.util.List getPages()
    {
        if (this.chapters == null)
            this.chapters = new ArrayList();
        return this.chapters;
    }

    public final void setIcon(String icon)
    {
        this.icon = icon;
    }

    public final List getFigures()
    {
        if (this.figures == null)
            this.figures = new ArrayList();
        return this.figures;
    }

    public final void setAnchor(String anchor)
    {
        this.anchor = anchor;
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

    public final String getIcon()
    {
        return this.icon;
    }

    public final String getAnchor()
    {
        return this.anchor;
    }

    public final boolean isVisible()
    {
        return this.visible;
    }

    /**
     * Joins ancestor titles root first with backslashes and leaves out this chapter's own title;
     * for C under B under A the loop yields "B", then "A\B", and a root chapter gets the empty
     * string.
     */
    public final String getPath()
    {
        String s = "";
        Chapter chapter = this.parent;
        while (chapter != null)
        {
            if (s.length() > 0)
                s = "\\" + s;
            // An ancestor whose title is null adds the text "null" here.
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
