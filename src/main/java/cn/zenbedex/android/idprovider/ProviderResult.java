package cn.zenbedex.android.idprovider;

public class ProviderResult {
    public String value;
    public int status;
    public long timestamp;
    public final ContentIdProvider provider;

    public ProviderResult(ContentIdProvider provider) {
        this.provider = provider;
    }
}
