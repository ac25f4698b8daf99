package app.wallpaper.base.key;

/**
 * Marker interface with no members that gives implementers no behaviour.
 */
public interface KeyMarker {
}
