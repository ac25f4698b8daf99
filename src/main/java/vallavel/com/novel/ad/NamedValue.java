package vallavel.com.novel.ad;

import app.sdk.core.listener.ListenerStub;

public class NamedValue {
    public String name;
    public ListenerStub listener;

    public NamedValue(String name, ListenerStub listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return name;
    }
}
