/*
 * Fetches material configuration from a remote service and maps it onto MaterialBean objects. The
 * host comes from the xm.host system property, or a built-in default when that property is unset.
 * loadMaterialData asks the "placeEnter" service for one place and maps the response data with
 * Gson. loadMaterialDatas asks "getPlaceMaterials" for several places, reads the data as a JSON
 * array and maps each element. Both hand HttpUtils a ResponseCallback, and its onResponse or
 * onError outcome reaches the caller as exactly one onSuccess or onFailure on Callback or
 * Callbacks.
 */
package com.bx.xmsdk.util;

import adsdk.util.AdRequestParams;
import adsdk.util.HttpUtils;
import adsdk.util.Logger;
import adsdk.util.ResponseCallback;

import android.text.TextUtils;

import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.bean.ResponsBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialTm {


    /**
     * Listener for the single-place request; the failure code is either passed through from the
     * HTTP layer or set locally as "200".
     */
    public interface Callback {
        void onSuccess(MaterialBean data);

        void onFailure(String code, String message);
    }

    /**
     * Listener for the batch request; onSuccess is reached only with a non-empty list.
     */
    public interface Callbacks {
        void onSuccess(ArrayList<MaterialBean> data);

        void onFailure(String code, String message);
    }

    //根据placeId请求素材
    public void loadMaterialData(String placeId, String placeName, final Callback callback) {
        try {
            // Setting the xm.host system property before the call redirects the request to another
            // host.
            String tempUrl = System.getProperty("xm.host", "https://saas.sdk-service.example/");
            String serviceName = "placeEnter";
            HttpUtils.getRequest(tempUrl, serviceName, AdRequestParams.buildPlaceParams(placeId, placeName), new ResponseCallback() {
                @Override
                public void onResponse(ResponsBean responsBean) {
                    // With no listener there is nobody to report to, so the response is dropped
                    // before any parsing.
                    if (callback == null) {
                        return;
                    }
                    if (responsBean != null) {
                        try {
                            // Only the data field is read; the code and desc fields of ResponsBean
                            // play no part in success or failure here.
                            String responseJson = responsBean.data;
                            Logger.verbose("MaterialTm", responseJson);
                            if (!TextUtils.isEmpty(responseJson)) {
                                Gson gson = new Gson();
                                // If Gson returns null for the body, the material-empty failure
                                // below is reported instead of onSuccess.
                                MaterialBean bean = gson.fromJson(responseJson, MaterialBean.class);
                                if (null != bean) {
                                    if (callback != null) {
                                        callback.onSuccess(bean);
                                    } else {
                                        callback.onFailure("-1", "回调未实现");
                                    }
                                } else {
                                    callback.onFailure("200", "素材为空，联系运营配置");
                                }
                            } else {
                                callback.onFailure("200", "请求数据json为空");
                            }
                        } catch (JsonParseException e) {
                            // Only a body that Gson cannot parse lands here and becomes a failure
                            // callback; an exception thrown from inside onSuccess is not caught.
                            callback.onFailure("200", "数据解析失败,请重试");
                        }
                    } else {
                        // A local failure code of "200" means the request returned but gave
                        // nothing usable, so callers must not read "200" as success.
                        callback.onFailure("200", "请求数据为空");
                    }
                }

                @Override
                public void onError(String code, String message) {
                    // Transport errors are passed on with the HTTP layer's own code and message.
                    if (callback != null) {
                        callback.onFailure(code, message);
                    }
                }
            });
        } catch (Exception e) {
            // If building or starting the request throws, the exception is only printed and the
            // listener never hears back.
            e.printStackTrace();
        }


    }

    //根据placeIds批量请求素材
    public void loadMaterialDatas(String placeIds, String placeName, final Callbacks callbacks) {
        try {
            String tempUrl = System.getProperty("xm.host", "https://saas.sdk-service.example/");
            String serviceName = "getPlaceMaterials";
            HttpUtils.getRequest(tempUrl, serviceName, AdRequestParams.buildPlaceIdsParams(placeIds, placeName), new ResponseCallback() {
                @Override
                public void onResponse(ResponsBean responsBean) {
                    // This logs before the listener check, so every response is logged even when
                    // no one is listening.
                    Logger.verbose("这里是responsBean" + responsBean);
                    if (callbacks == null) {
                        return;
                    }
                    if (responsBean != null) {
                        String responseJson = responsBean.data;
                        Logger.verbose("MaterialTm", responseJson);
                        try {
                            if (!TextUtils.isEmpty(responseJson)) {
                                // The data must be a JSON array; an object or plain text throws
                                // JSONException and is reported with code "201".
                                JSONArray jsonArray = new JSONArray(responseJson);
                                ArrayList<MaterialBean> beans = new ArrayList<>();
                                Gson gson = new Gson();
                                MaterialBean openScreenBean;

                                //使用传统的集合遍历
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is turned back into a string and mapped by
                                    // Gson, so an array of three objects yields three beans.
                                    openScreenBean = gson.fromJson(((JSONObject) jsonArray.get(i)).toString(), MaterialBean.class);
                                    if (null != openScreenBean) {
                                        beans.add(openScreenBean);
                                    }
                                }
                                // An empty array such as [] yields no beans and is reported as a
                                // material-empty failure, not as success with an empty list.
                                if (beans.size() > 0) {
                                    callbacks.onSuccess(beans);
                                } else {
                                    callbacks.onFailure("200", "素材为空，联系运营配置");
                                }
                            } else {
                                callbacks.onFailure("200", "请求数据json为空");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Code "201" keeps parse failures apart from the "200" codes used for
                            // missing or empty data.
                            callbacks.onFailure("201", "数据解析错误");
                        }
                    } else {
                        callbacks.onFailure("200", "请求数据为空");
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (callbacks != null) {
                        callbacks.onFailure(code, message);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
