package app.clean.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UrlViewModel extends ViewModel {

    /**
     * Public, so code reading the field directly sees null until getUrl has run once.
     */
    public MutableLiveData<String> url;

    /**
     * Created on first call, so every later caller shares this one LiveData.
     */
    public MutableLiveData<String> getUrl() {
        if (url == null){
            url = new MutableLiveData<String>();
        }
        return url;
    }
}
