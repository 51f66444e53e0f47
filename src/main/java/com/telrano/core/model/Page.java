/*
 * Leaf item of a chapter: a title, file name, description, color and a back link to its chapter.
 * Module casts notes and figures to Page and indexes them by file, so the file value is the key
 * used to find the owning chapter.
 */
package com.telrano.core.model;

public final class Page
{
    private String title;
    private Chapter chapter;
    private String file;
    private int color;
    private String description;

    public final Chapter getChapter()
    {
        return this.chapter;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final void setChapter(Chapter chapter)
    {
        this.chapter = chapter;
    }

    public final void setColor(int color)
    {
        this.color = color;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setFile(String file)
    {
        this.file = file;
    }

    public final String getFile()
    {
        return this.file;
    }

    public final void setDescription(String description)
    {
        this.description = description;
    }

    public final String getDescription()
    {
        return this.description;
    }

    public final int getColor()
    {
        return this.color;
    }

    /**
     * Returns the title, which is null until setTitle is called.
     */
    public final String toString()
    {
        return this.title;
    }
}
