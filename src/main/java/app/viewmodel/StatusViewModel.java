/*
 * Holds a status string in LiveData that outlives configuration changes; it has no value until
 * something sets or posts one.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {
    public MutableLiveData<String> status = new MutableLiveData<>();

    public StatusViewModel() {
    }
}
