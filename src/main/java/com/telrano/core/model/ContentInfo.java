/*
 * Holds a caption, a file name, a chapter name and a float position through plain getters and
 * setters with no checks, so each field stays null or zero until it is set.
 */
package com.telrano.core.model;

public final class ContentInfo
{
    private String caption;
    private String file;
    private String chapter;
    private float position;

    public final String getFile()
    {
        return this.file;
    }

    public final void setPosition(float position)
    {
        this.position = position;
    }

    public final void setFile(String file)
    {
        this.file = file;
    }

    public final String getChapter()
    {
        return this.chapter;
    }

    public final void setChapter(String chapter)
    {
        this.chapter = chapter;
    }

    public final float getPosition()
    {
        return this.position;
    }

    public final void setCaption(String caption)
    {
        this.caption = caption;
    }

    public final String getCaption()
    {
        return this.caption;
    }
}
