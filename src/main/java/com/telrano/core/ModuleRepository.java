/*
 * Catalog of modules and bulk orders built from the content XML resource. reload empties both
 * lists and refills them, so findModule and getModules return nothing until reload has run.
 * applyPurchase unlocks every module whose id equals a purchase's product id. Both lists are
 * returned directly, not copied.
 */
package com.telrano.core;

import android.content.res.Resources;

import com.telrano.core.billing.util.Purchase;
import com.telrano.core.model.Module;
import com.telrano.core.shop.order.BulkOrder;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ModuleRepository
{
    private final List modules = new ArrayList();
    private final List orders = new ArrayList();

    // Reads res/raw/content.xml: <module> and <order> elements
    public void reload()
    {
        // Depends on App.getInstance, so reload can only run after the application's onCreate.
        App app = App.getInstance();
        Resources res = app.getResources();
        String pkg = app.getPackageName();
        // Clearing first means a second reload gives the same lists instead of duplicates.
        modules.clear();
        orders.clear();
        Element root = app.readXml(RawIds.content);
        // getElementsByTagName matches at any depth, so module elements anywhere under the root
        // are read, in document order.
        NodeList nodes = root.getElementsByTagName("module");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element element = (Element)nodes.item(i);
            Module module = new Module(element.getAttribute("archive"));
            module.moduleId = element.getAttribute("id");
            module.label = element.getAttribute("label");
            // Drawable and raw resources are resolved by name. A name that doesn't resolve gives
            // id 0.
            module.iconRes = res.getIdentifier(element.getAttribute("icon"), "drawable", pkg);
            module.inactiveIcon = res.getIdentifier(element.getAttribute("inactiveIcon"), "drawable", pkg);
            module.rawRes = res.getIdentifier(element.getAttribute("structure"), "raw", pkg);
            modules.add(module);
        }
        nodes = root.getElementsByTagName("order");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element element = (Element)nodes.item(i);
            orders.add(new BulkOrder(element.getAttribute("title"), element.getAttribute("description"), res.getIdentifier(element.getAttribute("icon"), "drawable", pkg)));
        }
    }

    public List getModules()
    {
        return modules;
    }

    public Module findModule(String moduleId)
    {
        // Linear scan in which the first module with an equal id wins if ids repeat. null means
        // there was no match.
        for (Object obj : modules)
            if (((Module)obj).moduleId.equals(moduleId))
                return (Module)obj;
        return null;
    }

    public List getOrders()
    {
        return orders;
    }

    public void applyPurchase(Purchase purchase)
    {
        // Every module with the matching id is pinned, not only the first. getSku returns null for
        // unreadable JSON, and null equals no module id.
        for (Object obj : modules)
            if (((Module)obj).moduleId.equals(purchase.getSku()))
                ((Module)obj).setPinned(true);
    }
}
