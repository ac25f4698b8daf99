/*
 * Turns a flat config DTO into a UcAd entity. Its top-level strings go onto differently named UcAd
 * fields. When items is non-empty, the click, title, landing, type and tracking values come from
 * the first ConfigItem only.
 */
package app.startup.model;

import java.util.List;

/**
 * 配置映射实体类
 */
public class ConfigMapper {
    public String appId;
    public String version;
    public List<ConfigItem> items;
    public String title;
    public String url;
    public String code;
    public String token;

    /**
     * Reads only the dto argument and not this instance's own fields; a null dto throws
     * NullPointerException at the first read.
     */
    public UcAd toEntity(ConfigMapper dto) {
        UcAd config = new UcAd();
        config.adId = dto.appId;
        config.impUrl = dto.url;
        config.appKey = dto.title;
        config.downloadUrl = dto.code;
        config.deepLinkUrl = dto.token;
        config.pkgName = dto.version;
        
        // With null or empty items those UcAd fields keep their defaults, and any items after
        // index 0 are ignored.
        if (dto.items != null && dto.items.size() > 0) {
            ConfigItem first = dto.items.get(0);
            config.clickUrl = first.key;
            config.title = first.value;
            config.landingUrl = first.label;
            config.adType = first.level;
            config.deepLinkTrack = first.firstChild;
            config.downloadTrack = first.parent;
            // The children list is assigned by reference, so later changes to it show through in
            // the entity.
            config.downloadTracks = first.children;
        }
        
        return config;
    }

    public static class ConfigItem {
        public String key;
        public String value;
        public String label;
        public int level;
        public UcAd.TrackInfo firstChild;
        public UcAd.TrackInfo parent;
        public List<UcAd.TrackInfo> children;
    }
}
