/*
 * Application object that acts as a process-wide hub. onCreate stores it in a static instance and
 * creates the ModuleRepository, and other code reaches both through getInstance. The current
 * module is found by the id kept in preferences. Its chapter tree is parsed from the module's raw
 * XML the first time ensureLoaded runs. openModule records the id, loads the module and starts
 * Content, while openChapter sets the module's rootChapter before starting ChapterDetail. readXml
 * is shared with ModuleRepository for parsing raw resources.
 */
package com.telrano.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

import com.telrano.core.Activities.ChapterDetail;
import com.telrano.core.Activities.Content;
import com.telrano.core.model.Chapter;
import com.telrano.core.model.Module;
import com.telrano.core.model.Page;
import com.telrano.core.model.TocEntry;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class App extends Application
{
    /**
     * Set in onCreate, so it is null before the application has been created.
     */
    private static App instance;
    private ModuleRepository repository;
    /**
     * getBookmarks returns this list itself, not a copy, so a change made by one caller is seen by
     * every other caller.
     */
    private final List bookmarks = new ArrayList();

    public static App getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        repository = new ModuleRepository();
    }

    public ModuleRepository getRepository()
    {
        return repository;
    }

    /**
     * Returns null when the stored id matches no module, because findModule returns null in that
     * case.
     */
    public Module getModule()
    {
        return repository.findModule(IntentExtras.getCurrentModuleId(this));
    }

    public List getBookmarks()
    {
        return bookmarks;
    }

    public String getLicenseKey()
    {
        return "YOUR_LICENSE_KEY";
    }

    /**
     * Parses only while the module has no chapters, so repeated calls do no work. Each element
     * child of the structure root becomes a top-level chapter with a null parent.
     */
    public void ensureLoaded()
    {
        Module module = getModule();
        if (module.getChapters().size() > 0)
            return;
        List chapters = new ArrayList();
        for (Object obj : children(readXml(module.rawRes)))
            chapters.add(parseChapter((Element)obj, null));
        module.setChapters(chapters);
    }

    public void openModule(Module module, Activity activity)
    {
        // The id must be stored before ensureLoaded, because ensureLoaded finds the module through
        // that stored id.
        IntentExtras.setCurrentModuleId(activity, module.moduleId);
        ensureLoaded();
        activity.startActivity(new Intent(activity, Content.class));
    }

    public void openChapter(Activity activity, Chapter chapter)
    {
        // The chapter is kept on the module rather than passed in the intent, and ChapterDetail is
        // started with no extras.
        getModule().rootChapter = chapter;
        activity.startActivity(new Intent(activity, ChapterDetail.class));
    }

    // One TocEntry per note and figure of the structure file, e.g. "physen.xml"
    public List loadTocEntries(String fileName)
    {
        // The resource name is the file name with ".xml" removed, e.g. "physen.xml" becomes raw
        // resource "physen". A name that doesn't resolve gives id 0, and readXml then fails.
        int id = getResources().getIdentifier(fileName.replace(".xml", ""), "raw", getPackageName());
        List entries = new ArrayList();
        // getElementsByTagName("*") visits every descendant in document order, so notes and
        // figures at any depth are collected in the order they appear.
        NodeList nodes = readXml(id).getElementsByTagName("*");
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element element = (Element)nodes.item(i);
            if (element.getTagName().equals("note") || element.getTagName().equals("figure"))
                entries.add(new TocEntry(element.getAttribute("anchor"), element.getAttribute("title"), element.getAttribute("file"), element.getAttribute("description")));
        }
        return entries;
    }

    // Root element of an XML file in res/raw
    Element readXml(int rawId)
    {
        // Every failure, from a missing resource to malformed XML, surfaces as an unchecked
        // RuntimeException that wraps the cause.
        try
        {
            InputStream in = getResources().openRawResource(rawId);
            try
            {
                return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            }
            finally
            {
                // The stream is closed even when parsing throws.
                in.close();
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps only element nodes, in document order, and drops the text, whitespace and comments
     * between tags.
     */
    private static List children(Element element)
    {
        List list = new ArrayList();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
                list.add(nodes.item(i));
        return list;
    }

    // <chapter> holds sub-chapters or <note>/<figure> pages
    private Chapter parseChapter(Element element, Chapter parent)
    {
        Chapter chapter = new Chapter();
        chapter.setTitle(element.getAttribute("title"));
        chapter.setIcon(element.getAttribute("icon"));
        chapter.setParent(parent);
        // The color attribute is optional. Color.parseColor throws IllegalArgumentException for a
        // value it can't read, and that exception is not caught here.
        if (element.hasAttribute("color"))
            chapter.setColor(Color.parseColor(element.getAttribute("color")));
        for (Object obj : children(element))
        {
            Element child = (Element)obj;
            if (child.getTagName().equals("chapter"))
            {
                // Nested chapters go into the pages list with this chapter as their parent. Note
                // and figure pages go into the notes and figures lists.
                chapter.getPages().add(parseChapter(child, chapter));
                continue;
            }
            Page page = new Page();
            page.setTitle(child.getAttribute("title"));
            page.setFile(child.getAttribute("file"));
            page.setDescription(child.getAttribute("description"));
            page.setChapter(chapter);
            if (child.hasAttribute("color"))
                page.setColor(Color.parseColor(child.getAttribute("color")));
            // Any non-chapter child whose tag isn't "note" is filed as a figure, including
            // unexpected tags.
            if (child.getTagName().equals("note"))
                chapter.getNotes().add(page);
            else
                chapter.getFigures().add(page);
        }
        return chapter;
    }
}
