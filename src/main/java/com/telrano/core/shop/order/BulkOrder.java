/*
 * Immutable bulk-order offer with a title, a description and a drawable id that ModuleRepository
 * reads from the content XML. An icon name that didn't resolve leaves iconId at 0.
 */
package com.telrano.core.shop.order;

public final class BulkOrder
{
    private final String title;
    private final String description;
    private final int iconId;

    public BulkOrder(String title, String description, int iconId)
    {
        this.title = title;
        this.description = description;
        this.iconId = iconId;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getDescription()
    {
        return description;
    }

    public final int getIconId()
    {
        return iconId;
    }
}
