package vallavel.com.novel.bean;

public class TaCustomBean {
    /**
     * Public and unchecked; stays null until assigned.
     */
    public String imageUrl;
}
