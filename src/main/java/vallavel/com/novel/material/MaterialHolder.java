package vallavel.com.novel.material;

import android.text.TextUtils;

import vallavel.com.novel.network.HttpUtils;
import app.common.util.LogUtils;

public class MaterialHolder {
    public String materialId;

    public void submitMaterial() {
        if (TextUtils.isEmpty(materialId)) {
            LogUtils.log("请先调用loadMaterialData()求数据");
            return;
        }

        HttpUtils.get(materialId);
    }

    public interface MaterialCallback {

    }

}
