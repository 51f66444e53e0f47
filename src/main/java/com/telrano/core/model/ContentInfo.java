package com.telrano.core.model;

public final class ContentInfo
{
    private String code;
    private String title;
    private String version;
    private float scale;

    public final String getTitle()
    {
        return this.title;
    }

    public final void setScale(float paramFloat)
    {
        this.scale = paramFloat;
    }

    public final void setTitle(String paramString)
    {
        this.title = paramString;
    }

    public final String getVersion()
    {
        return this.version;
    }

    public final void setVersion(String paramString)
    {
        this.version = paramString;
    }

    public final float getScale()
    {
        return this.scale;
    }

    public final void setCode(String paramString)
    {
        this.code = paramString;
    }

    public final String getCode()
    {
        return this.code;
    }
}
