package app.clean.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StorageViewModel extends ViewModel {

    public MutableLiveData<String> sizeText;

    /**
     * Created on first call, so every later caller shares this one LiveData.
     */
    public MutableLiveData<String> getSizeText() {
        if (sizeText == null){
            sizeText = new MutableLiveData<String>();
        }
        return sizeText;
    }
}
