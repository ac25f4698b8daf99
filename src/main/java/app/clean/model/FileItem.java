package app.clean.model;

import java.io.File;

/**
 * A file found by a scan, and whether the user selected it.
 */
public class FileItem {
    private final String path;
    private final long size;
    private boolean selected;

    /**
     * Path and size are read once here, so later changes to the file on disk do not show up.
     */
    public FileItem(File file) {
        this.path = file.getAbsolutePath();
        this.size = file.length();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
