/*
 * Holds a page of ad sections and items, with text fields defaulting to empty strings.
 * getItemsByType groups the item lists by section id on first use and keeps the result.
 */
package vallavel.com.novel.ad;

import java.util.HashMap;
import java.util.List;

public class AdDetail {
    public String ctaText;
    public int pageIndex;
    public String title;
    public Item defaultItem;
    public String label;
    public int spacing;
    public int columns;
    public List<Section> sections;
    public List<Item> groupList;
    public Item headerItem;
    public int count;
    public String videoUrl;
    public String keyword;
    public int rows;
    public String version;
    public String bannerUrl;
    public int layoutType;
    public int displayMode;
    public HashMap<Integer, List<Item>> itemMap;
    public String headerText = "";
    public String footerText = "";
    public String hintText = "";
    public String noticeText = "";
    public String tipText = "";
    public String emptyText = "";
    public String errorText = "";

    /**
     * Built once and cached: a null or empty sections list returns null and the build is retried
     * on the next call. Sections with no items are left out, a repeated sectionId keeps the later
     * list, and changes to sections are not picked up once the map exists.
     */
    public HashMap<Integer, List<Item>> getItemsByType() {
        if (itemMap == null) {
            if (sections != null && sections.size() > 0) {
                itemMap = new HashMap<>();
                for (int i = 0; i < sections.size(); i++) {
                    Section section = sections.get(i);
                    List<Item> items = section.items;
                    if (items != null && items.size() > 0) {
                        itemMap.put(section.sectionId, items);
                    }
                }
            }
        }
        return itemMap;
    }

    public static class Section {
        public int sectionId;
        public List<Item> items;
    }

    public static class Item {
        public int itemId;
        public List<String> itemImages;
        public String itemTitle;
        public String itemUrl;
        public int itemType;
    }
}
